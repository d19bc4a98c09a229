/*
 * Inserts the given sticker pack through the database's DAO when a database exists, then emits
 * true whether or not the insert ran.
 */
package app.ixbedor

import com.synorio.app.data.AppDatabase
import app.model.StickerPack
import kotlinx.coroutines.flow.FlowCollector

class InsertContentModelStep(private val pack: StickerPack) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        val db = AppDatabase.database
        val spd = db?.getStickerPackDao()
        db?.let {
            spd?.insertStickerPack(pack)
        }
        collector.emit(true)
    }
}
