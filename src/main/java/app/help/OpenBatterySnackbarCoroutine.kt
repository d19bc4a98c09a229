/*
 * Collects clicks on the binding's okActionText in the fragment's lifecycle scope and shows the
 * battery optimization dialog for each. Collection, and with it the click listener, ends when that
 * scope or the returned Job is cancelled.
 */
package app.help

import androidx.lifecycle.lifecycleScope
import app.ui.binding.ErrorScrollBinding
import app.utils.asClick
import com.synorio.app.view.help.HelpFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

fun HelpFragment.openBatterySnackbar() = lifecycleScope.launch {
    val okActionView = (getBinding() as ErrorScrollBinding).okActionText
    val okActionClick = okActionView.asClick()
    okActionClick.collect {
        HelpFragment.showBatteryOptimizationDialog(this@openBatterySnackbar)
    }
}
