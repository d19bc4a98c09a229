/*
 * Runs the view model's whitelist check flow for the current content id and reflects it on screen.
 * LOADING shows the indicator. SUCCESS hides it and, when the result is false, jumps the motion
 * layout to its end state.
 */
package app.ixbedor

import com.synorio.app.ResourceStatus
import com.synorio.app.view.ixbedor.IconsDetailsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import java.lang.ref.WeakReference

internal class LoadImageCoroutine(private val activity: IconsDetailsActivity) {

    suspend fun run() {
        val homeModel = activity.homeContent ?: return
        // Content with no bucketPath ends run before the check starts.
        val bucketPath = homeModel.bucketPath ?: return
        val viewModel = activity.viewModel
        val childId = activity.homeContent?.id
        val flow = viewModel.whitelistCheckFlow(childId, WeakReference(activity))
        flow.flowOn(Dispatchers.IO).collect { resource ->
            when {
                resource.status == ResourceStatus.LOADING -> {
                    activity.showLoading()
                }
                resource.status == ResourceStatus.SUCCESS -> {
                    activity.hideLoading()
                    // Only an explicit false moves the layout, so true or null data leaves the
                    // progress unchanged.
                    if (resource.data == false) {
                        activity.binding.contentMotionLayout.progress = 1.0f
                    }
                }
            }
        }
    }

}
