/*
 * Waits 300 ms on the calling coroutine, then starts video playback in the activity's view.
 */
package app.ui.whatsappdetails

import com.synorio.app.view.whatsappdetails.WhatsAppDetailsActivity
import kotlinx.coroutines.delay

internal suspend fun WhatsAppDetailsActivity.startAnimationAfterDelay() {
    delay(300L)
    binding.videoView.start()
}
