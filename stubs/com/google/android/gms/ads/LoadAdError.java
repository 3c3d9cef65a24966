// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served here.
// Ads load nothing here: every load ends in a LoadAdError made by noFill().
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /** The error that every load reports: the stand-in serves no ads. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No ad: ads are not available in this build",
                "com.google.android.gms.ads", null, new ResponseInfo());
    }
}
