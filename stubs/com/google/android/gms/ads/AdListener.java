// Stand-in for Google Mobile Ads' AdListener (ad service, not served here): the closed event, empty
// by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
