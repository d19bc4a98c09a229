/*
 * Inserts one sticker pack through the view model off the main thread, then hides loading and
 * enables the pack for each value emitted.
 */
package app.ixbedor

import app.model.StickerPack
import com.synorio.app.view.ixbedor.IconsDetailsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class IconsInsertCoroutine(
    private val activity: IconsDetailsActivity,
    private val iconItem: StickerPack
) {
    suspend fun run() {
        val viewModel = activity.viewModel
        // The flow builder defers the call to insertContentModelStep until collection, so flowOn
        // also moves that call onto IO.
        val insertFlow = flow {
            emitAll(viewModel.insertContentModelStep(iconItem))
        }
        insertFlow.flowOn(Dispatchers.IO).collect {
            activity.hideLoading()
            IconsDetailsActivity.enableStickerPack(activity, iconItem)
        }
    }
}
