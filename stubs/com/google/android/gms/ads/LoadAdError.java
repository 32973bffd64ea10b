// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad server, blank ads.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
