/*
 * Runnable for an AdPack screen in which the index picks the work: 0 opens the pack, and any other
 * value only sets adShown to true.
 */
package app.saveaudio;

import kotlin.jvm.internal.Intrinsics;

import com.calnebex.beatloop.activities.AdPack;

public final class AdPackRunnable implements Runnable {
	public final int index;
	public final AdPack pack;

	public AdPackRunnable(AdPack pack, int index) {
		this.index = index;
		this.pack = pack;
	}

	@Override
	public final void run() {
		AdPack pack = this.pack;
		switch (this.index) {
			case 0: {
				Intrinsics.checkNotNullParameter(pack, "this$0");
				pack.openPack();
				return;
			}
			default: {
				Intrinsics.checkNotNullParameter(pack, "this$0");
				pack.adShown = true;
				return;
			}
		}
	}
}
