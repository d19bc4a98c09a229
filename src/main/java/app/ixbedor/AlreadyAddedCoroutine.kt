/*
 * Each click on the added button shows the pack-added message, shows the interstitial ad only once
 * it has loaded, and logs an analytics event with the pack title and screen name.
 */
package app.ixbedor

import androidx.core.os.bundleOf
import com.synorio.app.analytics.AnalyticsHolder
import com.synorio.app.prod.R
import app.utils.asClick
import com.synorio.app.view.ixbedor.IconsDetailsActivity
import kotlinx.coroutines.flow.collect

internal class AlreadyAddedCoroutine(private val activity: IconsDetailsActivity) {

    suspend fun run() {
        val alreadyAddedFab = activity.binding.fabAdded
        alreadyAddedFab.asClick().collect {
            val message = activity.getString(R.string.label_pack_added)
            activity.showMessage(message)
            // A null ad, or one that has not finished loading, is skipped, so the click does not
            // wait for an ad.
            activity.interstitialAd?.apply {
                if (isLoaded) {
                    show()
                }
            }
            val title = activity.homeContent?.title
            val bundle = bundleOf(
                Pair("data", title),
                Pair("screen", "IconsDetailsActivity")
            )
            AnalyticsHolder.firebaseAnalytics?.logEvent("event_whatsapp_already_added", bundle)
        }
    }

}
