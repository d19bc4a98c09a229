/*
 * Collects clicks from the error view's button in the fragment's lifecycle scope. For each click
 * that survives debouncing, it sends a support email and logs an analytics event.
 */
package app.help

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.synorio.app.analytics.AnalyticsHolder
import app.ui.binding.ErrorScrollBinding
import com.synorio.app.view.help.HelpFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

fun HelpFragment.setUpListeners() = lifecycleScope.launch {
    val contactClick = (getBinding() as ErrorScrollBinding).errorView.buttonClick
    // Only a click followed by 300 ms of quiet passes. Two taps 100 ms apart send one email, 300
    // ms after the second tap.
    val debouncedContactClick = contactClick.debounce(300)
    debouncedContactClick.collect {
        HelpFragment.sendSupportEmail(this@setUpListeners)
        AnalyticsHolder.firebaseAnalytics?.logEvent(
            "event_help_button_click",
            bundleOf(
                "data" to null,
                "screen" to "HelpFragment"
            )
        )
    }
}
