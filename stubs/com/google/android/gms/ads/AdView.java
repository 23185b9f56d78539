/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. An ad service is not
 * rebuilt: every load answers as a service with no ad to give, and nothing is shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner that never gets an ad, so it stays hidden. */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
