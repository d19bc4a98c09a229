package app.ui.whatsappstatus;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.synorio.app.prod.R;
import com.synorio.app.view.whatsappstatus.WhatsAppStatusFragment;

import e.b.k.k_2;

import app.sticker.client.analytics.AnalyticsHolder;

import k.r.b.i_2;

/**
 * Tied to one fragment. The result must be a Boolean; a null one fails on unboxing and any other
 * type fails the cast.
 */
public final class StoragePermissionCallback<O> implements e.a.d.b {
    public final WhatsAppStatusFragment fragment;

    public StoragePermissionCallback(WhatsAppStatusFragment whatsAppStatusFragment) {
        this.fragment = whatsAppStatusFragment;
    }

    // Storage permission result: shows an error when denied, loads the statuses when granted; both are logged.
    @Override
    public void a(Object obj) {
        if (!((Boolean) obj).booleanValue()) {
            WhatsAppStatusFragment whatsAppStatusFragment = this.fragment;
            String message = whatsAppStatusFragment.getString(R.string.error_whatsapp_status);
            i_2.b(message, "getString(R.string.error_whatsapp_status)");
            WhatsAppStatusFragment.getErrorCodeNotFound();
            // The denial is reported with error code 101.
            WhatsAppStatusFragment.showError(whatsAppStatusFragment, message, 101);
            Bundle bundle = k_2.i_2.h(new k.f_2("data", null), new k.f_2("screen", "WhatsAppStatusFragment"));
            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
            // The event is only logged once AnalyticsHolder.firebaseAnalytics has been set. Before
            // that the denial is still shown, but nothing is logged.
            if (firebaseAnalytics != null) {
                firebaseAnalytics.a.e(null, "event_storage_permission_denied", bundle, false, true, null);
                return;
            }
            return;
        }
        // Statuses are loaded before they are shown.
        WhatsAppStatusFragment.loadStatuses(this.fragment);
        WhatsAppStatusFragment.showStatuses(this.fragment);
        Bundle bundle2 = k_2.i_2.h(new k.f_2("data", null), new k.f_2("screen", "WhatsAppStatusFragment"));
        FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.firebaseAnalytics;
        // The event is only logged once AnalyticsHolder.firebaseAnalytics has been set.
        if (firebaseAnalytics2 != null) {
            firebaseAnalytics2.a.e(null, "event_storage_permission_granted", bundle2, false, true, null);
        }
    }
}
