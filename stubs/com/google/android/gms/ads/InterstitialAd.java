// Stand-in for Google Mobile Ads' InterstitialAd (ad service, not served here): keeps its unit id
// and listener, never loads, and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // no ad service: never loaded
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        // nothing to show
    }
}
