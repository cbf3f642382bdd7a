/*
 * Shows the tutorial start screen in the bundled Comfortaa bold font. It redirects to MenuActivity
 * whenever it resumes while SettingsStore.tutorialRun is false. The start and cancel buttons share
 * TutorialClickListener, told apart by the codes 0 and 1.
 */
package com.calnebex.beatloop.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.calnebex.beatloop.R;

import app.premium.SettingsStore;
import app.saveaudio.TutorialClickListener;
import app.ui.base.BaseActivity;

public class StartTutorialActivity extends BaseActivity {
    @Override
    /**
     * Метод выполняется при создании активити.
     *
     * @param savedInstanceState Содержит предыдущее состояние экземпляра активити, если оно было сохранено.
     */
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_tutorial);
        // The font is loaded once from the assets and shared by every text view and button below;
        // each lookup is null-checked, so a layout lacking any of these ids still opens.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/comfortaa-bold.ttf");
        TextView tutorialText = findViewById(R.id.tutorial_text);
        if (tutorialText != null)
            tutorialText.setTypeface(typeface);

        TextView tutorialText0 = findViewById(R.id.tutorial_text_0);
        if (tutorialText0 != null)
            tutorialText0.setTypeface(typeface);

        TextView tutorialText1 = findViewById(R.id.tutorial_text_1);
        if (tutorialText1 != null)
            tutorialText1.setTypeface(typeface);

        TextView tutorialText2 = findViewById(R.id.tutorial_text_2);
        if (tutorialText2 != null)
            tutorialText2.setTypeface(typeface);

        TextView tutorialText3 = findViewById(R.id.tutorial_text_3);
        if (tutorialText3 != null)
            tutorialText3.setTypeface(typeface);

        TextView tutorialText4 = findViewById(R.id.tutorial_text_4);
        if (tutorialText4 != null)
            tutorialText4.setTypeface(typeface);

        Button start = findViewById(R.id.start_button);
        if (start != null) {
            start.setTypeface(typeface);
            start.setOnClickListener(new TutorialClickListener(this, 0));
        }

        Button cancel = findViewById(R.id.cancel_button);
        if (cancel != null) {
            cancel.setTypeface(typeface);
            cancel.setOnClickListener(new TutorialClickListener(this, 1));
        }
    }

    /**
     * Выполняет необходимые действия в методе onResume().
     * Если обучение не запущено, запускает MenuActivity и завершает текущую активность.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // The flag is checked on every resume, not only on creation, so coming back to this screen
        // after the flag was cleared also leaves it.
        if(!SettingsStore.tutorialRun) {
            // FLAG_ACTIVITY_NEW_TASK is added to the intent, and finish removes this screen so
            // back does not return to it.
            startActivity(new Intent(StartTutorialActivity.this, MenuActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        }
    }
}
