package app.stickerpack.dao

import app.model.Sticker
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** Turns the stickers column (a JSON array) back into stickers; the DAO writes it with [moshi]. */
class MoshiConverters {
    val moshi: Moshi = Moshi.Builder().build()

    fun toStickers(json: String): List<Sticker>? =
        moshi.adapter<List<Sticker>>(Types.newParameterizedType(List::class.java, Sticker::class.java)).fromJson(json)
}
