/*
 * Collects the WhatsApp status flow from the view model and renders each emission on this
 * fragment. The producer runs on the IO dispatcher through flowOn, while this collector stays in
 * the caller's context, so the UI calls below run there. A LOADING emission shows the activity's
 * loading indicator. ERROR and SUCCESS first clear that state, then show the storage error or fill
 * the status adapter. An empty result shows an error with code 102, which the retry handler maps
 * back to this function.
 */
package app.ui.whatsappstatus

import com.synorio.app.prod.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import java.lang.ref.WeakReference
import com.synorio.app.ResourceStatus
import app.base.BaseActivity
import com.synorio.app.view.whatsappstatus.WhatsAppStatusFragment

/**
 * Will handle WhatsApp status files data fetching from a folder.
 * */
suspend fun WhatsAppStatusFragment.getAllStatus() {
    // The view model must be set before this runs; a null one throws IllegalStateException with
    // the message "viewModel".
    checkNotNull(viewModel) { "viewModel" }.getWhatsAppStatusModel(
        WeakReference(requireContext())
    ).flowOn(Dispatchers.IO).collect { response ->
        when (response.status) {
            ResourceStatus.LOADING -> (activity as BaseActivity<*>).showLoading()
            ResourceStatus.ERROR, ResourceStatus.SUCCESS -> {
                if (response.status == ResourceStatus.ERROR) {
                    // This is an error, show the error view.
                    clearActivityState()
                    // The storage-permission error code makes the retry button request storage
                    // permission instead of reloading.
                    WhatsAppStatusFragment.showError(this, getString(R.string.error_storage), WhatsAppStatusFragment.getErrorCodeStoragePermission())
                }

                if (response.status == ResourceStatus.SUCCESS) {
                    clearActivityState()
                    val statusItems = response.data
                    if (statusItems == null || statusItems.isEmpty()) {
                        // No statuses found.
                        WhatsAppStatusFragment.showError(this, getString(R.string.error_no_status_found), 102)
                    } else {
                        // Statuses found, show and update list in a view.
                        WhatsAppStatusFragment.hideError(this)
                        // The adapter's list is replaced in full and redrawn with
                        // notifyDataSetChanged, so no stale entries remain.
                        with(checkNotNull(statusAdapter) { "adapter" }) {
                            items.clear()
                            items.addAll(statusItems)
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
}
