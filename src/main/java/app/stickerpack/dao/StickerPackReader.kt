package app.stickerpack.dao

import app.model.StickerPack
import kotlinx.coroutines.flow.Flow

/** The sticker-pack store; StickerPackDao implements it on Room. */
interface StickerPackReader {
    suspend fun insertStickerPack(stickerPack: StickerPack)

    suspend fun deleteStickerPack(stickerPack: StickerPack)

    fun getStickerPackFlow(identifier: String): Flow<StickerPack?>

    fun getAllStickerPacks(): List<StickerPack>
}
