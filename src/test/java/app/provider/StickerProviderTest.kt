/*
 * Stores the test pack, writes one sticker file under filesDir/p1, then queries the sticker
 * provider through the ContentResolver. rows turns each cursor row into name=value strings, so the
 * results compare as plain text.
 */
package app.provider

import android.net.Uri
import app.ixbedor.storePack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.*
import java.io.File

/** WhatsApp's queries for the stored pack, its stickers and a sticker file. */
@RunWith(RobolectricTestRunner::class)
class StickerProviderTest {
    @Test
    fun servesStoredPackItsStickersAndFiles() {
        val app = RuntimeEnvironment.getApplication()
        File(app.filesDir, "p1").apply { mkdirs() }.resolve("2.webp").writeText("two")
        storePack()
        fun uri(path: String) = Uri.parse("content://${StickerProvider.AUTHORITY}/$path")
        fun rows(path: String) = runBlocking(Dispatchers.IO) {
            app.contentResolver.query(uri(path), null, null, null, null)!!.use { c ->
                List(c.count) { c.moveToPosition(it); List(c.columnCount) { i -> c.getColumnName(i) + "=" + c.getString(i) } }
            }
        }
        val pack = rows("metadata").single()
        assertEquals(listOf(pack), rows("metadata/p1"))
        // These are the first four columns with the sticker_pack_ prefix removed; the other eight
        // of the twelve columns are only counted.
        assertEquals(listOf("identifier=p1", "name=Cats", "publisher=me", "icon=1.webp"), pack.take(4).map { it.removePrefix("sticker_pack_") })
        assertEquals(12, pack.size)
        // The sticker rows are flattened as file name then emojis joined by commas: 1.webp with
        // a,b, then 2.webp with c.
        assertEquals(listOf("1.webp", "a,b", "2.webp", "c"), rows("stickers/p1").flatten().map { it.substringAfter("=") })
        val file = runBlocking(Dispatchers.IO) { app.contentResolver.openAssetFileDescriptor(uri("stickers_asset/p1/2.webp"), "r")!! }
        assertEquals("two", file.createInputStream().bufferedReader().readText())
    }
}
