/*
 * Click handler for a dialog's cancel button: it dismisses the dialog and logs a battery
 * optimization cancel event tagged with the help screen name, through one shared stateless
 * instance.
 */
package app.help;

import android.content.DialogInterface;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.synorio.app.analytics.AnalyticsHolder;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class BatteryOptimizationCancelListener implements DialogInterface.OnClickListener {
    public static final BatteryOptimizationCancelListener INSTANCE = new BatteryOptimizationCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        Bundle bundle = BundleKt.bundleOf(new Pair<>("data", null), new Pair<>("screen", "HelpFragment"));
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
        // Logging is skipped while the shared analytics instance is unset, so the click still
        // dismisses the dialog without sending an event.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("event_battery_optimization_cancel_click", bundle);
        }
    }
}
