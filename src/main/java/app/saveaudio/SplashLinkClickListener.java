/*
 * Opens the legal pages from the splash screen. Index 0 shows the privacy page and any other index
 * shows the terms page, each in a VIEW intent started from the activity.
 */
package app.saveaudio;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calnebex.beatloop.activities.SplashActivity;

public final class SplashLinkClickListener implements View.OnClickListener {
	public final int index;
	public final SplashActivity activity;

	public SplashLinkClickListener(SplashActivity activity, int index) {
		this.index = index;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		SplashActivity activity = this.activity;
		// The index is fixed in the constructor, so each listener instance always opens the same
		// page.
		switch (this.index) {
			case 0: {
				// Throws before any intent is built if activity is null.
				Intrinsics.checkNotNullParameter(activity, "this$0");
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.app-site.example/privacy.html"));
				// The same flag the links in AboutClickListener use.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				return;
			}
			default: {
				Intrinsics.checkNotNullParameter(activity, "this$0");
				Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://www.app-site.example/terms.html"));
				intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent2);
				return;
			}
		}
	}
}
