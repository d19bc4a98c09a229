package app.ixbedor

import android.content.*
import android.content.pm.PackageInfo
import android.database.MatrixCursor
import android.net.Uri
import app.provider.StickerProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

/** J8: a stored pack stays only while both WhatsApp apps report it whitelisted. */
@RunWith(RobolectricTestRunner::class)
class WhitelistTest {
    class WhatsApp : ContentProvider() {
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(arrayOf("result")).apply {
            val ask = "/is_whitelisted?authority=${StickerProvider.AUTHORITY}&identifier=p1"
            addRow(arrayOf(if (whitelisted.any { uri.toString() == "content://$it.provider.sticker_whitelist_check$ask" }) 1 else 0))
        }
        override fun onCreate() = true
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, v: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private fun check(vararg whitelistedIn: String): Boolean? {
        whitelisted = whitelistedIn.toSet()
        val app = RuntimeEnvironment.getApplication()
        for (p in listOf("com.whatsapp", "com.whatsapp.w4b")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = p })
            Robolectric.buildContentProvider(WhatsApp::class.java).create("$p.provider.sticker_whitelist_check")
        }
        storePack()
        return runBlocking(Dispatchers.IO) { IconsDetailsViewModel().loadImageFlow("p1", WeakReference(app)).first().data }
    }

    @Test
    fun keepsOnlyPacksWhitelistedForBoth() {
        assertEquals(false, check("com.whatsapp"))
        assertEquals(0, storedPacks().size)
        assertEquals(true, check("com.whatsapp", "com.whatsapp.w4b"))
        assertEquals(1, storedPacks().size)
    }

    companion object {
        var whitelisted = setOf<String>()
    }
}
