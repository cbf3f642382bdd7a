/*
 * A navigator button, gold unless another color is set, that wobbles while shakeTime is positive.
 * Each draw lowers shakeTime by 0.1, then rotates and scales the canvas about the view's center
 * before the parent draws the icon and label. The wobble shows only while the button is unchecked
 * and the subscription owned state is false; otherwise shakeTime resets to 0.
 */
package com.calnebex.beatloop.components.radio;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.calnebex.beatloop.BeatLoop;
import com.calnebex.beatloop.R;

import effects.VibrationTask;

/**
 * Вибрирующая кнопка
 */
public class VibrationButton extends RadioButtonNavigator {

    public float shakeTime = 0;
    public final VibrationTask vibrationTask = new VibrationTask(2, this);

    public VibrationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        vibrationTask.run();
    }

    @Override
    public int getColor() {
        if(color == null)
            color = getResources().getColor(R.color.Gold);
        return color;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        shakeTime = shakeTime - 0.1f;
        if(shakeTime > 0 && !isChecked() && !(Boolean) BeatLoop.premiumProducts.subscriptions.ownedState.value)
        {
            // The angle swings with sin(shakeTime) and shrinks as shakeTime runs down; at
            // shakeTime 1.5 it is about 1.5 × 2 × 0.997 ≈ 3 degrees.
            canvas.rotate((float) (shakeTime * (Math.sin(shakeTime)*2)), getWidth() / 2f, getHeight() / 2f);
            // At shakeTime 1.5, sin(0.3) ≈ 0.296, its cube root ≈ 0.666, halved ≈ 0.333, so the
            // view is scaled by about 1.33.
            float coef = (float) Math.pow(Math.sin(shakeTime/5),1/3f)/2 + 1;
            canvas.scale(coef, coef, getWidth() / 2f, getHeight() / 2f);
            invalidate();
        }else
            shakeTime = 0;
        super.onDraw(canvas);
    }
}
