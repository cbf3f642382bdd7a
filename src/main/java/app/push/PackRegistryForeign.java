/*
 * Keeps five untyped slots: styles, boughtStyles, paidStyles, packs and listeners. One of several
 * constructors fills them, and one matching method reads them later. Each build method casts the
 * slots to the types of the object it creates and gathers the name of every required slot that is
 * null into one IllegalStateException message; otherwise it returns the new object. The slots
 * carry no types, so a builder or requestToken used on a holder filled for another purpose fails
 * with ClassCastException. requestToken turns its slots into a Firebase instance-ID token request
 * bundle, sends it and returns the chained token task.
 */
package app.push;

import kotlin.jvm.internal.Intrinsics;
import android.accounts.Account;
import android.content.ComponentName;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import billing.BillingData;
import billing.BillingProduct;
import com.google.firebase.iid.FirebaseInstanceId;
import com.calnebex.beatloop.BeatLoop;
import com.calnebex.beatloop.ext.Pack;
import com.calnebex.beatloop.ext.Style;
import events.ListenerList;
import h4.g_2;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import k5.h;
import l5.i_2;
import app.premium.PackPurchaseListener;
import billing.model.PurchaseType;
import s5.s_2;
import u3.q_2;
import w4.c1_2;
import w4.d1_2;
import w4.e0_2;
import w4.f0_2;
import w4.g0;
import w4.g1_2;
import w4.h1_2;
import w4.i0_2;
import w4.i1_2;
import w4.j1_2;
import w4.l0_2;
import w4.p1_2;
import w4.u0;
import y9.l_2;
import z2.f_2;
import z2.k_2;

/**
 * The library members of the shrinker-merged PackRegistry (Firebase instance id, crash report builders).
 * Out of the build (README): kept here unchanged so that PackRegistry holds only the pack registry.
 */
final class PackRegistryForeign {
    /**
     * Fills the slots for requestToken, which casts them back in this same order; settings is
     * later handed to the completion listener there.
     */
    public PackRegistry(FirebaseInstanceId firebaseInstanceId, String appId, String sender, String scope, i_2 settings) {
        this.styles = firebaseInstanceId;
        this.boughtStyles = appId;
        this.paidStyles = sender;
        this.packs = scope;
        this.listeners = settings;
    }

    /**
     * Needs styles, boughtStyles, paidStyles and packs; listeners may be null. With boughtStyles
     * and packs unset, the message reads "Missing required properties: type device".
     */
    public final e0_2 buildEvent() {
        // Names are appended in slot order, styles through packs, so the message lists them in
        // that order for any combination; an empty string means every required slot is set.
        String missing = this.styles == null ? " timestamp" : "";
        if (this.boughtStyles == null) {
            missing = missing.concat(" type");
        }
        if (this.paidStyles == null) {
            missing = androidx.activity.result.b_2.j(missing, " app");
        }
        if (this.packs == null) {
            missing = androidx.activity.result.b_2.j(missing, " device");
        }
        if (missing.isEmpty()) {
            // listeners goes in even when null, because buildEvent never checks it.
            return new e0_2((Long) this.styles, (String) this.boughtStyles, (h1_2) this.paidStyles, (i1_2) this.packs, (j1_2) this.listeners);
        }
        // Each missing name carries its own leading space, so the names stay separated after the
        // colon.
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * Only styles and listeners are checked; the other three slots may be null.
     */
    public final f0_2 buildExecutionConfig() {
        // The labels differ from the slot names: styles is reported as execution and listeners as
        // uiOrientation. packs and listeners are cast to Boolean and Integer, so slots holding
        // other types fail here with ClassCastException.
        String missing = this.styles == null ? " execution" : "";
        if (this.listeners == null) {
            missing = missing.concat(" uiOrientation");
        }
        if (missing.isEmpty()) {
            return new f0_2((g1_2) this.styles, (p1_2) this.boughtStyles, (p1_2) this.paidStyles, (Boolean) this.packs, (Integer) this.listeners);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * Only packs and listeners are checked; the other three slots may be null.
     */
    public final g0 buildSignal() {
        // The first check is on packs rather than styles, so with packs and listeners both null
        // the message reads "Missing required properties: signal binaries".
        String missing = this.packs == null ? " signal" : "";
        if (this.listeners == null) {
            missing = missing.concat(" binaries");
        }
        if (missing.isEmpty()) {
            return new g0((p1_2) this.styles, (c1_2) this.boughtStyles, (u0) this.paidStyles, (d1_2) this.packs, (p1_2) this.listeners);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * Checks styles, paidStyles and listeners; boughtStyles and packs may be null.
     */
    public final i0_2 buildFrame() {
        // With all three checked slots null the message reads "Missing required properties: type
        // frames overflowCount"; the unchecked boughtStyles and packs go in as they are.
        String missing = this.styles == null ? " type" : "";
        if (this.paidStyles == null) {
            missing = missing.concat(" frames");
        }
        if (this.listeners == null) {
            missing = androidx.activity.result.b_2.j(missing, " overflowCount");
        }
        if (missing.isEmpty()) {
            return new i0_2((String) this.styles, (String) this.boughtStyles, (p1_2) this.paidStyles, (c1_2) this.packs, (Integer) this.listeners);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * Checks every slot except paidStyles, which may be null.
     */
    public final l0_2 buildSymbol() {
        // The four checked slots are reported as pc, symbol, offset and importance, in slot order.
        String missing = this.styles == null ? " pc" : "";
        if (this.boughtStyles == null) {
            missing = missing.concat(" symbol");
        }
        if (this.packs == null) {
            missing = androidx.activity.result.b_2.j(missing, " offset");
        }
        if (this.listeners == null) {
            missing = androidx.activity.result.b_2.j(missing, " importance");
        }
        if (missing.isEmpty()) {
            return new l0_2((Long) this.styles, (String) this.boughtStyles, (String) this.paidStyles, (Long) this.packs, (Integer) this.listeners);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * Works only on a registry filled by the five-argument constructor, whose slots hold the
     * instance, appId, sender, scope and settings in that order.
     */
    public final q_2 requestToken() {
        // These casts are the only link to the five-argument constructor; a holder filled by
        // another constructor fails at the first mismatched cast.
        FirebaseInstanceId firebaseInstanceId = (FirebaseInstanceId) this.styles;
        String appId = (String) this.boughtStyles;
        String sender = (String) this.paidStyles;
        String scope = (String) this.packs;
        i_2 settings = (i_2) this.listeners;
        y4.b_2 firebaseInstanceIdInternal = firebaseInstanceId.d;
        // getClass dereferences the instance's field d, so a null there fails here before any
        // bundle is built.
        firebaseInstanceIdInternal.getClass();
        Bundle bundle = new Bundle();
        // sender fills both the sender and subtype keys, and the appId slot goes under appid.
        bundle.putString("scope", scope);
        bundle.putString("sender", sender);
        bundle.putString("subtype", sender);
        bundle.putString("appid", appId);
        g_2 firebaseApp = (g_2) firebaseInstanceIdInternal.b;
        firebaseApp.a();
        bundle.putString("gmp_app_id", firebaseApp.c.b);
        bundle.putString("gmsv", Integer.toString(((l5.e) firebaseInstanceIdInternal.c).i()));
        bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
        bundle.putString("app_ver", ((l5.e) firebaseInstanceIdInternal.c).a());
        bundle.putString("app_ver_name", ((l5.e) firebaseInstanceIdInternal.c).d());
        bundle.putString("firebase-app-name-hash", firebaseInstanceIdInternal.i());
        try {
            if (false) {
                throw (InterruptedException) null;
            }
            String authToken = ((o5.a_2) l_2.d(((o5.d_2) (o5.e) firebaseInstanceIdInternal.g).e())).a;
            // A missing or failed auth token is only logged; the request still goes out, just
            // without that header.
            if (!TextUtils.isEmpty(authToken)) {
                bundle.putString("Goog-Firebase-Installations-Auth", authToken);
            } else {
                Log.w("FirebaseInstanceId", "FIS auth token is empty");
            }
        } catch (ExecutionException | InterruptedException e) {
            // The catch logs and carries on, so the bundle is still sent; unlike the empty-token
            // case it logs at error level together with the exception.
            Log.e("FirebaseInstanceId", "Failed to get FIS auth token", e);
        }
        bundle.putString("cliv", "fiid-21.1.0");
        h heartbeatProvider = (h) ((n5.c_2) firebaseInstanceIdInternal.f_3).get();
        h6.b_2 userAgentPublisher = (h6.b_2) ((n5.c_2) firebaseInstanceIdInternal.e).get();
        // Both client headers are added only when both providers exist and the heartbeat code
        // isn't NONE.
        if (heartbeatProvider != null && userAgentPublisher != null) {
            k5.g_2 heartbeatCode = ((k5.d_2) heartbeatProvider).a();
            if (heartbeatCode != k5.g_2.NONE) {
                bundle.putString("Firebase-Client-Log-Type", Integer.toString(heartbeatCode.getCode()));
                bundle.putString("Firebase-Client", userAgentPublisher.a());
            }
        }
        q_2 rpcTask = firebaseInstanceIdInternal.g(((v2.b_2) firebaseInstanceIdInternal.d).a(bundle));
        // tokenRequest takes the instance, sender, scope and appId in that order, which is not the
        // slot order.
        s_2 tokenRequest = new s_2(firebaseInstanceId, sender, scope, appId);
        q_2 tokenTask = rpcTask.l(firebaseInstanceId.a, tokenRequest);
        // Runnable::run as the executor makes the l5.h listener run on whichever thread completes
        // tokenTask, with no handoff to another thread.
        tokenTask.d(Runnable::run, new l5.h(firebaseInstanceId, settings));
        // The caller gets the chained token task, not the raw request task.
        return tokenTask;
    }

    /**
     * No checks here: any slot may be null, and each cast must match what the filling constructor
     * stored.
     */
    public final q5.a_2 buildResponse() {
        return new q5.a_2((String) this.styles, (String) this.boughtStyles, (String) this.paidStyles, (q5.b_2) this.packs, (q5.d_2) this.listeners);
    }

    /**
     * No checks here: any slot may be null, and each cast must match what the filling constructor
     * stored.
     */
    public final f_2 buildCredentials() {
        return new f_2((Account) this.styles, (n.c_2) this.boughtStyles, (String) this.paidStyles, (String) this.packs, (r3.a_2) this.listeners);
    }

    // moved out of PackRegistry(int kind)
    PackRegistryForeign(int kind) {
        // Any kind other than 4 returns with all five slots null, so every checked builder would
        // report each of its required names as missing.
        if (kind != 4) {
            return;
        }
        // Kind 4 fills only listeners, so the other four slots stay null.
        this.listeners = r3.a_2.b;
    }

    /**
     * The service, callback and component name take the middle three slots, and listeners is set
     * to null.
     */
    public PackRegistry(a.e service, m.a_2 callback, ComponentName componentName) {
        // styles gets a fresh Object of its own, distinct from every other instance.
        this.styles = new Object();
        this.boughtStyles = service;
        this.paidStyles = callback;
        this.packs = componentName;
        this.listeners = null;
    }

    /**
     * Copies all five values back, so they can be changed and rebuilt with buildEvent.
     */
    public PackRegistry(e0_2 event) {
        // Slots take fields a to e in the same order buildEvent passes them, so building, copying
        // back and rebuilding carries the same five values.
        this.styles = event.a;
        this.boughtStyles = event.b;
        this.paidStyles = event.c;
        this.packs = event.d;
        this.listeners = event.e;
    }

    /**
     * Copies all five values back, so they can be changed and rebuilt with buildExecutionConfig.
     */
    public PackRegistry(f0_2 config) {
        // Slots take fields a to e in the same order buildExecutionConfig passes them to f0_2.
        this.styles = config.a;
        this.boughtStyles = config.b;
        this.paidStyles = config.c;
        this.packs = config.d;
        this.listeners = config.e;
    }
}
