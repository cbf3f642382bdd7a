// Stand-in for the Google Mobile Ads SDK class ResponseInfo.
package com.google.android.gms.ads;

public class ResponseInfo {
    /**
     * A fixed name is returned; the SDK names the serving adapter's class.
     */
    public String getMediationAdapterClassName() {
        return "stand-in";
    }
}
