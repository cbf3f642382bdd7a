/*
 * Runs as a thread body doing one of two jobs chosen by mode. Mode 1 passes the current activity
 * to the ad consent chain and returns. Other modes draw a frame into the particle window and move
 * 18 points, pausing 60 ms each time, until ParticleBackground's static running flag clears or its
 * window is null. The points and the direction arrays are static state shared with that class.
 */
package scheduling;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.PointF;
import android.view.Window;

import app.ads.AdConsentChain;

import app.media.TrackedActivity;

import app.premium.ParticleBackground;

/**
 * Runs one of two jobs picked by mode: 1 starts the ads; every other mode runs the particle animation
 * loop.
 */
public final class ApplicationTask implements Runnable {

    public final int mode;

    @Override
    public final void run() {
        switch (this.mode) {
            case 1:
                AdConsentChain consentChain = AdConsentChain.INSTANCE;
                TrackedActivity activity = TrackedActivity.currentActivity;
                // Throws when no activity is current.
                Intrinsics.checkNotNull(activity);
                consentChain.initialize(activity, null);
                return;
            default:
                while (ParticleBackground.isRunning) {
                    Window window = ParticleBackground.window;
                    if (window == null) {
                        return;
                    }
                    try {
                        ParticleBackground.drawFrame(window);
                        // Moves every point one step and turns it back at the edges.
                        for (int index = 0; index < 18; index++) {
                            PointF pointF = ParticleBackground.points[index];
                            // A true flag adds one unit and false subtracts one; the bounds are
                            // checked after the move, so a point at y 95 moving up reaches 96,
                            // flips, and falls back to 95 on the next frame.
                            pointF.y += ParticleBackground.dirY[index] ? 1.0f : -1.0f;
                            float f = pointF.x;
                            pointF.x = f + (ParticleBackground.dirX[index] ? 1.0f : -1.0f);
                            if (pointF.y >= 96.0f) {
                                ParticleBackground.dirY[index] = false;
                            } else if (pointF.y <= 0.0f) {
                                ParticleBackground.dirY[index] = true;
                            }
                            if (pointF.x >= 54.0f) {
                                ParticleBackground.dirX[index] = false;
                            } else if (pointF.x <= 0.0f) {
                                ParticleBackground.dirX[index] = true;
                            }
                        }
                        Thread.sleep(60L);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure, including an interrupted sleep, reshuffles the bubbles and
                        // the loop goes on.
                        ParticleBackground.randomizeBubbles();
                    }
                }
                return;
        }
    }

    public ApplicationTask(int mode) {
        this.mode = mode;
    }
}
