// Stand-in for Google Mobile Ads' AdListener (ad service, not served here): ad events, all empty
// by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
