/*
 * Drives the icon-detail screen with pack files placed under the folder named by
 * synorio.storage.dir. The first test checks the list and title, and the add flow that copies
 * files into filesDir/p1, stores the pack and starts WhatsApp's enable intent. It also checks that
 * a cancelled result removes the stored pack, with or without a validation error. The second test
 * checks that an oversized file stops the add before anything starts or is stored.
 */
package app.ixbedor

import android.content.Intent
import android.view.View
import app.provider.StickerProvider
import com.synorio.app.prod.R
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast
import java.io.File

/** Opening a pack, adding it to WhatsApp (and cancelled results), and an already added pack. */
@RunWith(org.robolectric.RobolectricTestRunner::class)
class IconsDetailsTest {
    @get:Rule
    val storage = TemporaryFolder()

    @Test
    fun listsIconsAddsToWhatsAppAndRemovesWhenCancelled() {
        // Files sit at packs/p1, the section's bucketPath, with contents the test later compares
        // to the copies.
        storage.newFolder("packs", "p1").let { File(it, "1.webp").writeText("one"); File(it, "2.webp").writeText("two") }
        System.setProperty("synorio.storage.dir", storage.root.path)
        val activity = openPack()
        val binding = activity.binding
        assertEquals(2, activity.adapter.itemCount)
        assertEquals("Cats", binding.titleText.text)
        await { binding.contentMotionLayout.targetPosition == 1f } // no WhatsApp: not added
        binding.fabAdded.performClick()
        await { getTextOfLatestToast() == activity.getString(R.string.label_pack_added) }

        binding.fabDownload.performClick()
        val started = await { shadowOf(activity).nextStartedActivityForResult }
        val intent = started.intent
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.action)
        val extras = listOf("id", "authority", "name").map { intent.getStringExtra("sticker_pack_$it") }
        assertEquals(listOf("p1", StickerProvider.AUTHORITY, "Cats"), extras)
        // The copies keep their content, "one" and "two", under filesDir/p1, where StickerProvider
        // serves them.
        assertEquals(listOf("one", "two"), listOf(1, 2).map { File(activity.filesDir, "p1/$it.webp").readText() })
        assertEquals(listOf(pack()), storedPacks())

        val registry = activity.activityResultRegistry
        // Result code 0 is RESULT_CANCELED. The validation_error text is what the toast must show.
        registry.dispatchResult(started.requestCode, 0, Intent().putExtra("validation_error", "bad icon"))
        await { storedPacks().isEmpty() }
        assertEquals("bad icon", getTextOfLatestToast())
        // The pack is stored again so the second cancel, which has no data, has something to
        // remove.
        storePack()
        registry.dispatchResult(started.requestCode, 0, null)
        await { storedPacks().isEmpty() }
        assertEquals(activity.getString(R.string.error_whats_app_pack_not_added), getTextOfLatestToast())

        val back = ArrayList<View>().also { binding.toolbar.findViewsWithText(it, activity.getString(R.string.cd_back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        back.single().performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun iconOverTheSizeCapEndsInErrorWithoutAdding() {
        // 524289 bytes is one byte over 512 KiB (524288), just past the cap the test expects to be
        // enforced.
        storage.newFolder("packs", "p1").let { File(it, "1.webp").writeText("one"); File(it, "2.webp").writeBytes(ByteArray(524289)) }
        System.setProperty("synorio.storage.dir", storage.root.path)
        val activity = openPack()
        activity.binding.fabDownload.performClick()
        // Until pbLoading is found the check yields null and polling continues. It ends once the
        // view is no longer shown.
        await { activity.findViewById<View>(R.id.pbLoading)?.let { !it.isShown } }
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals(emptyList<Any>(), storedPacks())
    }
}
