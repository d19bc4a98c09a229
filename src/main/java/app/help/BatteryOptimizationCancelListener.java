package app.help;

import android.content.DialogInterface;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.app.core.analytics.AnalyticsHolder;

import e.b.k.k_2;

import k.f_2;

public final class BatteryOptimizationCancelListener implements DialogInterface.OnClickListener {
    /**
     * It holds no state, so one shared instance serves every dialog.
     */
    public static final BatteryOptimizationCancelListener INSTANCE = new BatteryOptimizationCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        Bundle bundle = k_2.i_2.h(new f_2<>("data", null), new f_2<>("screen", "HelpFragment"));
        // When analytics is not set up, the event is dropped, but the dialog still closes.
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.a.e(null, "event_battery_optimization_cancel_click", bundle, false, true, null);
        }
    }
}
