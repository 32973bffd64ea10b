// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad server, blank ads.
package com.google.android.gms.ads;

import android.os.SystemClock;

/** What the blank full-screen ads share: shown, one closes at once; over an hour old, it fails to show. */
public abstract class FullScreenAd {
    private static final long LIFETIME_MS = 60 * 60 * 1000;
    private final long loadedAt = SystemClock.elapsedRealtime();
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void present() {
        if (callback != null && SystemClock.elapsedRealtime() - loadedAt > LIFETIME_MS) {
            callback.onAdFailedToShowFullScreenContent(new AdError());
        } else if (callback != null) {
            callback.onAdShowedFullScreenContent();
            // The stub dismisses the ad at once; the SDK dismisses it only after the user closes
            // it.
            callback.onAdDismissedFullScreenContent();
        }
    }
}
