/*
 * Cases of a function object dispatched on this.index. this.target holds the object the chosen
 * case works on, and obj is the single argument. Each case casts target and obj to the types it
 * expects and rejects a null argument by name. It then notifies observers, updates a drawable,
 * grid, recycled view pool or error counter views, or computes a value. Cases that only act return
 * y9.u_2.a, while cases 14 to 16 and the default return a computed value. State that must last
 * between calls lives in target fields: the last model in case 11 and the open subscription in
 * case 12. Nothing checks that index and target agree, so a mismatched pair fails at the cast.
 */
package app.saveaudio;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.k2_2;
import androidx.appcompat.widget.z0;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.internal.measurement.t5_2;
import com.calnebex.beatloop.R;
import com.calnebex.beatloop.activities.AdPack;
import com.calnebex.beatloop.activities.PaidPack;
import com.calnebex.beatloop.activities.SaveAudioActivity;
import e7.k0_2;
import e7.l0_2;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The library members of the shrinker-merged MultiActionFunction (DivKit-like, RecyclerView, Kotlin and coroutines helpers: indices 3-16 and default).
 * Out of the build (README): kept here unchanged so that MultiActionFunction holds only the app's members.
 */
final class MultiActionFunctionForeign {
    // moved out of MultiActionFunction (lines 71-81)
			default: {
				// A true value installs a fresh d8.z_2 listener on the layout, and false passes
				// null, clearing any listener set earlier.
				d8.z_2 touchEventListener;
				d8.p layout = (d8.p) this.target;
				if (value) {
					touchEventListener = new d8.z_2(1);
				} else {
					touchEventListener = null;
				}
				layout.setOnInterceptTouchEventListener(touchEventListener);
				return;
			}
    // moved out of MultiActionFunction (lines 85-101)
	/**
	 * Index 9 sets an ellipsis. Every other index, including 10, sets the text of a TextView
	 * target.
	 */
	public final void setEllipsisOrText(CharSequence charSequence) {
		switch (this.index) {
			case 9:
				// The null check comes before the cast in both branches, so a null text fails with
				// the name "text" whatever the target is.
				Intrinsics.checkNotNullParameter(charSequence, "text");
				((b9.h) this.target).setEllipsis(charSequence);
				return;
			default:
				Intrinsics.checkNotNullParameter(charSequence, "text");
				((TextView) this.target).setText(charSequence, TextView.BufferType.NORMAL);
				return;
		}
	}

    // moved out of MultiActionFunction (lines 114-347)
			case 3: {
				l8.k_2 variable = (l8.k_2) obj;
				Intrinsics.checkNotNullParameter(variable, "v");
				j7.b_2 controller = (j7.b_2) this.target;
				// For each name linked to the variable, its entry is removed before that name's
				// observers run.
				Set names = (Set) controller.f.get(variable.a());
				// A variable with no linked names changes nothing.
				if (names != null) {
					for (String name : (Set<String>) names) {
						controller.e.remove(name);
						l0_2 observers = (l0_2) controller.g.get(name);
						// A name without observers is still removed from controller.e.
						if (observers != null) {
							k0_2 iterator = new k0_2(observers);
							while (iterator.hasNext()) {
								((ha.a_2) iterator.next()).invoke();
							}
						}
					}
				}
				return y9.u_2.a;
			}
			case 4: {
				String variableName = (String) obj;
				Intrinsics.checkNotNullParameter(variableName, "variableName");
				z0 observerList = ((l7.a_2) this.target).a;
				List list;
				// Copies the observers under the lock and notifies them outside of it
				synchronized ((List) observerList.b) {
					list = z9.l_2.T1((Iterable) (List) observerList.b);
				}
				// The loop runs over the copy, so an observer that adds or removes observers while
				// being called doesn't change which observers this call reaches.
				for (ha.l_2 observer : (List<ha.l_2>) list) {
					observer.invoke(variableName);
				}
				return y9.u_2.a;
			}
			case 5: {
				Map token = (Map) obj;
				Intrinsics.checkNotNullParameter(token, "emptyToken");
				((x7.l0_2) this.target).c.removeCallbacksAndMessages(token);
				return y9.u_2.a;
			}
			case 6: {
				Bitmap bitmap = (Bitmap) obj;
				Intrinsics.checkNotNullParameter(bitmap, "it");
				v8.r_2 drawable2 = (v8.r_2) this.target;
				// getClass makes a null target fail here, before any of its fields is written.
				drawable2.getClass();
				// The bitmap and flag are set before invalidateSelf so the next draw uses them.
				drawable2.d = bitmap;
				drawable2.g = true;
				drawable2.invalidateSelf();
				return y9.u_2.a;
			}
			case 7: {
				long longValue = ((Number) obj).longValue();
				j8.p grid = (d8.j_2) this.target;
				// Clamps the long value to the int range
				long highBits = longValue >> 31;
				int columnCount;
				// A value fits in an int only if the bits from 31 up are all equal. For example,
				// 3000000000 >> 31 is 1, so it clamps to Integer.MAX_VALUE, while -5 >> 31 is -1
				// and is cast directly.
				if (highBits != 0 && highBits != -1) {
					columnCount = longValue > 0 ? Integer.MAX_VALUE : Integer.MIN_VALUE;
				} else {
					columnCount = (int) longValue;
				}
				grid.setColumnCount(columnCount);
				return y9.u_2.a;
			}
			case 8:
				applyAutoPlay(((Boolean) obj).booleanValue());
				return y9.u_2.a;
			case 9:
				setEllipsisOrText((CharSequence) obj);
				return y9.u_2.a;
			/**
			 * Case 10 calls the same method as case 9, but setEllipsisOrText sends index 10 to its
			 * TextView branch.
			 */
			case 10:
				setEllipsisOrText((CharSequence) obj);
				return y9.u_2.a;
			case 11: {
				f8.h model = (f8.h) obj;
				Intrinsics.checkNotNullParameter(model, "m");
				f8.g_2 controller = (f8.g_2) this.target;
				// previous is null on the first call, which counts as a mode change and clears
				// both views.
				f8.h previous = controller.f;
				boolean showDetails = model.a;
				ViewGroup root = controller.b;
				// Switching between compact and detailed mode removes both views, so the branch
				// below builds the one the new mode needs.
				if (previous == null || previous.a != showDetails) {
					b9.i_2 oldContainer = controller.d;
					if (oldContainer != null) {
						root.removeView(oldContainer);
					}
					controller.d = null;
					f8.b_2 oldDetails = controller.e;
					if (oldDetails != null) {
						root.removeView(oldDetails);
					}
					controller.e = null;
				}
				int warningCount = model.c;
				int errorCount = model.b;
				if (!showDetails) {
					// Non-empty counter text gets a container that is built once and reused; empty
					// text removes it.
					if (model.b().length() > 0) {
						// The container is built only while controller.d is null; later calls with
						// counter text reuse it, and only its text and background are updated
						// below.
						if (controller.d == null) {
							Context context = root.getContext();
							androidx.appcompat.widget.a0_2 counterView = new androidx.appcompat.widget.a0_2(context, null);
							counterView.setBackgroundResource(R.drawable.error_counter_background);
							counterView.setTextSize(12.0F);
							// -16777216 is opaque black and 17 is Gravity.CENTER.
							counterView.setTextColor(-16777216);
							counterView.setGravity(17);
							counterView.setElevation(counterView.getResources().getDimension(R.dimen.div_shadow_elevation));
							counterView.setOnClickListener(new MultiClickListener(5, controller));
							int size = z8.c_2.a(24);
							ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(size, size);
							int margin = z8.c_2.a(8);
							marginLayoutParams.topMargin = margin;
							marginLayoutParams.leftMargin = margin;
							marginLayoutParams.rightMargin = margin;
							marginLayoutParams.bottomMargin = margin;
							Object companion = b9.i_2.l;
							Context context2 = root.getContext();
							Intrinsics.checkNotNullExpressionValue(context2, "root.context");
							b9.i_2 newContainer = new b9.i_2(context2, null, 0);
							newContainer.addView(counterView, marginLayoutParams);
							// -1 is MATCH_PARENT for both width and height.
							root.addView(newContainer, -1, -1);
							controller.d = newContainer;
						}
					} else {
						b9.i_2 staleContainer = controller.d;
						if (staleContainer != null) {
							root.removeView(staleContainer);
						}
						controller.d = null;
					}
					b9.i_2 shownContainer = controller.d;
					// The counter is the container's first child. With no container, or a first
					// child of another type, counter stays null and the text and background are
					// left alone.
					View childAt = shownContainer == null ? null : shownContainer.getChildAt(0);
					androidx.appcompat.widget.a0_2 counter = childAt instanceof androidx.appcompat.widget.a0_2 ? (androidx.appcompat.widget.a0_2) childAt : null;
					if (counter != null) {
						counter.setText(model.b());
						// When there are both warnings and errors the combined background is used,
						// with warnings only the warning one, and otherwise the error one.
						counter.setBackgroundResource((warningCount <= 0 || errorCount <= 0) ? warningCount > 0 ? R.drawable.warning_counter_background : R.drawable.error_counter_background : R.drawable.warning_error_counter_background);
					}
				} else {
					// The details view is built on the first detailed call and reused after that;
					// its two f8.f_2 callbacks get the controller with 0 and 1.
					if (controller.e == null) {
						Context context3 = root.getContext();
						Intrinsics.checkNotNullExpressionValue(context3, "root.context");
						f8.b_2 newDetails = new f8.b_2(context3, new f8.f_2(controller, 0), new f8.f_2(controller, 1));
						root.addView(newDetails, new ViewGroup.LayoutParams(-1, -1));
						controller.e = newDetails;
					}
					f8.b_2 currentDetails = controller.e;
					if (currentDetails != null) {
						String errorsText = model.d;
						String text = model.e;
						// When both counts are positive both texts are combined. With no warnings
						// only model.d shows; otherwise model.e shows.
						if (errorCount > 0 && warningCount > 0) {
							// For example, errors 2 and warnings 1 join model.d and model.e with
							// "\n\n". Errors 0 and warnings 1 show model.e alone. Warnings 0 shows
							// model.d, even when errors is also 0.
							text = androidx.activity.result.b_2.k(errorsText, "\n\n", text);
						} else if (warningCount <= 0) {
							text = model.d;
						}
						Intrinsics.checkNotNullParameter(text, "value");
						currentDetails.d.setText(text);
					}
				}
				// The model is kept so the next call can detect a mode change.
				controller.f = model;
				return y9.u_2.a;
			}
			case 12: {
				x7.i_2 tag = (x7.i_2) obj;
				Intrinsics.checkNotNullParameter(tag, "it");
				k2_2 holder = ((f8.i_2) this.target).c;
				holder.getClass();
				e7.c_2 subscription = (e7.c_2) holder.f;
				// The previous subscription is closed before subscribing again, so holder.f holds
				// at most one.
				if (subscription != null) {
					subscription.close();
				}
				// The collector is looked up by the tag's a and b values on every call.
				f8.d_2 errorCollector = ((f8.e) holder.b).a(tag.a, tag.b);
				ha.p observer = (ha.p) holder.g;
				Intrinsics.checkNotNullParameter(observer, "observer");
				errorCollector.a.add(observer);
				// The observer is called once right away with the current values, then kept by the
				// new subscription.
				observer.invoke(errorCollector.d, errorCollector.e);
				holder.f = new f8.c_2(errorCollector, observer, 0);
				return y9.u_2.a;
			}
			case 13: {
				RecyclerView recyclerView = (RecyclerView) obj;
				Intrinsics.checkNotNullParameter(recyclerView, "$this$withRecyclerView");
				// Giving several RecyclerViews the same pool lets a view recycled by one be reused
				// by another.
				recyclerView.setRecycledViewPool((RecyclerView.RecycledViewPool) this.target);
				return y9.u_2.a;
			}
			case 14: {
				Object obj2 = (z9.a_2) this.target;
				// A collection that contains itself prints a placeholder here instead of
				// recursing.
				return obj == obj2 ? "(this Collection)" : String.valueOf(obj);
			}
			case 15: {
				String line = (String) obj;
				Intrinsics.checkNotNullParameter(line, "line");
				return t5_2.q(new StringBuilder(), (String) this.target, line);
			}
			case 16: {
				na.c_2 range = (na.c_2) obj;
				Intrinsics.checkNotNullParameter(range, "it");
				return qa.i_2.m0((CharSequence) this.target, range);
			}
			default: {
				Throwable original = (Throwable) obj;
				ha.l_2 converter = (ha.l_2) this.target;
				// Anything the converter throws is caught here instead of propagating. A converted
				// throwable is returned only when its message matches the original's message or
				// toString.
				try {
					// If converter returns null, converted.getMessage() throws
					// NullPointerException, which the catch below takes. For example, with an
					// original message "timeout", a converted throwable with message "timeout" is
					// returned, while one with message "other" gives null.
					Throwable converted = (Throwable) converter.invoke(original);
					if (Intrinsics.areEqual(original.getMessage(), converted.getMessage()) || Intrinsics.areEqual(converted.getMessage(), original.toString())) {
						return converted;
					}
					return null;
				} catch (Throwable failureCause) {
					Object failure = y9.a_2.k(failureCause);
					// The value from y9.a_2.k is returned unless it is a y9.i_2, in which case the
					// result is null.
					return (Throwable) (!(failure instanceof y9.i_2) ? failure : null);
				}
			}
}
