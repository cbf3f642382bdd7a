/*
 * A task whose mode decides what invoke does with target and payload. Mode 2 passes the payload
 * bitmap to a function held by target. Mode 5 hands each item of the target list to a handler
 * taken from payload. Mode 3 finds the next matching entry in a list. Any other mode calls target
 * with a value from payload and then updates payload. Modes 2 and 5 do their work in dispatch, and
 * invoke returns unit for them.
 */
package app.saveaudio;

import android.graphics.Bitmap;
import android.view.View;

import com.calnebex.beatloop.BeatLoop;
import com.calnebex.beatloop.activities.SaveAudioActivity;
import com.calnebex.beatloop.components.PlayableButton;
import com.calnebex.beatloop.components.RenderPlayerItem;
import com.calnebex.server.IAPIService;

import java.io.File;
import java.util.List;

import app.player.AbstractBase;
import app.player.PreviewCallback;
import app.premium.SingletonHolder;
import app.server.ApiClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.Call;

/**
 * The library modes of RenderPlaybackTask (2, 3, 5 and the default), moved out of the build unchanged.
 */
final class RenderPlaybackTaskForeign {
    public final void dispatch() {
        switch (this.mode) {
            case 2: {
                ((Function1) ((androidx.lifecycle.f0_2) this.target).e).invoke((Bitmap) this.payload);
                return;
            }
            default: {
                // Reached for mode 5. Mode 3 is handled in invoke and never calls dispatch.
                for (n9.h0_2 item : (List<n9.h0_2>) this.target) {
                    ((a8.o_2) ((h1.j_2) this.payload).c).a((x7.p) ((h1.j_2) this.payload).a, item, null);
                }
                return;
            }
        }
    }

    public final Object invoke() {
        switch (this.mode) {
            case 2: {
                dispatch();
                return unit;
            }
            case 3: {
                // advance the shared index to the next v7.a_2 entry
                int index = ((ia.r_2) this.target).b;
                while (index < ((v7.f_2) this.payload).f().size() && !(((v7.f_2) this.payload).f().get(index) instanceof v7.a_2)) {
                    index++;
                    ((ia.r_2) this.target).b = index;
                }
                List list = ((v7.f_2) this.payload).f();
                Object item = z9.l_2.G1(index, list);
                // Any non-matching item, null included, yields a null result.
                if (!(item instanceof v7.a_2)) {
                    item = null;
                }
                qa.d_2 result = item != null ? ((v7.a_2) item).b : null;
                return result;
            }
            case 5: {
                dispatch();
                return unit;
            }
            default: {
                // a reads e before d is called with e.b.
                Object obj = ((m8.m_2) this.target).a(((m8.a_2) this.payload).e);
                ((m8.a_2) this.payload).d(((m8.a_2) this.payload).e.b);
                return obj;
            }
        }
    }
}
