// Stand-in for the Google Mobile Ads SDK class LoadAdError. No network: a load always succeeds; callbacks are posted to the main thread.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
