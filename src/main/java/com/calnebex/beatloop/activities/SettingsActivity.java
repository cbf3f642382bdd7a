/*
 * Builds the settings screen under a custom title bar. Each control is loaded from the static
 * fields of SettingsStore and given a listener. The smart-clean switch controls the size seek bar
 * and its label together. deleteRecursively removes a file or a whole directory tree, children
 * first.
 */
package com.calnebex.beatloop.activities;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.calnebex.beatloop.R;

import java.io.File;

import app.premium.SettingsStore;
import app.saveaudio.DependentViewToggleListener;
import app.saveaudio.SeekBarLabelListener;
import app.saveaudio.SettingsClickListener;
import app.saveaudio.SwitchCheckedListener;
import app.ui.base.BaseActivity;

public class SettingsActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, and the custom
        // title layout can only be set afterwards, so these three steps keep this order.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_settings);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.custom_title_bar);
        findViewById(R.id.title_close_button).setOnClickListener(new SettingsClickListener(this, 0));
        // This runs after the custom title bar is installed, so the overridden setTitle finds
        // title_text and copies the current title into it.
        setTitle(getTitle());
        Switch animationSwitch = findViewById(R.id.background_animation);
        if (animationSwitch != null) {
            animationSwitch.setChecked(SettingsStore.animateBackground);
            animationSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this, 0));
        }

        TextView packromText = findViewById(R.id.pack_rom_text);
        if (packromText != null) {
            // The label and seek bar start disabled when smart clean is off; the same two views
            // are handed to the switch listener below.
            packromText.setEnabled(SettingsStore.smartCleanEnable);
            packromText.setText(SettingsStore.smartCleanSize+ "mb");
        }
        SeekBar packromSeek = findViewById(R.id.pack_rom_seek);
        if (packromSeek != null) {
            packromSeek.setEnabled(SettingsStore.smartCleanEnable);
            // Progress is the size minus 64: a stored size of 128 gives progress 64 and the label
            // 128mb.
            packromSeek.setProgress(SettingsStore.smartCleanSize -64);
            packromSeek.setOnSeekBarChangeListener(new SeekBarLabelListener(packromText));
        }

        Switch packromEnabler = findViewById(R.id.smart_clean_enabler);
        if (packromEnabler != null) {
            packromEnabler.setChecked(SettingsStore.smartCleanEnable);
            packromEnabler.setOnCheckedChangeListener(new DependentViewToggleListener(packromSeek, packromText));
        }

        Switch vibrationLaunchpad = findViewById(R.id.vibration_launchpad_enabler);
        if (vibrationLaunchpad != null) {
            vibrationLaunchpad.setChecked(SettingsStore.vibrationLaunchpadEnable);
            vibrationLaunchpad.setOnCheckedChangeListener(new SwitchCheckedListener(this, 1));
        }

        Button clearCache = findViewById(R.id.clear_cache);
        if (clearCache != null)
            clearCache.setOnClickListener(new SettingsClickListener(this, 1));
    }


    /**
     * Удаляет все файлы и папки, начиная с указанной.
     * @param file Файл или папка, которые необходимо удалить.
     */
    public static void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }

        if (file.isDirectory()) {
            // listFiles returns null on an I/O error or if the path is no longer a directory; then
            // only the final delete is tried.
            File[] list = file.listFiles();
            if (list != null) {
                for (File child : list) {
                    deleteRecursively(child);
                }
            }
        }

        // Children go first because File.delete fails on a non-empty directory; its boolean result
        // is ignored, so a failed delete passes silently.
        file.delete();
    }


    @Override
    public final void setTitle(CharSequence title) {
        super.setTitle(title);
        // title_text belongs to the custom title bar, so this relies on that bar being installed;
        // before that, titleText would be null.
        TextView titleText = findViewById(R.id.title_text);
        titleText.setText(this.getTitle());
    }
}
