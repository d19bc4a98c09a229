// Stand-in for Google Mobile Ads' AdView (ad service, not served here): a banner view that never
// loads an ad and draws nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        // no ad service: the unit id is not used
    }

    public void setAdSize(AdSize adSize) {
        // no ad service: the size is not used
    }

    public void loadAd(AdRequest request) {
        // no ad service: nothing is loaded or drawn
    }
}
