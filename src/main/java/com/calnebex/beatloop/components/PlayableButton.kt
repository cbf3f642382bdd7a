/*
 * An image button that works as a play/stop toggle. Each click goes through toggle() to
 * setChecked, which swaps in the play or stop drawable, runs the matching action and starts the
 * drawable's animation. setCheckedWithAnimation changes the same checked flag and icon but calls
 * neither action.
 */
package com.calnebex.beatloop.components

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.ImageButton
import com.calnebex.beatloop.R

class PlayableButton : ImageButton, Checkable, View.OnClickListener {
    private var checked = false
    var playAction: () -> Unit = {}
    var stopAction: () -> Unit = {}
    var playImage = R.drawable.playable_button_play_animation
        set(value) {
            field = value
            // The icon changes only while the button is unchecked, so setting the play image never
            // replaces the icon of the checked state.
            if (!checked) setImageResource(value)
        }
    var stopImage = R.drawable.playable_button_stop_animation
        set(value) {
            field = value
            if (checked) setImageResource(value)
        }

    constructor(context: Context) : super(context) {
        setImageResource(R.drawable.ic_play)
        setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setImageResource(R.drawable.ic_play)
        setOnClickListener(this)
    }

    // Changes the state and animates the icon without running the play or stop action
    fun setCheckedWithAnimation(value: Boolean) {
        // Equal values are ignored, so repeated calls do not restart the animation.
        if (checked != value) {
            checked = value
            setImageResource(if (checked) playImage else stopImage)
            (drawable as Animatable).start()
        }
    }

    override fun onClick(v: View) {
        toggle()
    }

    /**
     * If the value equals the current state, nothing happens, so the action does not run again and
     * the animation does not restart. The drawable must implement Animatable, or the cast throws.
     */
    override fun setChecked(value: Boolean) {
        if (checked != value) {
            checked = value
            if (checked) {
                setImageResource(playImage)
                playAction.invoke()
            } else {
                setImageResource(stopImage)
                stopAction.invoke()
            }
            (drawable as Animatable).start()
        }
    }

    override fun isChecked() = checked
    override fun toggle() = setChecked(!checked)
}
