/*
 * One click listener class is shared by several screens. The index picks the action and fixes the
 * type that target is cast to, so a mismatched pair throws ClassCastException on the first click.
 */
package app.saveaudio;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.calnebex.beatloop.activities.ConfirmActivity;
import com.calnebex.beatloop.activities.EstimateActivity;
import com.calnebex.beatloop.activities.MainActivity;
import com.calnebex.beatloop.activities.PremiumActivity;
import com.calnebex.beatloop.components.ButtonsMenu;

public final class MultiClickListener implements android.view.View.OnClickListener {
	public final int index;
	public final Object target;

	public MultiClickListener(int index, Object target) {
		this.index = index;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		// Cases 0 and 1 pass the clicked view to cancel on the confirm and estimate screens; an
		// index above 4 does nothing.
		switch (this.index) {
			case 0: {
				((ConfirmActivity) this.target).cancel(view);
				return;
			}
			case 1: {
				((EstimateActivity) this.target).cancel(view);
				return;
			}
			case 2: {
				((MainActivity) this.target).finish();
				return;
			}
			case 3: {
				// The premium screen starts from the view group's context, and NEW_TASK lets the
				// start work even when that context is not an activity.
				Intrinsics.checkNotNullParameter((ViewGroup) this.target, "$viewGroup");
				((ViewGroup) this.target).getContext().startActivity(new Intent(((ViewGroup) this.target).getContext(), PremiumActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				return;
			}
			case 4: {
				ButtonsMenu menu = (ButtonsMenu) this.target;
				// The clicked view's position among the menu's children is the value handed to
				// selectAction.
				menu.selectAction.onReady(menu.indexOfChild(view));
				return;
			}
		}
	}
}
