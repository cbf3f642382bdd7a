// Stand-in for the Google Mobile Ads SDK class ResponseInfo. No network: a load always succeeds; callbacks are posted to the main thread.
package com.google.android.gms.ads;

public class ResponseInfo {
    public String getMediationAdapterClassName() {
        return "stand-in";
    }
}
