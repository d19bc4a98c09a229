/*
 * Handles the close button: each debounced tap finishes the activity, then logs a close analytics
 * event if analytics is set up.
 */
package app.ui.whatsappdetails

import androidx.core.os.bundleOf
import com.synorio.app.analytics.AnalyticsHolder
import app.utils.asClick
import com.synorio.app.view.whatsappdetails.WhatsAppDetailsActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce

internal suspend fun WhatsAppDetailsActivity.closeButtonClickHandler() {
    val button = binding.btnClose
    // A tap passes only after 300 ms with no newer tap, so a burst of taps closes once.
    button.asClick().debounce(300L).collect {
        finish()
        AnalyticsHolder.firebaseAnalytics?.logEvent(
            "event_whatsapp_status_close_click",
            bundleOf("data" to null, "screen" to "WhatsAppDetailsActivity")
        )
    }
}
