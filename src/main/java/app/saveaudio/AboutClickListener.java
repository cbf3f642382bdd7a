/*
 * Handles the clicks on the about screen: one listener class serves several buttons, and the index
 * given to the constructor picks the action. Index 0 closes the activity, 1 opens the store page,
 * 2 the privacy page, and any other value the terms page, each through a VIEW intent started from
 * the held activity.
 */
package app.saveaudio;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calnebex.beatloop.activities.AboutActivity;

public final class AboutClickListener implements View.OnClickListener {
	public final int index;
	public final AboutActivity activity;

	public AboutClickListener(AboutActivity activity, int index) {
		this.index = index;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		AboutActivity activity = this.activity;
		// Any index above 2, or below 0, falls through to the terms link.
		switch (this.index) {
			case 0: {
				activity.finish();
				return;
			}
			case 1: {
				// The result is unused; the call only throws NullPointerException when activity is
				// null, before any intent is built.
				activity.getClass();
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID"));
				// The app that handles the URL opens in its own task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				return;
			}
			case 2: {
				activity.getClass();
				Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://www.app-site.example/privacy.html"));
				intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent2);
				return;
			}
			default: {
				activity.getClass();
				Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse("https://www.app-site.example/terms.html"));
				intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent3);
				return;
			}
		}
	}
}
