/*
 * Keeps a three-state volume icon in step with a level value, picking one of four animated vector
 * drawables for each transition. setValue compares the value with the current state, sets the
 * drawable for that crossing and posts its start to the view's queue. Every move passes through
 * CENTER. A jump from MUTE straight to a value of 0.75 or more, or from MAX to below 0.25, leaves
 * the icon and state unchanged.
 */
package com.calnebex.beatloop.components

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.util.AttributeSet
import android.widget.ImageView
import com.calnebex.beatloop.R
import volume.VolumeState

/*
* Volume icon that animates between the mute, center and max states
* as the value crosses 0.25 and 0.75.
* */
class VolumeImage(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    private var volumeState = VolumeState.MAX
    private val animationDuration = 300L
    /**
     * Indexes: 0 is off to center, 1 is center to off, 2 is center to on and 3 is on to center.
     * Index 3 is shown first because the state starts at MAX.
     */
    private val animationImages = intArrayOf(
        R.drawable.anim_volume_off_to_center,
        R.drawable.anim_volume_center_to_off,
        R.drawable.anim_volume_center_to_on,
        R.drawable.anim_volume_on_to_center
    )

    init {
        setImageResource(animationImages[3])
    }

    /**
     * Synchronized on this view, so two calls cannot interleave their reads and writes of
     * volumeState.
     */
    @Synchronized
    fun setValue(value: Float) {
        if (value < 0.25f && volumeState == VolumeState.CENTER) { // center to off
            // Clears every pending post, including a delayed showCenterToOnFrame, so a queued
            // frame cannot overwrite this icon. When the view has no handler, the call is skipped.
            handler?.removeCallbacksAndMessages(null)
            volumeState = VolumeState.MUTE
            setImageResource(animationImages[1])
            // Posting delays the start until after the new drawable has been set on the view.
            post {
                startCenterToOffAnimation(this)
            }
        } else if(value > 0.25f && value < 0.75f) { // to center
            if (volumeState == VolumeState.MUTE) {
                setImageResource(animationImages[0])
                post {
                    startOffToCenterAnimation(this)
                }
            } else if (volumeState == VolumeState.MAX) {
                setImageResource(animationImages[3])
                post {
                    startOnToCenterAnimation(this)
                }
                // With the 300 ms duration, the center-to-on drawable is set without being started
                // 300 ms after the on-to-center animation begins.
                postDelayed({
                    showCenterToOnFrame(this)
                }, animationDuration)
            }
            volumeState = VolumeState.CENTER
        } else if (value >= 0.75f && volumeState == VolumeState.CENTER) { // center to on
            handler?.removeCallbacksAndMessages(null)
            volumeState = VolumeState.MAX
            setImageResource(animationImages[2])
            post {
                startCenterToOnAnimation(this)
            }
        }
    }

    private fun startOffToCenterAnimation(image: VolumeImage) {
        (image.drawable as AnimatedVectorDrawable).start()
    }

    private fun showCenterToOnFrame(image: VolumeImage) {
        image.setImageResource(image.animationImages[2])
    }

    private fun startCenterToOffAnimation(image: VolumeImage) {
        (image.drawable as AnimatedVectorDrawable).start()
    }

    private fun startOnToCenterAnimation(image: VolumeImage) {
        (image.drawable as AnimatedVectorDrawable).start()
    }

    private fun startCenterToOnAnimation(image: VolumeImage) {
        (image.drawable as AnimatedVectorDrawable).start()
    }
}
