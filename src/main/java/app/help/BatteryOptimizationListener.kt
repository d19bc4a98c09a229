/*
 * Handles a dialog button click by opening the system battery optimization settings for a result,
 * which goes to HelpResultHandler. If no activity can show that screen, an error snackbar is shown
 * on the host BaseActivity instead. An analytics event is logged after every click, whatever the
 * outcome.
 */
package app.help

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.synorio.app.analytics.AnalyticsHolder
import app.base.BaseActivity
import com.synorio.app.prod.R
import com.synorio.app.view.help.HelpFragment

class BatteryOptimizationListener(context: Context, private val fragment: HelpFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        try {
            // Registers through the activity's key-based registry, not the fragment's
            // registerForActivityResult, so the launcher can be created at click time.
            val launcher = fragment.requireActivity().activityResultRegistry.register("battery_optimization_settings",
                ActivityResultContracts.StartActivityForResult(),
                HelpResultHandler(fragment)
            )
            // The settings action exists only from API 23, so on older devices nothing is
            // launched.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                launcher.launch(Intent().apply {
                    action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                }, null)
            }
        } catch (t: ActivityNotFoundException) {
            // Reached when no installed activity resolves the settings intent.
            val errorMessage = fragment.getString(R.string.error_settings_battery)
            (fragment.activity as BaseActivity<*>).showErrorSnackbar(errorMessage, null)
        }
        // Runs after the try block, so it is logged on success, on failure and on older API levels
        // alike.
        AnalyticsHolder.firebaseAnalytics?.logEvent(
            "event_battery_optimization_ok_click",
            bundleOf(
                "data" to null,
                "screen" to "HelpFragment"
            )
        )
    }
}
