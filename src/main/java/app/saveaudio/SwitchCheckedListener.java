/*
 * Handles the settings switches and the bottom-navigation tabs with one class. Index 0 stores
 * animateBackground and index 1 stores vibrationLaunchpadEnable, and each is saved at once; any
 * other index treats target as a BottomNavigation.
 */
package app.saveaudio;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import app.media.ReadyListener;
import app.premium.SettingsStore;

import com.calnebex.beatloop.activities.SettingsActivity;
import com.calnebex.beatloop.components.BottomNavigation;

public final class SwitchCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
	public final int index;
	/**
	 * KeyEvent.Callback is the type that both an Activity and a View satisfy, so one field can
	 * hold either target.
	 */
	public final KeyEvent.Callback target;

	public SwitchCheckedListener(KeyEvent.Callback target, int index) {
		this.index = index;
		this.target = target;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		KeyEvent.Callback callback = this.target;
		switch (this.index) {
			case 0: {
				SettingsActivity activity = (SettingsActivity) callback;
				// Only a null check; the returned class is discarded.
				activity.getClass();
				SettingsStore.animateBackground = isChecked;
				SettingsStore.saveSettings(activity);
				return;
			}
			case 1: {
				SettingsActivity activity = (SettingsActivity) callback;
				activity.getClass();
				SettingsStore.vibrationLaunchpadEnable = isChecked;
				SettingsStore.saveSettings(activity);
				return;
			}
			default: {
				BottomNavigation navigation = (BottomNavigation) callback;
				navigation.getClass();
				CompoundButton button = (CompoundButton) compoundButton;
				// Redraws on both check and uncheck, so the tab that loses its check also updates
				// its look.
				button.invalidate();
				// Only the newly checked tab reports its child position to selectAction, and a
				// null selectAction drops the event.
				if (isChecked) {
					ReadyListener readyListener = navigation.selectAction;
					if (readyListener != null) {
						readyListener.onReady(navigation.indexOfChild(button));
						return;
					}
					return;
				}
				return;
			}
		}
	}
}
