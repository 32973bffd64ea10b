// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad server, blank ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The banner: with no ad server it stays a plain blank area. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here, whereas the SDK's loadAd fetches a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
