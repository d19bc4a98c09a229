/*
 * Handles the Boolean result of a storage permission request for the WhatsAppStatusFragment it
 * holds, calling the fragment's static helpers to show errors and load statuses. Each outcome logs
 * a Firebase event with the same two-key bundle, through a shared analytics reference that may not
 * be set.
 */
package app.ui.whatsappstatus;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.synorio.app.prod.R;
import com.synorio.app.view.whatsappstatus.WhatsAppStatusFragment;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.os.BundleKt;

import com.synorio.app.analytics.AnalyticsHolder;

import kotlin.Pair;

public final class StoragePermissionCallback<O> implements ActivityResultCallback<O> {
    public final WhatsAppStatusFragment fragment;

    public StoragePermissionCallback(WhatsAppStatusFragment whatsAppStatusFragment) {
        this.fragment = whatsAppStatusFragment;
    }

    // Storage permission result: shows an error when denied, loads the statuses when granted; both are logged.
    @Override
    public void onActivityResult(Object granted) {
        // The result must be a Boolean; a null would fail on unboxing with a NullPointerException.
        if (!((Boolean) granted).booleanValue()) {
            WhatsAppStatusFragment whatsAppStatusFragment = this.fragment;
            String message = whatsAppStatusFragment.getString(R.string.error_whatsapp_status);
            // The error carries the storage-permission error code along with the message text.
            WhatsAppStatusFragment.showError(whatsAppStatusFragment, message, WhatsAppStatusFragment.getErrorCodeStoragePermission());
            Bundle bundle = BundleKt.bundleOf(new Pair<>("data", null), new Pair<>("screen", "WhatsAppStatusFragment"));
            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
            // When no analytics instance is set, the event is dropped without error.
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("event_storage_permission_denied", bundle);
            }
            return;
        }
        // The error view is hidden before the statuses load, so a load that ends at once can
        // still show its own error.
        WhatsAppStatusFragment.hideError(this.fragment);
        WhatsAppStatusFragment.loadStatuses(this.fragment);
        Bundle bundle2 = BundleKt.bundleOf(new Pair<>("data", null), new Pair<>("screen", "WhatsAppStatusFragment"));
        FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.firebaseAnalytics;
        if (firebaseAnalytics2 != null) {
            firebaseAnalytics2.logEvent("event_storage_permission_granted", bundle2);
        }
    }
}
