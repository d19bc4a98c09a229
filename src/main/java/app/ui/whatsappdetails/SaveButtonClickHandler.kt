/*
 * Handles the save button: each debounced tap calls saveFileToSynoRio and logs a download event;
 * collect suspends the caller until the click flow completes.
 */
package app.ui.whatsappdetails

import androidx.core.os.bundleOf
import com.synorio.app.analytics.AnalyticsHolder
import app.utils.asClick
import com.synorio.app.view.whatsappdetails.WhatsAppDetailsActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce

internal suspend fun WhatsAppDetailsActivity.saveButtonClickHandler() {
    val button = binding.btnSaveFile
    button.asClick().debounce(300L).collect {
        // Runs before logging, so if it throws, the event is not logged.
        saveFileToSynoRio()
        AnalyticsHolder.firebaseAnalytics?.logEvent(
            "event_whatsapp_status_download_click",
            bundleOf("data" to null, "screen" to "WhatsAppDetailsActivity")
        )
    }
}
