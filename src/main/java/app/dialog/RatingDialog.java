/*
 * Opens EstimateActivity unless the stored isEstimate flag is set. Passing force as true opens it
 * whatever the flag says.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;

import com.calnebex.beatloop.activities.EstimateActivity;

import app.premium.SettingsStore;

/**
 * Asks for a store rating through EstimateActivity; once the user has rated, only a forced request
 * asks again.
 */
public final class RatingDialog {
    public static void show(Context context, boolean force) {
        if (SettingsStore.isEstimate && !force) return;
        context.startActivity(new Intent(context, EstimateActivity.class));
    }
}
