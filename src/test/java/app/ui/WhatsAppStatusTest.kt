/*
 * Drives the status list fragment inside the main activity, and the status details activity, in
 * Robolectric. Status files go to the public WhatsApp/Media/.Statuses folder on storage marked as
 * mounted, with MIME types registered in setUp. openStatuses navigates to the fragment, and the
 * tests wait with idle. They cover a granted scan, a denied permission with retry, an empty folder
 * with retry, saving a status, and closing the details screen.
 */
package app.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.model.WhatsAppStatusModel
import app.ui.binding.ErrorListBinding
import com.synorio.app.MainActivity
import com.synorio.app.prod.R
import com.synorio.app.view.whatsappdetails.WhatsAppDetailsActivity
import com.synorio.app.view.whatsappstatus.WhatsAppStatusFragment
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The status list and the status details screen. */
@RunWith(RobolectricTestRunner::class)
class WhatsAppStatusTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so the folder is looked up on each use, after setUp has marked storage as
     * mounted.
     */
    private val dir get() = Environment.getExternalStoragePublicDirectory("WhatsApp/Media/.Statuses/")

    @Before
    fun setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // These mappings decide what the scan sees: jpg and png as images, mp4 as video, and txt
        // as a type that is neither, which the granted test expects to be left out.
        val types = shadowOf(MimeTypeMap.getSingleton())
        listOf("jpg" to "image/jpeg", "png" to "image/png", "mp4" to "video/mp4", "txt" to "text/plain")
            .forEach { (ext, type) -> types.addExtensionMimeTypeMapping(ext, type) }
    }

    private fun writeStatuses() {
        dir.mkdirs()
        listOf("a.jpg", "b.png", "c.mp4", "d.txt").forEach { File(dir, it).writeText(it) }
    }

    /** Runs the main looper until [done] holds; the status scan and the save run on Dispatchers.IO. */
    private fun idle(ms: Long = 0, done: () -> Boolean) {
        // The clock moves by ms first so that delayed posts run, then the loop polls up to 500
        // times at 20 ms, about 10 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        for (i in 0 until 500) {
            if (done()) return
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle()
        }
        fail("timed out")
    }

    private fun openStatuses(): WhatsAppStatusFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.whatsAppStatusFragment)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Navigation commits the fragment later, so the test waits until it is the host's primary
        // navigation fragment.
        idle { host.childFragmentManager.primaryNavigationFragment is WhatsAppStatusFragment }
        return host.childFragmentManager.primaryNavigationFragment as WhatsAppStatusFragment
    }

    private fun errorTitle(f: WhatsAppStatusFragment): String? {
        val error = (f.getBinding() as ErrorListBinding).errorView
        return if (error.visibility == View.VISIBLE) error.findViewById<TextView>(R.id.tvErrorTitle)!!.text.toString() else null
    }

    @Test
    fun grantedListsImagesAndVideos() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        writeStatuses()
        // The list is read once and then polled, so this relies on the adapter filling that same
        // list object.
        val items = openStatuses().statusAdapter.items
        idle { items.size == 3 }
        assertEquals(listOf("a.jpg", "b.png", "c.mp4"), items.map { it.name }.sorted())
        assertEquals(listOf("c.mp4"), items.filter { it.isVideo }.map { it.name })
    }

    @Test
    fun deniedShows101AndRetryAsksAgain() {
        val f = openStatuses()
        val activity = shadowOf(f.requireActivity())
        val request = activity.lastRequestedPermission
        // Answers the fragment's own permission request as denied, reusing its request code and
        // permissions.
        f.requireActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle { errorTitle(f) != null }
        assertEquals(app.getString(R.string.error_whatsapp_status), errorTitle(f))
        (f.getBinding() as ErrorListBinding).errorView.retryButton.performClick()
        // A new permission request replaces the captured one only if retry asked again.
        idle { request !== activity.lastRequestedPermission }
    }

    @Test
    fun emptyFolderShows102AndRetryReloads() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Opened three times: once the scan is warm, its result can arrive before the screen is set up.
        val f = (1..3).map { openStatuses().also { f -> idle { errorTitle(f) != null } } }.last()
        assertEquals(app.getString(R.string.error_no_status_found), errorTitle(f))
        // Files written after the error is shown appear only once retry scans again.
        writeStatuses()
        (f.getBinding() as ErrorListBinding).errorView.retryButton.performClick()
        idle { f.statusAdapter.items.size == 3 }
        assertNull(errorTitle(f))
    }

    private fun details(model: WhatsAppStatusModel?): WhatsAppDetailsActivity {
        val intent = Intent(app, WhatsAppDetailsActivity::class.java)
        // The model sits in a bundle stored under the same key as the extra; null adds no extra,
        // which the last test relies on.
        if (model != null) intent.putExtra("extraBundleData", bundleOf("extraBundleData" to model))
        return Robolectric.buildActivity(WhatsAppDetailsActivity::class.java, intent).setup().get()
    }

    @Test
    fun detailsSaveCopiesTheFile() {
        writeStatuses()
        val source = File(dir, "a.jpg")
        val activity = details(WhatsAppStatusModel(Uri.fromFile(source), "a.jpg", false, null))
        activity.binding.btnSaveFile.performClick()
        val saved = File(Environment.getExternalStoragePublicDirectory("MediaSaver/"), "Status/a.jpg")
        // The clock moves 350 ms before polling, and the wait ends at the first toast, which the
        // next lines check is the success message.
        idle(350) { ShadowToast.getTextOfLatestToast() != null }
        assertArrayEquals(source.readBytes(), saved.readBytes())
        assertEquals(app.getString(R.string.label_save_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun detailsCloseAndMissingModelFinish() {
        writeStatuses()
        val activity = details(WhatsAppStatusModel(Uri.fromFile(File(dir, "c.mp4")), "c.mp4", true, null))
        activity.binding.btnClose.performClick()
        idle(350) { activity.isFinishing }
        // Without the extra, the activity finishes during setup and shows the generic error toast.
        assertTrue(details(null).isFinishing)
        assertEquals(app.getString(R.string.error_something_went_wrong), ShadowToast.getTextOfLatestToast())
    }
}
