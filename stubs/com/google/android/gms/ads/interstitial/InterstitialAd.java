// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad server, blank ads.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        // Loads at once and never fails, unlike the SDK.
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    public void show(Activity activity) {
        present();
    }
}
