/*
 * One class that packs many unrelated one-argument conversions; each instance is fixed to a kind
 * d, and invoke switches on it. Branches cover a new e0_2, app-update handling, byte-to-hex text,
 * long-click propagation to ancestors, JsonElement predicates, error text, clamping a float at
 * zero, and resetting a RecyclerView's views. Others build argument text, extract a color channel,
 * and coerce values into booleans, colors, numbers, Uris and strings. The helpers b, d, e, f, g
 * and h switch on d again, so one kind has to agree across invoke and the helper it calls.
 * Unlisted kinds fall to the float-clamp default.
 */
package androidx.lifecycle;

import android.content.IntentSender;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.json.parse.JsonElement;
import app.json.parse.JsonPrimitive;
import app.json.parse.Unit;

import lambdas.BaseParser;
import callbacks.StringConverter;
import dialogs.RatingDialog;
import factories.LazyFactory;
import errors.AppException;
import runtime.Intrinsics;
import runtime.UnitInstance;
import colors.ColorValue;
import expr.FunctionArgument;
import initscope.InitializerScope;
import main.MainActivity;
import parsing.ColorParser;
import screens.UpdateHost;
import screens.UpdateListener;

public final class b0_2 extends BaseParser implements StringConverter {
    /**
     * The constructor argument is the kind that selects the branch; the static instances skip
     * kinds 22 and 27, which invoke still handles.
     */
    public static final b0_2 e_3 = new b0_2(0);
    public static final b0_2 f = new b0_2(1);
    public static final b0_2 g = new b0_2(2);
    public static final b0_2 h = new b0_2(3);
    public static final b0_2 i = new b0_2(4);
    public static final b0_2 j = new b0_2(5);
    public static final b0_2 k = new b0_2(6);
    public static final b0_2 l = new b0_2(7);
    public static final b0_2 m = new b0_2(8);
    public static final b0_2 n = new b0_2(9);
    public static final b0_2 o = new b0_2(10);
    public static final b0_2 p = new b0_2(11);
    public static final b0_2 q = new b0_2(12);
    public static final b0_2 r = new b0_2(13);
    public static final b0_2 s = new b0_2(14);
    public static final b0_2 t = new b0_2(15);
    public static final b0_2 u = new b0_2(16);
    public static final b0_2 v = new b0_2(17);
    public static final b0_2 w = new b0_2(18);
    public static final b0_2 x = new b0_2(19);
    public static final b0_2 y = new b0_2(20);
    public static final b0_2 z = new b0_2(21);
    public static final b0_2 A = new b0_2(23);
    public static final b0_2 B = new b0_2(24);
    public static final b0_2 C = new b0_2(25);
    public static final b0_2 D = new b0_2(26);
    public static final b0_2 E = new b0_2(28);
    public static final b0_2 F = new b0_2(29);
    public final int d;
    public b0_2(int kind) {
        super(1);

        this.d = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Returned by branches that act only through side effects.
        UnitInstance unit = UnitInstance.INSTANCE;
        switch (d) {
            case 0:
                Intrinsics.checkNotNullParameter((InitializerScope) obj, "$this$initializer");
                // The argument is only checked for null; the new e0_2 does not depend on it.
                return new e0_2();
            case 1: case 2:
                g((com.google.android.play.core.appupdate.a_2) obj);
                return unit;
            case 3:
                // byteValue keeps only the low 8 bits, and %02X prints a negative Byte as
                // unsigned. Example: 416 (0x1A0) becomes byte 0xA0 and returns "A0"; 255 returns
                // "FF".
                return String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) obj).byteValue())}, 1));
            case 4: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "view");
                boolean handled = false;
                // Offer the long click to each ancestor until one handles it
                while (true) {
                    ViewParent parent = view.getParent();
                    view = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                    if (view != null && view.getParent() != null) {
                        handled = view.performLongClick();
                        if (!handled) {
                            continue;
                        }
                    }
                    return handled;
                }
            }
            case 5: case 6: case 7: case 8:
                return b((JsonElement) obj);
            case 9: case 10:
                return f((Throwable) obj);
            case 11: case 13: case 28:
                return e(((Number) obj).floatValue());
            case 12:
                Intrinsics.checkNotNullParameter((RecyclerView) obj, "$this$withRecyclerView");
                ((RecyclerView) obj).getRecycledViewPool().a();
                for (Iterator iterator = com.google.android.play.core.appupdate.b_2.i((RecyclerView) obj).iterator(); iterator.hasNext();) {
                    View view = (View) iterator.next();
                    view.setTranslationX(0.0f);
                    view.setTranslationY(0.0f);
                }
                return unit;
            case 14: case 15:
                return d(obj);
            case 16:
                FunctionArgument argument = (FunctionArgument) obj;
                Intrinsics.checkNotNullParameter(argument, "arg");
                CharSequence text;
                // Vararg arguments go through Intrinsics.O with "vararg " and the type; others use
                // only the type's toString.
                if (argument.isVararg)
                    text = Intrinsics.O(argument.type, "vararg ");
                else
                    text = argument.type.toString();
                return text;
            case 17: case 18: case 19: case 20:
                obj = ((ColorValue) obj).argb;
                // ColorValue is unwrapped to its packed int, and h picks the byte for kinds 17 to
                // 20.
                return h((int) obj);
            case 21:
                Object result;
                Intrinsics.checkNotNullParameter(obj, "value");
                if (obj instanceof Number) {
                    // 0 maps to false and 1 to true; any other number, e.g. 2, gives null.
                    // Booleans pass through, and a null value fails the parameter check before
                    // this point.
                    int i = ((Number) obj).intValue();
                    if (i == 0)
                        result = false;
                    else if (i != 1)
                        result = null;
                    else
                        result = true;
                } else if (obj instanceof Boolean) {
                    result = (Boolean) obj;
                } else {
                    throw new ClassCastException("Received value of wrong type");
                }
                return result;
            case 22:
                obj = ((Number) obj).intValue();
                // Kind 22 wraps an int as a ColorValue; no static instance of this kind exists.
                return ColorValue.of((int) obj);
            case 23:
                obj = (Number) obj;
                Intrinsics.checkNotNullParameter(obj, "n");
                // A non-Number argument fails the cast with ClassCastException before the null
                // check runs.
                return ((Number) obj).doubleValue();
            case 24:
                obj = (Number) obj;
                Intrinsics.checkNotNullParameter(obj, "n");
                return ((Number) obj).longValue();
            case 25:
                // Strings go through ColorParser, a ColorValue yields its boxed argb int, null is
                // returned as null, and any other type throws.
                if (obj instanceof String) {
                    obj = (String) obj;
                    obj = ColorParser.parse((String) obj);
                } else if (obj instanceof ColorValue) {
                    obj = ((ColorValue) obj).argb;
                } else if (obj != null) {
                    throw new ClassCastException("Received value of wrong type");
                }
                return obj;
            case 26:
                obj = (String) obj;
                Intrinsics.checkNotNullParameter(obj, "value");
                obj = Uri.parse((String) obj);
                // The non-null check on the parse result throws if Uri.parse gives null.
                Intrinsics.checkNotNullExpressionValue(obj, "parse(value)");
                return obj;
            case 27:
                Intrinsics.checkNotNullParameter((Uri) obj, "uri");
                // Kind 27 reverses kind 26, turning a Uri back into its string; no static instance
                // of this kind exists.
                obj = ((Uri) obj).toString();
                Intrinsics.checkNotNullExpressionValue(obj, "uri.toString()");
                return obj;
            default:
                return e(((Number) obj).floatValue());
        }
    }

    /**
     * Kinds 5 and 7 answer whether the element is not a JsonPrimitive. Kinds 6 and 8 (the default)
     * answer true when the triggers list is null or contains Unit.STATE_CHANGE.
     */
    public final Boolean b(JsonElement jsonElement) {
        switch (d) {
            case 5:
                Intrinsics.checkNotNullParameter(jsonElement, "div");
                boolean z = jsonElement instanceof JsonPrimitive;
                Boolean b = true ^ z;
                return b;
            case 6: {
                List resid = jsonElement.getValue().getTriggers();
                return resid != null ? resid.contains(Unit.STATE_CHANGE) : true;
            }
            case 7:
                return !(jsonElement instanceof JsonPrimitive);
            default: {
                List resid = jsonElement.getValue().getTriggers();
                return resid != null ? resid.contains(Unit.STATE_CHANGE) : true;
            }
        }
    }

    /**
     * Every kind reaching here gives the same result, RatingDialog.toText after a null check.
     */
    public final CharSequence d(Object obj) {
        switch (d) {
            case 14:
                obj = (Object) obj;
                Intrinsics.checkNotNullParameter(obj, "it");
                return RatingDialog.toText(obj);
            default:
                Intrinsics.checkNotNullParameter(obj, "it");
                return RatingDialog.toText(obj);
        }
    }

    /**
     * Every kind clamps negatives to 0. NaN and -0.0f pass through unchanged, because f < 0.0f is
     * false for both.
     */
    public final Float e(float f) {
        switch (d) {
            case 28:
            case 13:
                return f < 0.0f ? 0.0f : f;
            case 11:
        }
        return f < 0.0f ? 0.0f : f;
    }

    /**
     * Kind 10 and a non-AppException under kind 9 use Intrinsics.O with the description and " - ".
     * An AppException under kind 9 instead gives " - " + detail + ": " + description.
     */
    public final String f(Throwable it) {
        switch (d) {
            case 10:
                Intrinsics.checkNotNullParameter(it, "it");
                return Intrinsics.O(LazyFactory.describe(it), " - ");
            case 9:
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                return it instanceof AppException ? " - " + ((AppException) it).detail + ": " + LazyFactory.describe(it) : Intrinsics.O(LazyFactory.describe(it), " - ");
        }
    }

    /**
     * Kind 1 calls manager.a() when info.b is 11. Otherwise, when info.a is 2, it starts the
     * update request with code 1234 and sets immediateUpdateStarted. Kind 2 starts one with code
     * 1298 only when info.a is 3. A SendIntentException is printed and swallowed, and the
     * checkNotNull calls throw if MainActivity.updateManager or UpdateHost.instance is null.
     */
    public final void g(com.google.android.play.core.appupdate.a_2 info) {
        switch (d) {
            case 1:
                Intrinsics.checkNotNullParameter(info, "appUpdateInfo");
                try {
                    if (info.b == 11) {
                        com.google.android.play.core.appupdate.e manager = MainActivity.updateManager;
                        Intrinsics.checkNotNull(manager);

                        manager.a();
                    } else if (info.a == 2) {
                        boolean optionsAvailable = info.a(com.google.android.play.core.appupdate.r_2.a(1)) != null;
                        // The lookup result decides two things: when it is null, an UpdateListener
                        // is registered under the manager's lock and the flag passed below is 0;
                        // otherwise no listener is added and the flag is 1.
                        if (!optionsAvailable) {
                            com.google.android.play.core.appupdate.e manager2 = MainActivity.updateManager;
                            Intrinsics.checkNotNull(manager2);
                            UpdateListener listener = new UpdateListener();
                            synchronized (manager2) {
                                manager2.b.c(listener);
                            }
                        }
                        com.google.android.play.core.appupdate.e manager3 = MainActivity.updateManager;
                        Intrinsics.checkNotNull(manager3);

                        int optionsFlag = info.a(com.google.android.play.core.appupdate.r_2.a(1)) != null ? 1 : 0;
                        UpdateHost host = UpdateHost.instance;
                        Intrinsics.checkNotNull(host);
                        com.google.android.play.core.appupdate.e.c(info, optionsFlag, host, 1234);
                        MainActivity.immediateUpdateStarted = true;
                    }

                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(info, "appUpdateInfo");
                if (info.a == 3) {
                    try {
                        com.google.android.play.core.appupdate.e manager = MainActivity.updateManager;
                        Intrinsics.checkNotNull(manager);

                        int optionsFlag = info.a(com.google.android.play.core.appupdate.r_2.a(1)) != null ? 1 : 0;
                        UpdateHost host = UpdateHost.instance;
                        Intrinsics.checkNotNull(host);
                        com.google.android.play.core.appupdate.e.c(info, optionsFlag, host, 1298);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                // Set whether or not info.a was 3 and even if sending the request failed.
                MainActivity.pendingUpdateChecked = true;
                return;
        }
    }

    /**
     * Example with 0x80FF4020: kind 17 gives 0x80 (128), 18 gives 0x20 (32), 19 gives 0x40 (64),
     * and 20 (the default) gives 0xFF (255). Kind 17 uses >>> so the top byte stays 0..255 rather
     * than sign-extending to a negative; the other kinds mask with 0xFF after >>.
     */
    public final Integer h(int value) {
        switch (d) {
            case 17:
                return value >>> 24;
            case 18:
                return value & 0xFF;
            case 19:
                return (value >> 8) & 0xFF;
            default:
                return (value >> 16) & 0xFF;
        }
    }
}
