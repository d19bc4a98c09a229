/*
 * A read-only content provider that answers from the sticker packs in the app database. Queries
 * return metadata rows for every pack or one pack, and name-and-emoji rows for a pack's stickers.
 * Files are opened through openAssetFile. Each request reads all packs anew through packs() and
 * then filters by identifier, so nothing is cached between calls. Insert, update and delete throw,
 * and no MIME type is reported.
 */
package app.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.model.StickerPack
import com.synorio.app.data.AppDatabase
import java.io.File
import java.io.FileNotFoundException

/** Serves the stored packs to WhatsApp: metadata, metadata/<id>, stickers/<id> and stickers_asset/<id>/<file>. */
class StickerProvider : ContentProvider() {
    companion object {
        /**
         * Every URI must carry this authority to match. WhitelistUtils sends the same value, so
         * the check names this provider.
         */
        const val AUTHORITY = "com.synorio.app.prod.stickercontentprovider"
        private const val METADATA = 1
        private const val METADATA_ONE = 2
        private const val STICKERS = 3
        private const val ASSET = 4
    }

    /**
     * A '*' matches exactly one path segment, so stickers_asset/p1/1.webp matches ASSET, while
     * deeper or shallower paths give NO_MATCH.
     */
    private val matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        addURI(AUTHORITY, "metadata", METADATA)
        addURI(AUTHORITY, "metadata/*", METADATA_ONE)
        addURI(AUTHORITY, "stickers/*", STICKERS)
        addURI(AUTHORITY, "stickers_asset/*/*", ASSET)
    }

    override fun onCreate() = true

    private fun packs(): List<StickerPack> = AppDatabase.database.getStickerPackDao().getAllStickerPacks()

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        // For metadata/<id> and stickers/<id>, the last segment is the pack identifier. For plain
        // metadata it is "metadata" and goes unused.
        val id = uri.lastPathSegment
        return when (matcher.match(uri)) {
            METADATA -> packCursor(packs())
            // An unknown identifier gives an empty cursor, not an error.
            METADATA_ONE -> packCursor(packs().filter { it.identifier == id })
            STICKERS -> MatrixCursor(arrayOf("sticker_file_name", "sticker_emoji")).apply {
                // Emojis are joined with commas, so [a, b] becomes "a,b". A missing pack or a null
                // sticker list leaves the cursor empty, and null emojis give a null cell.
                packs().find { it.identifier == id }?.stickers?.forEach { addRow(arrayOf(it.imageFileName, it.emojis?.joinToString(","))) }
            }
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
    }

    private fun packCursor(packs: List<StickerPack>) = MatrixCursor(arrayOf(
        "sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher", "sticker_pack_icon",
        "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email",
        "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website",
        "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers"
    )).apply {
        packs.forEach {
            // MatrixCursor fills columns by position, so these values must keep the order of the
            // column names above. avoidCache is written as 1 or 0.
            addRow(arrayOf(it.identifier, it.name, it.publisher, it.trayImageFile, it.androidPlayStoreLink, it.iosAppStoreLink,
                it.publisherEmail, it.publisherWebsite, it.privacyPolicyWebsite, it.licenseAgreementWebsite,
                it.imageDataVersion, if (it.avoidCache) 1 else 0))
        }
    }

    /** Only files of a stored pack (its tray image or a sticker) are served, from filesDir/<id>/. */
    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor {
        // Only stickers_asset URIs name files. Any other URI is reported as not found.
        if (matcher.match(uri) != ASSET) throw FileNotFoundException(uri.toString())
        // The matcher guarantees three segments: stickers_asset, the pack id and the file name.
        val (_, id, name) = uri.pathSegments
        val pack = packs().find { it.identifier == id }
        // The name must be the pack's tray image or one of its sticker files, so only files listed
        // by a stored pack can be opened.
        if (pack == null || (pack.trayImageFile != name && pack.stickers.orEmpty().none { it.imageFileName == name })) {
            throw FileNotFoundException(uri.toString())
        }
        // Files are read from filesDir/<id>/<name>. If the file is absent,
        // ParcelFileDescriptor.open throws FileNotFoundException.
        val file = File(File(context!!.filesDir, id), name)
        // Opened read-only from offset 0 with unknown length, so the reader gets the whole file.
        return AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, AssetFileDescriptor.UNKNOWN_LENGTH)
    }

    override fun getType(uri: Uri): String? = null

    /**
     * Insert, delete and update all throw.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException()

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = throw UnsupportedOperationException()

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        throw UnsupportedOperationException()
}
