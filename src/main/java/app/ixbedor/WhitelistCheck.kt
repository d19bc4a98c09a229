package app.ixbedor

import android.content.Context
import com.synorio.app.Resource
import com.synorio.app.ResourceStatus.SUCCESS
import com.synorio.app.data.AppDatabase
import app.model.StickerPack
import app.util.WhitelistUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import java.lang.ref.WeakReference

/**
 * Decides whether the pack with this identifier is whitelisted. A pack that is not is removed from
 * local storage.
 */
class WhitelistCheck(private val identifier: String?, private val context: WeakReference<Context>) {

    suspend operator fun invoke(emitter: FlowCollector<Resource<Boolean?>>) {
        val resourceStatus = SUCCESS
        val result: StickerPack?
        var isValid: Boolean? = null
        val safeIdentifier = identifier ?: ""
        // fetching data from local db
        val db = AppDatabase.database
        val spd = db?.getStickerPackDao()
        // Takes only the first stored value, or null if no database or DAO is available.
        result = spd?.getStickerPackFlow(safeIdentifier)?.distinctUntilChanged()?.first()
        context.get()?.let {
            val localIdentifier = identifier ?: ""
            var isIndividualPackValid = false
            // An exception leaves the validity unknown, so the pack is kept.
            try {
                var isWhatsappInstalled = false
                val packageManager = it.packageManager
                // The pack is checked only if either the consumer or the business app is
                // installed.
                if (WhitelistUtils.isInstalled("com.whatsapp", packageManager)) {
                    isWhatsappInstalled = true
                } else if (WhitelistUtils.isInstalled("com.whatsapp.w4b", it.packageManager)) {
                    isWhatsappInstalled = true
                }
                if (isWhatsappInstalled) {
                    val consumerCheck = !WhitelistUtils.isInstalled("com.whatsapp", packageManager) || WhitelistUtils.isWhitelistedFor(
                        it, localIdentifier, "com.whatsapp"
                    )
                    val businessCheck =
                        !WhitelistUtils.isInstalled("com.whatsapp.w4b", packageManager) || WhitelistUtils.isWhitelistedFor(
                            it,
                            localIdentifier,
                            "com.whatsapp.w4b"
                        )
                    // The pack must be whitelisted for each of the two apps that is installed.
                    isIndividualPackValid =
                        consumerCheck && businessCheck
                }
            } catch (ignore: Exception) {
                return@let
            }
            isValid = isIndividualPackValid
        }
        // A null value means the context was already collected or the check failed: the pack is
        // reported invalid but kept.
        if (isValid != null && isValid == true) {
            emitter.emit(Resource(resourceStatus, true, null))
        } else {
            //remove invalid data from the db
            if (isValid == false) result?.let {
                val spd = AppDatabase.database?.getStickerPackDao()
                result.let { spd?.deleteStickerPack(it) }
            }
            // The status is SUCCESS even for an invalid pack. Only the payload says false.
            emitter.emit(Resource(resourceStatus, false, null))
        }
    }
}
