/*
 * Each click emitted by the download button starts an icon fetch, then logs an analytics event
 * with the pack title and screen name.
 */
package app.ixbedor

import androidx.core.os.bundleOf
import com.synorio.app.analytics.AnalyticsHolder
import app.utils.asClick
import com.synorio.app.view.ixbedor.IconsDetailsActivity
import kotlinx.coroutines.flow.collect

internal class AddToWhatsAppCoroutine(private val activity: IconsDetailsActivity) {

    suspend fun run() {
        val addToWhatsAppFab = activity.binding.fabDownload
        addToWhatsAppFab.asClick().collect {
            IconsDetailsActivity.fetchIcons(activity)
            // The title is null when homeContent is absent, and the event is still logged with it.
            val title = activity.homeContent?.title

            val bundle = bundleOf(
                Pair("data", title),
                Pair("screen", "IconsDetailsActivity")
            )
            AnalyticsHolder.firebaseAnalytics?.logEvent("event_add_to_whatsapp", bundle)
        }

    }
}
