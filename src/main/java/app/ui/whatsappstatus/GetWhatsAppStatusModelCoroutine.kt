/*
 * Builds a cold flow that lists image and video files in the public WhatsApp status folder and
 * turns them into WhatsAppStatusModel items. It always emits LOADING first. It then emits ERROR
 * with the storage message when external storage is not mounted, or SUCCESS with the list of found
 * items. Each file's MIME type comes from the private getMimeType extension, which is called once
 * to filter the files and again to set isVideo. A thumbnail frame is decoded for each item, so the
 * work is blocking and is meant for a background dispatcher.
 */
package app.ui.whatsappstatus

import android.content.ContentResolver
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import com.synorio.app.prod.R
import app.model.WhatsAppStatusModel
import app.ui.whatsappstatus.WhatsAppStatusViewModel
import com.synorio.app.Resource
import com.synorio.app.ResourceStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Will handle getting all WhatsApp statuses data from a folder (Internal usage).
 * */
fun WhatsAppStatusViewModel.getWhatsAppStatusModel(
    weakContext: WeakReference<Context>
): Flow<Resource<List<WhatsAppStatusModel>>> = flow {
    emit(Resource(status = ResourceStatus.LOADING))
    // If the context has already been collected, the flow completes after LOADING with no further
    // emission.
    val contextSafeRef = weakContext.get() ?: return@flow

    val allowedState = setOf(Environment.MEDIA_MOUNTED, Environment.MEDIA_MOUNTED_READ_ONLY)
    if (Environment.getExternalStorageState() !in allowedState
        && Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED
    ) {
        return@flow emit(
            Resource(
                status = ResourceStatus.ERROR,
                message = contextSafeRef.getString(R.string.error_storage)
            )
        )
    }

    // listFiles returns null when the folder is missing or unreadable, and that null carries
    // through to the empty-list fallback.
    val fileList = Environment.getExternalStoragePublicDirectory(
        "WhatsApp/Media/.Statuses/"
    )?.listFiles()?.filter {
        val uri = Uri.fromFile(it)
        it.exists() && it.isFile &&
                uri.getMimeType(contextSafeRef)
                    .let { mimeType ->
                        mimeType != null && (mimeType.startsWith("image")
                                || mimeType.startsWith("video"))
                    }
    }?.map { file ->
        WhatsAppStatusModel(
            Uri.fromFile(file),
            file.name ?: "", false, null
        ).apply {
            isVideo = Uri.fromFile(file).getMimeType(contextSafeRef)?.startsWith("video") ?: false
            // Fetch a frame from a video and set as thumbnail in the object
            this.bitmap = try {
                MediaMetadataRetriever().run {
                    try {
                        setDataSource(Uri.fromFile(file).path)
                        getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    } finally {
                        release()
                    }
                }
            } catch (ignored: Exception) {
                // Any failure from setting the source or decoding a frame leaves the item with no
                // bitmap instead of ending the flow.
                null
            }
        }
    }

    // Emit the found image and video statuses, or an empty list if the folder can't be read
    emit(Resource(status = ResourceStatus.SUCCESS, data = fileList ?: emptyList()))
}

/**
 * Get mime type from [Uri]
 */
private fun Uri.getMimeType(context: Context) = if (scheme.equals(ContentResolver.SCHEME_CONTENT))
    /**
     * Content URIs ask the resolver, but the file URIs built above take the extension branch,
     * where "a.JPG" is lowercased to "jpg" before lookup.
     */
    context.contentResolver.getType(this)
else {
    MimeTypeMap.getFileExtensionFromUrl(this.toString())
        .lowercase(Locale.getDefault())
        .let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
}
