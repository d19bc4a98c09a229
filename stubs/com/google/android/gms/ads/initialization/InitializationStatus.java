// Stand-in for Google Mobile Ads' InitializationStatus (ad service, not served here): the status
// handed to the init listener; it carries nothing here.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
