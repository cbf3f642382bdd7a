/*
 * A RadioGroup whose radio buttons each get a SwitchCheckedListener tied to this group with code 2
 * as they are added; selectAction holds a callback set from outside.
 */
package com.calnebex.beatloop.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import app.media.ReadyListener;
import app.saveaudio.SwitchCheckedListener;

public class BottomNavigation extends RadioGroup {

    public BottomNavigation(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadyListener selectAction;

    public void setSelectAction(ReadyListener selectAction) {
        this.selectAction = selectAction;
    }

    @Override
    public final void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only RadioButton children are wired; other children are added without a listener.
        if(child instanceof RadioButton)
            ((RadioButton) child).setOnCheckedChangeListener(new SwitchCheckedListener(this, 2));
    }

}
