/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. An ad service is not
 * rebuilt: every load answers as a service with no ad to give, and nothing is shown.
 */
package com.google.android.gms.ads;

public class LoadAdError {
    /** The code a service gives when it has no ad to fill the request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final String message;

    public LoadAdError(int code, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
