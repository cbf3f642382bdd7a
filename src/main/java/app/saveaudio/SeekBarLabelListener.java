/*
 * Links the smart-clean size seek bar to its label and its setting. The label follows the bar
 * while it moves, and the value is stored and saved only when the touch ends.
 */
package app.saveaudio;

import android.widget.SeekBar;
import android.widget.TextView;

import app.premium.SettingsStore;

public final class SeekBarLabelListener implements android.widget.SeekBar.OnSeekBarChangeListener {
	public final TextView label;

	public SeekBarLabelListener(TextView textView) {
		this.label = textView;
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		// Progress is snapped to steps of 32 above a 64 minimum
		SettingsStore.smartCleanSize = ((seekBar.getProgress() / 32) * 32) + 64;
		SettingsStore.saveSettings(seekBar.getContext());
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		TextView textView = this.label;
		if (textView != null) {
			// Uses the same formula as onStopTrackingTouch so the label matches the stored size;
			// progress 100 gives 3*32+64, shown as 160mb.
			textView.setText((((progress / 32) * 32) + 64) + "mb");
		}
	}
}
