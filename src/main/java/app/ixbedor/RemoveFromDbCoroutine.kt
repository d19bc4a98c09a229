/*
 * Removes the current content's sticker pack through the view model on the IO dispatcher,
 * returning early when there is no content or no pack can be parsed.
 */
package app.ixbedor

import com.synorio.app.view.ixbedor.IconsDetailsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RemoveFromDbCoroutine constructor(
    private val activity: IconsDetailsActivity
) {

    suspend fun run() {
        val contentModel = activity.homeContent ?: return

        val viewModel = activity.viewModel
        val stickerPack = viewModel.parseStickerPack(contentModel) ?: return

        // Building the flow lazily keeps removeContentModelStep from being called until collect,
        // so under flowOn it runs on IO.
        val removeFlow = flow {
            emitAll(viewModel.removeContentModelStep(stickerPack))
        }
        // Emitted values are ignored; collecting only runs the removal
        removeFlow.flowOn(Dispatchers.IO).collect()
    }

}
