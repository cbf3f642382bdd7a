package app.saveaudio;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.calnebex.beatloop.activities.AdPack;
import com.calnebex.beatloop.activities.PaidPack;
import com.calnebex.beatloop.activities.SaveAudioActivity;

/**
 * The behaviour comes from index, and target must have the type that index casts it to, or the
 * call throws ClassCastException. Indices 0, 1 and 2 take a Boolean.
 */
public final class MultiActionFunction extends Lambda implements Function1 {
	public final int index;
	public final Object target;

	public MultiActionFunction(int index, Object obj) {
		super(1);
		this.index = index;
		this.target = obj;
	}

	/**
	 * Indices 0 and 1 act only on true: they run primeListener, then hide loading. Index 2 stores
	 * the flag as is and lets the save screen play the render.
	 */
	public final void applyAutoPlay(boolean value) {
		switch (this.index) {
			case 0: {
				if (value) {
					AdPack adPack = (AdPack) this.target;
					adPack.primeListener.run();
					adPack.hideLoading();
					return;
				}
				return;
			}
			case 1: {
				if (value) {
					PaidPack paidPack = (PaidPack) this.target;
					paidPack.primeListener.run();
					paidPack.hideLoading();
					return;
				}
				return;
			}
			case 2: {
				((SaveAudioActivity) this.target).autoPlay = value;
				((SaveAudioActivity) this.target).autoPlayRender();
				return;
			}
		}
	}

	@Override
	public final Object invoke(Object obj) {
		switch (this.index) {
			case 0:
				applyAutoPlay(((Boolean) obj).booleanValue());
				return Unit.INSTANCE;
			case 1:
				applyAutoPlay(((Boolean) obj).booleanValue());
				return Unit.INSTANCE;
			case 2:
				applyAutoPlay(((Boolean) obj).booleanValue());
				return Unit.INSTANCE;
		}
		return Unit.INSTANCE;
	}
}
