/*
 * Runs the sticker pack DAO on a database built for the test application: insert, read back
 * through the flow, insert again under the same id, then delete. The config uses a plain
 * Application, so the app's own application class is not started.
 */
package app.stickerpack.dao

import android.app.Application
import app.model.StickerPack
import com.synorio.app.data.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StickerPackDaoTest {
    private val stickers = MoshiConverters().toStickers(
        """[{"image_file":"1.webp","emojis":["a","b"]},{"image_file":"2.webp","emojis":["c"]}]""")

    private fun pack(name: String) =
        StickerPack("p1", name, "pub", "tray.png", null, null, null, null, "1", false, null, stickers, 42L, null, true)

    @Test
    fun insertsQueriesReplacesAndDeletes() {
        runBlocking(Dispatchers.IO) {
            val db = AppDatabase.build(RuntimeEnvironment.getApplication())
            val dao = db.getStickerPackDao()
            dao.insertStickerPack(pack("first"))
            val stored = dao.getStickerPackFlow("p1").first()!!
            assertEquals(pack("first"), stored)
            assertEquals(2, stored.stickers.size)
            dao.insertStickerPack(pack("second"))
            // The second insert under p1 replaced the first, leaving one row named second.
            assertEquals(listOf(pack("second")), dao.getAllStickerPacks())
            dao.deleteStickerPack(pack("second"))
            // After the delete, the flow's first value is null.
            assertNull(dao.getStickerPackFlow("p1").first())
            assertEquals(emptyList<StickerPack>(), dao.getAllStickerPacks())
            db.close()
        }
    }
}
