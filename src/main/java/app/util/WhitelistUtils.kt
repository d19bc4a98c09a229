/*
 * Tells whether a package is installed and enabled, and asks a WhatsApp package's whitelist-check
 * provider about one of this app's packs.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import app.provider.StickerProvider

/** Asks WhatsApp (consumer or business) whether it has a pack of ours; no whitelist provider means no. */
object WhitelistUtils {
    /**
     * A package that cannot be found counts as not installed. A found but disabled package also
     * gives false.
     */
    fun isInstalled(packageName: String, packageManager: PackageManager): Boolean = try {
        packageManager.getApplicationInfo(packageName, 0).enabled
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun isWhitelistedFor(context: Context, identifier: String, whatsappPackage: String): Boolean {
        val uri = Uri.Builder().scheme("content").authority("$whatsappPackage.provider.sticker_whitelist_check")
            .appendPath("is_whitelisted")
            .appendQueryParameter("authority", StickerProvider.AUTHORITY)
            .appendQueryParameter("identifier", identifier).build()
        context.contentResolver.query(uri, null, null, null, null)?.use {
            // True only when the first row's result column holds 1. An empty cursor gives false,
            // and a missing column throws.
            return it.moveToFirst() && it.getInt(it.getColumnIndexOrThrow("result")) == 1
        }
        return false
    }
}
