/*
 * Forwards analytics events to a MenuHolder as Bundles, and kind picks the route. Kind 0 reads its
 * owner as a TokenRequest and sends a display name under "events" with code 2. Any other kind
 * reads its owner as a c_2 and sends the raw name, timestamp and params with code 3.
 */
package app.analytics;

import android.os.Bundle;

import androidx.activity.result.c_2;

import java.util.HashSet;
import java.util.Set;

import app.analytics2.AnalyticsEventListener;

import app.events.TokenRequest;

import app.holder.MenuHolder;

import app.premium.RewardIdentifier;

import app.text.NameMapper;

public final class EventForwarder implements AnalyticsEventListener {
    /**
     * Selects the branch in onEvent and fixes how owner is cast, so a mismatched pair throws
     * ClassCastException on the first event.
     */
    public final int kind;
    public final Object owner;

    @Override
    public final void onEvent(long timestamp, Bundle params, String origin, String method) {
        int k = this.kind;
        Object o = this.owner;

        switch (k) {
            case 0: {
                TokenRequest t = (TokenRequest) o;
                if (((Set) t.names).contains(method)) {
                    Bundle args = new Bundle();
                    HashSet set = AnalyticsEvents.reservedNames;
                    String string = NameMapper.map(method, RewardIdentifier.names, RewardIdentifier.aliases);
                    // NameMapper gives null when the name has no mapping, and then the raw method
                    // name is sent instead.
                    if (string == null) {
                        string = method;
                    }

                    args.putString("events", string);
                    ((MenuHolder) t.listener).dispatch(2, args);
                }
                break;
            }
            default: {
                if (origin != null) {
                    // Events with a null origin or a reserved name are dropped without any
                    // dispatch.
                    if (!AnalyticsEvents.reservedNames.contains(method)) {
                        Bundle args = new Bundle();
                        args.putString("name", method);
                        args.putLong("timestampInMillis", timestamp);
                        args.putBundle("params", params);
                        ((MenuHolder) ((c_2) o).c).dispatch(3, args);
                    }
                }
                break;
            }

        }
    }

    public EventForwarder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
