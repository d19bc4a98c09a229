/*
 * Each call to check installs packages, registers a fake provider under each one's whitelist-check
 * authority, stores pack p1 and returns the data of the first value the view model's flow emits.
 * The fake answers from the shared whitelisted set, so the installed and whitelisted lists
 * together choose the outcome. Checks run in order within one test, and packages installed by an
 * earlier check stay installed for later ones.
 */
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

/** A stored pack stays only while each installed WhatsApp app reports it whitelisted. */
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

    private fun check(vararg whitelistedIn: String, installed: List<String> = both, context: Context? = RuntimeEnvironment.getApplication()): Boolean? {
        whitelisted = whitelistedIn.toSet()
        val app = RuntimeEnvironment.getApplication()
        for (p in installed) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = p })
            Robolectric.buildContentProvider(WhatsApp::class.java).create("$p.provider.sticker_whitelist_check")
        }
        // This runs before every check, so the third check starts with a stored pack even though
        // the second check removed it.
        storePack()
        return runBlocking(Dispatchers.IO) { IconsDetailsViewModel().whitelistCheckFlow("p1", WeakReference(context)).first().data }
    }

    @Test
    fun keepsOnlyPacksWhitelistedForEachInstalledApp() {
        assertEquals(true, check("com.whatsapp", installed = listOf("com.whatsapp")))
        assertEquals(1, storedPacks().size)
        // Both packages are installed now but only com.whatsapp whitelists p1, so the check fails
        // and the pack is removed.
        assertEquals(false, check("com.whatsapp"))
        assertEquals(0, storedPacks().size)
        assertEquals(true, check("com.whatsapp", "com.whatsapp.w4b"))
        assertEquals(1, storedPacks().size)
        assertEquals(false, check(context = null)) // the screen is gone: not checked, kept
        assertEquals(1, storedPacks().size)
    }

    companion object {
        val both = listOf("com.whatsapp", "com.whatsapp.w4b")
        /**
         * The set lives in the companion because Robolectric builds each fake provider itself, so
         * the test cannot pass the set to an instance.
         */
        var whitelisted = setOf<String>()
    }
}
