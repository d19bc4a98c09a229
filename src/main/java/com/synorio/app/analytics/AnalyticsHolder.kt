package com.synorio.app.analytics

import com.google.firebase.analytics.FirebaseAnalytics

/** The app's one analytics instance, set by SynorioApplication; null means nothing is logged. */
object AnalyticsHolder {
    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null
}
