/*
 * Shared helpers for the icon-detail tests. They build the p1 section, parse it into a pack
 * through IconsDetailsViewModel, store and read packs on the IO dispatcher, open the detail screen
 * with the section in its extras, and poll until a value appears.
 */
package app.ixbedor

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import com.synorio.app.data.AppDatabase
import com.synorio.app.model.HomeContentModel
import com.synorio.app.view.ixbedor.IconsDetailsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The tests' pack p1: its section, its screen, the stored packs.
private fun model() = HomeContentModel().apply {
    id = "p1"; title = "Cats"; bucketPath = "packs/p1"; thumbnails = listOf("a", "b")
    previewMetaData = """{"identifier":"p1","name":"Cats","publisher":"me","tray_image_file":"1.webp","stickers":""" +
        """[{"image_file":"1.webp","emojis":["a","b"]},{"image_file":"2.webp","emojis":["c"]}]}"""
}

fun pack() = IconsDetailsViewModel().parseStickerPack(model())!!

fun storePack() = runBlocking(Dispatchers.IO) { AppDatabase.database.stickerPackDao.insertStickerPack(pack()) }

fun storedPacks() = runBlocking(Dispatchers.IO) { AppDatabase.database.stickerPackDao.getAllStickerPacks() }

/**
 * The section is a Bundle entry under extraBundleData, inside an extra with the same key, which
 * matches BaseActivity's bundleKey.
 */
fun openPack(): IconsDetailsActivity = Robolectric.buildActivity(IconsDetailsActivity::class.java,
    Intent(RuntimeEnvironment.getApplication(), IconsDetailsActivity::class.java)
        .putExtra("extraBundleData", bundleOf("extraBundleData" to model()))).setup().get()

fun <T : Any> await(get: () -> T?): T {
    repeat(1000) {
        get()?.takeIf { it != false }?.let { return it }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
    throw AssertionError("timed out")
}
