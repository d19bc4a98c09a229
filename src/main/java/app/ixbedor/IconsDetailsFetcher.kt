/*
 * Loads the icons for the activity's current content and mirrors the load state on screen. fetch
 * parses a sticker pack from the content, then starts fetchAllIcons on the view model's scope on
 * the IO dispatcher, passing a state flow seeded with LOADING. It then collects that flow in the
 * caller's coroutine through StatusCollector. LOADING shows the indicator, ERROR hides it, and
 * SUCCESS inserts the pack.
 */
package app.ixbedor

import androidx.lifecycle.viewModelScope
import com.synorio.app.Resource
import com.synorio.app.ResourceStatus
import com.synorio.app.model.HomeContentModel
import app.model.StickerPack
import com.synorio.app.view.ixbedor.IconsDetailsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

internal class IconsDetailsFetcher(private val activity: IconsDetailsActivity) {
    suspend fun fetch() {
        // Missing content or a pack that cannot be parsed ends the fetch before any loading
        // indicator is shown.
        val contentModel = activity.homeContent ?: return

        val viewModel = activity.viewModel
        val stickerPack = viewModel.parseStickerPack(contentModel) ?: return

        val weakRef = WeakReference(activity)
        val stateFlow = MutableStateFlow(Resource(ResourceStatus.LOADING, null, null))
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            IconsDetailsViewModel.fetchAllIcons(viewModel, contentModel, weakRef, stickerPack, stateFlow)
        }

        val statusCollector = StatusCollector(stickerPack, contentModel, this)
        // A StateFlow never completes, so this collect keeps fetch suspended until the caller's
        // coroutine is cancelled.
        stateFlow.collect(statusCollector)
    }


    private class StatusCollector(
        private val stickerPack: StickerPack,
        homeModel: HomeContentModel,
        private val fetcher: IconsDetailsFetcher
    ) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            when {
                value.status == ResourceStatus.LOADING -> {
                    fetcher.activity.showLoading()
                }
                value.status == ResourceStatus.ERROR -> {
                    fetcher.activity.hideLoading()
                }
                value.status == ResourceStatus.SUCCESS -> {
                    IconsDetailsActivity.insertIcons(fetcher.activity, stickerPack)
                }
            }
        }
    }
}
