package app.ui.whatsappdetails

import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.binding.ActivityVideoPreviewBinding
import app.utils.AsClickCoroutine
import com.synorio.app.view.whatsappdetails.WhatsAppDetailsActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce

internal suspend fun WhatsAppDetailsActivity.saveButtonClickHandler() {
    val button = (binding as ActivityVideoPreviewBinding).btnSaveFile
    // A rapid series of taps triggers one save, 300 ms after the last tap.
    app.utils.AsClickCoroutine().debounce(300L).collect {
        saveStatusFile()
        // Logging is skipped when firebaseAnalytics is null.
        AnalyticsHolder.firebaseAnalytics?.logEvent(
            "event_whatsapp_status_download_click",
            bundleOf("data" to null, "screen" to "WhatsAppDetailsActivity")
        )
    }
}
