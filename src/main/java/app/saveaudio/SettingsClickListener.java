/*
 * Serves two settings buttons: index 0 closes the screen, and any other index deletes the app's
 * files directory through SettingsActivity.deleteRecursively.
 */
package app.saveaudio;

import android.view.View;

import com.calnebex.beatloop.activities.SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {
	public final int index;
	public final SettingsActivity activity;

	public SettingsClickListener(SettingsActivity activity, int index) {
		this.index = index;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		SettingsActivity activity = this.activity;
		switch (this.index) {
			case 0: {
				activity.finish();
				return;
			}
			default: {
				// Any index other than 0 lands here, so a wrong index clears the stored files.
				SettingsActivity.deleteRecursively(activity.getFilesDir());
				return;
			}
		}
	}
}
