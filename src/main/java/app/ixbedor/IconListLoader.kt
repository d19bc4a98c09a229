/*
 * Downloads every icon in a storage listing and reports the outcome to the owning coroutine's
 * resultState. Each download gets a success listener and a failure listener, and both share the
 * remaining count, the failed flag and the result flow. invoke then collects that flow and turns
 * ERROR or SUCCESS into a Resource with no payload, while LOADING is ignored.
 */
package app.ixbedor

import android.util.Log
import com.synorio.app.Resource
import com.synorio.app.ResourceStatus.ERROR
import com.synorio.app.ResourceStatus.LOADING
import com.synorio.app.ResourceStatus.SUCCESS
import app.model.StickerPack
import com.google.firebase.storage.ListResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref

class IconListLoader(
    private val outer: FetchAllIconsCoroutine.FetchSuccessListener<*>,
    private val listResult: ListResult
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val viewModel = outer.coroutine.viewModel
        val context = outer.coroutine.weakContext
        val stickerPack = outer.coroutine.stickerPack
        val result = MutableStateFlow<Resource<StickerPack?>>(Resource(LOADING, null, null))

        // shared with the download listeners: icons still to come and whether one failed
        val remaining = Ref.IntRef()
        // Starts at the item count. With no items it stays 0 and sets the error below.
        remaining.element = listResult.items.size
        val failed = Ref.BooleanRef()
        failed.element = false

        for (item in listResult.items) {
            item?.let {
                // getBytes fails the task when the object is larger than this limit of 524288
                // bytes (512 KiB), which sends it to the failure listener.
                val task = it.getBytes(524288L)
                task.addOnSuccessListener(
                    FileSaveSuccessListener(it, viewModel, failed, result, stickerPack, context, remaining)
                )
                task.addOnFailureListener(
                    FileSaveFailureListener(viewModel, failed, result, stickerPack, context, remaining)
                )
            }
            Log.d(viewModel.tag, "success result for the bucket list ${item.toString()}")
        }
        // An empty listing starts no download, so it ends here as an error.
        if (remaining.element == 0) result.value = Resource(ERROR, null, null, null)

        // A StateFlow never completes, so this collect keeps invoke suspended until its coroutine
        // is cancelled, and the collector sees only the latest value.
        result.collect(object : FlowCollector<Resource<StickerPack?>> {
            override suspend fun emit(value: Resource<StickerPack?>) {
                if (value.status === ERROR) outer.coroutine.resultState.value =
                    Resource(
                        ERROR,
                        null,
                        null,
                        null
                    )
                if (value.status === SUCCESS) outer.coroutine.resultState.value =
                    Resource(
                        SUCCESS,
                        null,
                        null
                    )
            }
        })
    }
}
