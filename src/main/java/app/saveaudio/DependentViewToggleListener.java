/*
 * Reacts to the smart-clean switch. It stores the new state in SettingsStore.smartCleanEnable,
 * enables or disables the size seek bar and its label to match, then saves the settings using the
 * switch's context.
 */
package app.saveaudio;

import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import app.premium.SettingsStore;

import com.calnebex.beatloop.activities.SettingsActivity;

public final class DependentViewToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {
	public final SeekBar seekBar;
	public final TextView label;

	public DependentViewToggleListener(SeekBar seekBar, TextView label) {
		this.seekBar = seekBar;
		this.label = label;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		SettingsStore.smartCleanEnable = isChecked;
		SeekBar seekBar = this.seekBar;
		// Either view may be null; in that case only the setting changes and is saved.
		if (seekBar != null) {
			seekBar.setEnabled(isChecked);
		}
		TextView textView = this.label;
		if (textView != null) {
			textView.setEnabled(isChecked);
		}
		SettingsStore.saveSettings(compoundButton.getContext());
	}
}
