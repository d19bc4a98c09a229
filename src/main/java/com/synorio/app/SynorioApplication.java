/*
 * Initializes process-wide singletons when the application starts. It stores the database and
 * analytics instances in static fields, then starts the Mobile Ads SDK with AdSettings.INSTANCE as
 * its completion listener.
 */
package com.synorio.app;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.core.common.ads.AdSettings;
import com.synorio.app.analytics.AnalyticsHolder;
import com.synorio.app.data.AppDatabase;

public final class SynorioApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The application context is used so that these long-lived static instances keep no
        // reference to an activity.
        Context applicationContext = getApplicationContext();
        AppDatabase.database = AppDatabase.build(applicationContext);
        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext);

        MobileAds.initialize(applicationContext, AdSettings.INSTANCE);
    }
}
