/*
 * Click handler dispatched on this.index, with this.target holding the object each case acts on.
 * Case 5 gives the holder a copy of its current model with the first flag set to true. Case 6
 * moves a list back to its first item and then calls listController.g(). Every other index builds
 * and opens a popup menu anchored at the clicked view.
 */
package app.saveaudio;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.k2_2;

import java.util.List;

/**
 * The library cases of the shrinker-merged MultiClickListener (DivKit-like error counter, list
 * scroll-to-top, overflow popup menu). Out of the build (README): kept here unchanged so that
 * MultiClickListener holds only the app's cases 0 to 4.
 */
final class MultiClickListenerForeign {
	// moved out of MultiClickListener.onClick()
	public final void onClick(View view) {
		switch (this.index) {
			case 5: {
				f8.g_2 controller = (f8.g_2) this.target;
				Intrinsics.checkNotNullParameter(controller, "this$0");
				k2_2 holder = controller.c;
				holder.e(f8.h.a((f8.h) holder.h, true, 0, 0, null, null, 30));
				return;
			}
			case 6: {
				Object obj5 = this.target;
				int ignored = b9.p.w;
				Intrinsics.checkNotNullParameter((b9.p) obj5, "this$0");
				b9.o_2 listController = ((b9.p) obj5).v;
				ListView listView = listController.d;
				// With no list view yet, the scroll is skipped but listController.g() still runs.
				if (listView != null) {
					listView.setSelectionAfterHeaderView();
				}
				listController.g();
				return;
			}
			default: {
				f9.a_2 overflowMenu = (f9.a_2) this.target;
				overflowMenu.getClass();
				y4.b_2 popupMenu = new y4.b_2(view.getContext(), view, 83);
				com.google.android.play.core.appupdate.b_2 menuProvider = overflowMenu.c;
				// The menu is filled afresh on every click, one item per entry of menuSource.G;
				// with no menuProvider the popup gets no items.
				if (menuProvider != null) {
					a8.l_2 menuSource = (a8.l_2) menuProvider;
					k9.f_2 expressionResolver = menuSource.F.getExpressionResolver();
					j.k_2 menu = (j.k_2) popupMenu.c;
					Intrinsics.checkNotNullExpressionValue(menu, "popupMenu.menu");
					for (n9.e0_2 item : (List<n9.e0_2>) menuSource.G) {
						// size is read before the add, so it is the new item's position: with 2
						// items already present, the new one gets 2.
						int size = menu.size();
						j.m_2 menuItem = menu.a(0, 0, 0, (CharSequence) item.c.a(expressionResolver));
						a8.o_2 actionHandler = menuSource.H;
						menuItem.p = new a8.j_2(menuSource, item, actionHandler, size, expressionResolver);
					}
				}
				j.p popupHelper = (j.p) popupMenu.e;
				if (popupHelper.b()) {
					return;
				}
				// The anchor check runs before the popup is opened, so a missing anchor throws
				// instead.
				if (popupHelper.f == null) {
					throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
				}
				popupHelper.d(0, 0, false, false);
				return;
			}
		}
	}
}
