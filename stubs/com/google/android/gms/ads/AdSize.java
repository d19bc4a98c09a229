// Stand-in for Google Mobile Ads' AdSize (ad service, not served here): the banner size constant.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
