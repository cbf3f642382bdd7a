/*
 * Carries out the callbacks of a merged dispatch lambda: each kind casts target and callback to
 * the types it needs and handles one argument o. All kinds return unit except kinds 2 and 10,
 * which return a Boolean. The kinds move a numeric value into a tabs pager, keep an adapter's list
 * in step with item visibility, forward strings and input states, and set an input's keyboard
 * type. Others hand on loaded bitmaps, queue matching divs and compare an evaluated value with a
 * string. Kinds 11 and 12 share setIndexAndNotify, which stores an int in a holder and then
 * invokes the callback.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import a8.n1_2;
import a8.x1_2;
import android.graphics.Bitmap;
import android.view.View;
import com.calnebex.beatloop.R;
import i9.h0_2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import app.json.parse.eh;
import app.json.parse.fb;
import app.json.parse.h4_2;
import app.json.parse.l7_2;

/**
 * The library members of the shrinker-merged DispatchLambda (DivKit-like internals: kinds 1-13 and the default kind).
 * Out of the build (README): kept here unchanged so that DispatchLambda holds only the app's members.
 */
final class DispatchLambdaForeign {
    // moved out of DispatchLambda (lines 47-67)
    /**
     * Shared by kinds 11 and 12. Kind 11 writes into an ia.r_2 holder and any other kind into an
     * ia.t_2 holder, then the callback's no-argument invoke() runs.
     */
    public final void setIndexAndNotify(final int value) {
        switch (this.kind) {
            default: {
                final ia.t_2 ref = (ia.t_2) this.target;
                // The value is stored before invoke(), so it is already in place when the callback
                // runs.
                ref.b = value;
                ((ha.a_2)this.callback).invoke();
                return;
            }
            case 11: {
                final ia.r_2 ref = (ia.r_2) this.target;
                ref.b = value;
                ((ha.a_2)this.callback).invoke();
                return;
            }
        }
    }

    // moved out of DispatchLambda (lines 72-285)
            // Kinds not listed below, such as 13, land here. The long is stored on target before
            // the pager is touched, so it is kept even when no adapter or tabs holder exists yet.
            default: {
                // o must be a Number; longValue() widens smaller integer types unchanged.
                final long longValue = ((Number)o).longValue();
                final c8.h target = (c8.h)this.target;
                target.j = longValue;
                final c8.c_2 divTabsAdapter = ((h0_2)this.callback).getDivTabsAdapter();
                // With no adapter or no tabs holder, only the stored value changes.
                if (divTabsAdapter != null) {
                    final k1.f_2 tabsHolder = divTabsAdapter.w;
                    if (tabsHolder != null) {
                        // Clamp the long value to the int range before using it as a page index
                        final long upperBits = longValue >> 31;
                        int position;
                        // Example: 3_000_000_000 >> 31 is 1, so position becomes
                        // Integer.MAX_VALUE. Any value inside the int range shifts to 0 or -1 and
                        // is cast unchanged.
                        if (upperBits != 0L && upperBits != -1L) {
                            if (longValue > 0L) {
                                position = Integer.MAX_VALUE;
                            }
                            else {
                                position = Integer.MIN_VALUE;
                            }
                        }
                        else {
                            position = (int)longValue;
                        }
                        // The pager is left alone when it already shows this page.
                        if (((i9.x_2)tabsHolder.b).getCurrentItem() != position) {
                            final y0.h pager = (i9.x_2)tabsHolder.b;
                            pager.v = false;
                            pager.v(position, 0, true, false);
                        }
                    }
                }
                return unit;
            }
            case 12: {
                // intValue() keeps only the low 32 bits instead of clamping; e.g. 3,000,000,000
                // becomes -1,294,967,296. Kind 12 then takes the ia.t_2 branch of
                // setIndexAndNotify.
                this.setIndexAndNotify(((Number)o).intValue());
                return unit;
            }
            case 11: {
                // Kind 11 writes through the ia.r_2 branch instead.
                this.setIndexAndNotify(((Number)o).intValue());
                return unit;
            }
            // Kind 9 keeps adapter.e in step with visibility. The map holds the last known shown
            // state per item.b, and a missing key counts as hidden. Only a change between hidden
            // and shown edits the list; any other update just rewrites the map.
            case 9: {
                final eh visibility = (eh)o;
                Intrinsics.checkNotNullParameter(visibility, "it");
                final x1_2 adapter = (x1_2)this.target;
                final z9.q_2 item = (z9.q_2)this.callback;
                final LinkedHashMap visibilityMap = adapter.g;
                final Boolean previous = (Boolean)visibilityMap.get(item.b);
                boolean wasShown;
                if (previous == null) {
                    wasShown = false;
                }
                else {
                    wasShown = previous;
                }
                // Every visibility value except GONE counts as shown.
                final boolean isShown = visibility != eh.GONE;
                final ArrayList items = adapter.e;
                if (!wasShown && isShown) {
                    // Insert before the first item whose original index is greater
                    final Iterator iterator = items.iterator();
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        // Only a strictly larger a stops the scan, so items with an equal a stay
                        // ahead of the new one.
                        if (((z9.q_2)iterator.next()).a > item.a) {
                            break;
                        }
                        index++;
                    }
                    final Integer found = index;
                    Integer insertAt = null;
                    if (found.intValue() != -1) {
                        insertAt = found;
                    }
                    int position;
                    // If no item has a larger a, the item is appended. Example: a values [0, 2, 5]
                    // with item.a 3 give position 2, so the list becomes [0, 2, 3, 5].
                    if (insertAt == null) {
                        position = items.size();
                    }
                    else {
                        position = insertAt;
                    }
                    // The list is changed before the adapter is notified at the same index, so the
                    // inserted item is already in place when the adapter looks.
                    items.add(position, item);
                    adapter.notifyItemInserted(position);
                }
                else if (wasShown && !isShown) {
                    // This depends on the map and the list agreeing, so an item marked shown is
                    // expected to be in items.
                    final int position = items.indexOf(item);
                    // Removal by index likewise happens before the adapter is told which position
                    // went away.
                    items.remove(position);
                    adapter.notifyItemRemoved(position);
                }
                // Recorded after the list edit, so the next call compares against the new state.
                visibilityMap.put(item.b, isShown);
                return unit;
            }
            // Kind 8 forwards the value under the key held by target. Nothing is sent while that
            // key is null.
            case 8: {
                final String s = (String)o;
                Intrinsics.checkNotNullParameter(s, "value");
                final Object key = ((ia.t_2)this.target).b;
                // Only non-null keys are forwarded, and q receives the key first and the value
                // second.
                if (key != null) {
                    ((x7.p)this.callback).q((String)key, s);
                }
                return unit;
            }
            // The state is stored even when null, but text and cursor are only pushed to the input
            // for a non-null state.
            case 7: {
                final v7.f_2 state = (v7.f_2)o;
                ((ia.t_2)this.target).b = state;
                if (state != null) {
                    final d8.l_2 input = (d8.l_2)this.callback;
                    // Text is set before the selection, so the cursor index applies to the new
                    // text.
                    input.setText(state.h());
                    input.setSelection(state.d);
                }
                return unit;
            }
            case 6: {
                final l7_2 keyboardType = (l7_2)o;
                Intrinsics.checkNotNullParameter(keyboardType, "type");
                final d8.l_2 input = (d8.l_2)this.callback;
                ((n1_2)this.target).getClass();
                // Android InputType flags for each keyboard type
                int inputType;
                switch (keyboardType) {
                    case SINGLE_LINE_TEXT:
                        // 1 is TYPE_CLASS_TEXT alone.
                        inputType = 1;
                        break;
                    case MULTI_LINE_TEXT:
                        // 131073 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_FLAG_MULTI_LINE (131072).
                        // 33 and 17 add the email and URI variations to class text. 8194 is
                        // TYPE_CLASS_NUMBER (2) plus the decimal flag (8192).
                        inputType = 131073;
                        break;
                    case EMAIL:
                        inputType = 33;
                        break;
                    case URI:
                        inputType = 17;
                        break;
                    case NUMBER:
                        inputType = 8194;
                        break;
                    case PHONE:
                        // 3 is TYPE_CLASS_PHONE.
                        inputType = 3;
                        break;
                    // Any new keyboard type must get a mapping here, or it throws.
                    default:
                        throw new androidx.fragment.app.r_2((androidx.activity.result.b_2) null);
                }
                input.setInputType(inputType);
                // Only multi-line input wraps; every other type scrolls horizontally.
                input.setHorizontallyScrolling(keyboardType != l7_2.MULTI_LINE_TEXT);
                return unit;
            }
            case 5: {
                Intrinsics.checkNotNullParameter((n9.y_2)o, "it");
                // The argument is checked only for null and is otherwise unused; target and the
                // callback view go to q6.b_2.D.
                q6.b_2.D((x7.t_2)this.target, (View)this.callback);
                return unit;
            }
            case 4: {
                // Kind 4 ignores its argument and passes target to the callback.
                Intrinsics.checkNotNullParameter(o, "$noName_0");
                ((ha.l_2)this.callback).invoke((h4_2)this.target);
                return unit;
            }
            // The bitmap is handed to the callback first, and only then is the load tag cleared
            // from the view.
            case 3: {
                final Bitmap bitmap = (Bitmap)o;
                ((ha.l_2)this.callback).invoke(bitmap);
                ((j8.y_2)(d8.y_2)this.target).setTag(R.id.bitmap_load_references_tag, null);
                return unit;
            }
            // Always returns TRUE; only n9.p divs append to target.
            case 2: {
                final n9.t_2 div = (n9.t_2)o;
                Intrinsics.checkNotNullParameter(div, "div");
                if (div instanceof n9.p) {
                    ((z9.h)this.target).addLast(((n9.p)div).b.u.a((k9.f_2)this.callback));
                }
                return Boolean.TRUE;
            }
            case 1: {
                final l8.k_2 change = (l8.k_2)o;
                Intrinsics.checkNotNullParameter(change, "changed");
                final Object value = change.b();
                final ia.t_2 ref = (ia.t_2)this.target;
                // areEqual treats two nulls as equal, so a change from null to null does not fire
                // the callback; non-null values are compared with equals().
                if (!Intrinsics.areEqual(ref.b, value)) {
                    // Stored before the callback runs, so a re-entrant change compares against the
                    // new value.
                    ref.b = value;
                    ((l7.d_2)this.callback).a(value);
                }
                return unit;
            }
            case 10: {
                final fb item = (fb)o;
                // Returns TRUE only when the value item.b yields for target equals the callback
                // string, two nulls included.
                Intrinsics.checkNotNullParameter(item, "it");
                // Kind 10 returns a Boolean result rather than unit.
                return Intrinsics.areEqual(item.b.a((k9.f_2)this.target), (String)this.callback);
            }
}
