/*
 * Handles retry clicks on the error view of this fragment, acting on the error code passed in. A
 * storage-permission code requests the storage permission, and code 102 reloads statuses. Every
 * click is then logged as an analytics event.
 */
package app.ui.whatsappstatus

import android.Manifest
import com.synorio.app.analytics.AnalyticsHolder
import app.ui.binding.ErrorListBinding
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.collect
import com.synorio.app.view.whatsappstatus.WhatsAppStatusFragment

suspend fun WhatsAppStatusFragment.showErrorView(code: Int) = (getBinding() as ErrorListBinding)
    .errorView.buttonClick.collect {
        when (code) {
            WhatsAppStatusFragment.getErrorCodeStoragePermission() -> requireActivity().activityResultRegistry.register("storage_permission",
                ActivityResultContracts.RequestPermission(),
                StoragePermissionCallback(this)
            ).launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)

            // Collection is sequential, so the reload finishes before this click is logged and
            // before the next click is handled.
            102 -> getAllStatus()
        }

        // Log retry click event
        val bundle = bundleOf(
            "data" to null,
            "screen" to "WhatsAppStatusFragment"
        )
        AnalyticsHolder.firebaseAnalytics?.logEvent("event_status_retry_click", bundle)
    }
