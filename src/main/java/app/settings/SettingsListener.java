/*
 * An ApiClient that can be reset or given a SettingsSnapshot to apply.
 */
package app.settings;

import gms.api.internal.ApiClient;

import snapshots.SettingsSnapshot;

public interface SettingsListener extends ApiClient {

    void reset();

    void apply(SettingsSnapshot settingsSnapshot);

}
