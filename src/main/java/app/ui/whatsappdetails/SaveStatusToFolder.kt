/*
 * Save step that emits into the collector it extends, so it must run inside a flow builder;
 * collectors see LOADING before any disk work.
 */
package app.ui.whatsappdetails

import android.net.Uri
import android.os.Environment
import androidx.core.net.toFile
import com.synorio.app.Resource
import com.synorio.app.ResourceStatus
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

// Copies the status file into the public app folder, emitting loading, then success or error.
internal suspend fun FlowCollector<Resource<Boolean?>>.saveStatusToFolder(uri: Uri) {
    emit(Resource(ResourceStatus.LOADING, null, null))
    // toFile accepts only file-scheme URIs and throws otherwise, and this call sits outside the
    // try.
    val sourceFile = uri.toFile()
    val outputPath = File(
        Environment.getExternalStoragePublicDirectory(
            "MediaSaver/"
        ),
        "Status/"
    )
    val saved = try {
        if (outputPath.exists().not()) {
            // If this fails, the FileOutputStream below throws FileNotFoundException, an
            // IOException, so the result becomes false.
            outputPath.mkdirs()
        }
        val outputFile = File(outputPath, sourceFile.name)
        // Loads the whole source into memory and overwrites any file with the same name.
        FileOutputStream(outputFile).use { it.write(sourceFile.readBytes()) }
        true
    } catch (e: IOException) {
        false
    }
    if (saved) {
        emit(Resource(ResourceStatus.SUCCESS, true, null))
    } else {
        emit(Resource(ResourceStatus.ERROR, null, null, null))
    }
}
