// Stand-in for the Google Mobile Ads SDK interface InitializationStatus. No network: a load always succeeds; callbacks are posted to the main thread.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
