/*
 * Turns parsed layout descriptions into transition sets. buildTransitions makes three passes. It
 * builds visibility transitions from fromItems, then change transitions from fromItems when
 * toItems is also given, then visibility transitions from toItems. Each transition targets the
 * view id that ViewIdProvider returns for the item's id. The two create methods recurse through
 * grouped descriptions and read every number, interpolator and edge through the k9.f_2 resolver.
 * The context is used only for display metrics when a slide distance is converted to pixels.
 */
package app.ui4;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.DisplayMetrics;

import app.json.parse.a1_2;
import app.json.parse.b1_2;
import app.json.parse.bb_2;
import app.json.parse.e2_2;
import app.json.parse.i2_2;
import app.json.parse.j2_2;
import app.json.parse.k2_2;
import app.json.parse.p4_2;
import app.json.parse.s0_2;
import app.json.parse.sc;
import app.json.parse.t_2;
import app.json.parse.tc;
import app.json.parse.x0_2;
import app.json.parse.y0_2;
import app.json.parse.z0;
import app.json.parse.z3_2;

import java.util.ArrayList;
import java.util.List;

public final class TransitionBuilder {
    public final Context context;
    public final ViewIdProvider viewIdProvider;

    public TransitionBuilder(Context context, ViewIdProvider viewIdProvider) {
        y9.l_2.k(context, "context");
        y9.l_2.k(viewIdProvider, "viewIdProvider");
        this.context = context;
        this.viewIdProvider = viewIdProvider;
    }

    /**
     * A j2_2 becomes a v0.u_2 set with one recursively built child per nested description; an
     * empty list gives an empty set. An i2_2 becomes a v0.g_2 whose d, c and interpolator are read
     * from b. Any other type throws r_2.
     */
    public static v0.p createChangeTransition(k2_2 changeData, k9.f_2 resolver) {
        Object result;

        if (changeData instanceof j2_2) {
            v0.u_2 set = new v0.u_2();
            for (k2_2 transition : (List<k2_2>) ((j2_2) changeData).b.a) {
                set.J(createChangeTransition(transition, resolver));
            }
            result = set;
        } else {
            if (!(changeData instanceof i2_2)) {
                throw new androidx.fragment.app.r_2((androidx.activity.result.b_2) null);
            }
            result = new v0.g_2();
            v0.g_2 transition = (v0.g_2) result;
            i2_2 boundsChange = (i2_2) changeData;
            // Resolved values arrive as Number, and longValue() drops any fraction, so 250.7
            // becomes 250.
            transition.d = ((Number) boundsChange.b.a.a(resolver)).longValue();
            e2_2 boundsData = boundsChange.b;
            transition.c = ((Number) boundsData.c.a(resolver)).longValue();
            s0_2 interpolator = (s0_2) boundsData.b.a(resolver);
            transition.e_3 = (TimeInterpolator) q6.b_2.m(interpolator);
        }
        return (v0.p) result;
    }

    public final v0.u_2 buildTransitions(pa.d_2 fromItems, pa.d_2 toItems, k9.f_2 resolver) {
        y9.l_2.k(resolver, "resolver");
        v0.u_2 set = new v0.u_2();
        set.L(0);

        if (fromItems != null) {
            ArrayList items = new ArrayList();
            pa.c_2 it = new pa.c_2(fromItems);
            while (true) {
                boolean hasNext = it.hasNext();

                if (!hasNext) {
                    break;
                }
                t_2 item = (t_2) it.next();
                String id = item.a().getId();
                b1_2 visibility = item.a().t();
                // Items without an id or without a t() description are skipped and get no
                // transition in this pass.
                if (id != null && visibility != null) {
                    // This pass passes mode 2 and the last pass mode 1; the value reaches P on
                    // every leaf transition built from the description.
                    v0.p transition = createVisibilityTransition(visibility, 2, resolver);
                    transition.b(viewIdProvider.getViewId(id));
                    items.add(transition);
                }
            }
            // Each pass hands its own list to h4.a_2.P with the same set, in the order of the
            // three passes.
            h4.a_2.P(set, items);
        }

        // Change transitions need both lists to be non-null, but they are built from fromItems
        // only, using each item's u().
        if (fromItems != null && toItems != null) {
            ArrayList items = new ArrayList();
            pa.c_2 iterator = new pa.c_2(fromItems);
            while (iterator.hasNext()) {
                t_2 item = (t_2) iterator.next();
                String id = item.a().getId();
                k2_2 changeData = item.a().u();
                if (id != null && changeData != null) {
                    v0.p transition = createChangeTransition(changeData, resolver);
                    transition.b(viewIdProvider.getViewId(id));
                    items.add(transition);
                }
            }
            h4.a_2.P(set, items);
        }

        if (toItems != null) {
            ArrayList items = new ArrayList();
            pa.c_2 iterator = new pa.c_2(toItems);
            while (iterator.hasNext()) {
                t_2 item = (t_2) iterator.next();
                String id = item.a().getId();
                b1_2 visibility = item.a().q();
                if (id != null && visibility != null) {
                    v0.p transition = createVisibilityTransition(visibility, 1, resolver);
                    transition.b(viewIdProvider.getViewId(id));
                    items.add(transition);
                }
            }
            h4.a_2.P(set, items);
        }

        return set;
    }

    /**
     * Recursively builds a visibility transition. The same mode is passed to P on every leaf, so
     * all parts of a group share it.
     */
    public final v0.p createVisibilityTransition(b1_2 visibility, int mode, k9.f_2 resolver) {
        Object transition = null;

        if (visibility instanceof z0) {
            v0.u_2 set = new v0.u_2();
            for (b1_2 child : (List<b1_2>) ((z0) visibility).b.a) {
                v0.p childTransition = createVisibilityTransition(child, mode, resolver);
                // Before each child is added, K receives the larger of the set's current d and
                // that child's c + d. For example, a child with c 150 and d 100 gives 250 unless
                // set.d is already larger. The change path's sets get no such call.
                set.K(Math.max(set.d, childTransition.c + childTransition.d));
                set.J(childTransition);
            }
            transition = set;
        } else if (visibility instanceof x0_2) {
            x0_2 fadeVisibility = (x0_2) visibility;
            // The constructor value comes from b.a and is narrowed from double to float.
            float alpha = (float) ((Number) fadeVisibility.b.a.a(resolver)).doubleValue();
            y7.g_2 fade = new y7.g_2(alpha);
            fade.P(mode);
            p4_2 fadeData = fadeVisibility.b;
            // For this type d comes from b.b and c from b.d; each subtype reads these from
            // different fields.
            fade.d = ((Number) fadeData.b.a(resolver)).longValue();
            fade.c = ((Number) fadeData.d.a(resolver)).longValue();
            fade.e_3 = (TimeInterpolator) q6.b_2.m((s0_2) fadeData.c.a(resolver));
            transition = fade;
        } else if (visibility instanceof y0_2) {
            y0_2 scaleVisibility = (y0_2) visibility;
            // The three y7.k_2 constructor arguments come from b.e, b.c and b.d, in that order.
            float scaleOut = (float) ((Number) scaleVisibility.b.e.a(resolver)).doubleValue();
            bb_2 scaleData = scaleVisibility.b;
            float minimum = (float) ((Number) scaleData.c.a(resolver)).doubleValue();
            float maximum = (float) ((Number) scaleData.d.a(resolver)).doubleValue();
            y7.k_2 powerTransition = new y7.k_2(scaleOut, minimum, maximum);
            powerTransition.P(mode);
            powerTransition.d = ((Number) scaleData.a.a(resolver)).longValue();
            powerTransition.c = ((Number) scaleData.f.a(resolver)).longValue();
            powerTransition.e_3 = (TimeInterpolator) q6.b_2.m((s0_2) scaleData.b.a(resolver));
            transition = powerTransition;
        } else {
            if (!(visibility instanceof a1_2)) {
                // Any visibility description type other than the four handled here throws r_2.
                throw new androidx.fragment.app.r_2((androidx.activity.result.b_2) null);
            }
            Object slideCompanion = y7.p.E;
            a1_2 slideVisibility = (a1_2) visibility;
            z3_2 distance = slideVisibility.b.a;
            // -1 is passed on when the description has no distance. Otherwise h3.g_2.x0 converts
            // the distance using this context's display metrics.
            int pixels = -1;

            if (distance != null) {
                DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
                pixels = h3.g_2.x0(distance, metrics, resolver);
            }

            tc slideData = slideVisibility.b;
            // Edge as android.view.Gravity value
            int gravity;
            // An edge other than the four listed throws r_2, and a null edge makes the switch
            // throw NullPointerException.
            switch ((sc) slideData.c.a(resolver)) {
                case LEFT:
                    gravity = 3;
                    break;
                case TOP:
                    gravity = 48;
                    break;
                case RIGHT:
                    gravity = 5;
                    break;
                case BOTTOM:
                    gravity = 80;
                    break;
                default:
                    throw new androidx.fragment.app.r_2((androidx.activity.result.b_2) null);
            }
            y7.p slide = new y7.p(pixels, gravity);
            slide.P(mode);
            slide.d = ((Number) slideData.b.a(resolver)).longValue();
            // For a slide, d comes from b.b and c from b.e.
            slide.c = ((Number) slideData.e.a(resolver)).longValue();
            slide.e_3 = (TimeInterpolator) q6.b_2.m((s0_2) slideData.d.a(resolver));
            transition = slide;
        }
        return (v0.p) transition;
    }
}
