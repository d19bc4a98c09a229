/*
 * Reads at most one sticker pack from a prepared query and maps that row to a StickerPack. The
 * stickers JSON column is turned back into a list through the DAO's converter.
 * StickerPackDao.getStickerPackFlow builds the query with the identifier bound and hands this
 * callable to a Room flow. The flow can call() it again each time the StickerPack table changes,
 * reusing the same query object.
 */
package app.stickerpack.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.Sticker;
import app.model.StickerPack;

import java.util.List;
import java.util.concurrent.Callable;

public class QueryStickerPackCallable implements Callable {
    public final StickerPackDao dao;
    public final RoomSQLiteQuery query;

    @Override
    public void finalize() {
        query.release();
    }

    @Override
    public Object call() {
        StickerPack stickerPack;
        // Each call opens a fresh cursor on the DAO's database, and the finally block closes it
        // whether mapping succeeds or throws.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Columns are found by name, so the select may return them in any order; a missing
            // column throws IllegalArgumentException before any row is read.
            int identifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "identifier");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int publisherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publisher");
            int trayImageFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trayImageFile");
            int publisherEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publisherEmail");
            int publisherWebsiteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publisherWebsite");
            int privacyPolicyWebsiteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "privacyPolicyWebsite");
            int licenseAgreementWebsiteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "licenseAgreementWebsite");
            int imageDataVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageDataVersion");
            int avoidCacheIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avoidCache");
            int iosAppStoreLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iosAppStoreLink");
            int stickersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stickers");
            int totalSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalSize");
            int androidPlayStoreLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "androidPlayStoreLink");
            int isWhitelistedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isWhitelisted");
            // Only the first row is mapped, and any further rows are ignored.
            boolean moveToFirst = cursor.moveToFirst();
            if (moveToFirst) {
                String identifier = cursor.getString(identifierIndex);
                String name = cursor.getString(nameIndex);
                String publisher = cursor.getString(publisherIndex);
                String trayImageFile = cursor.getString(trayImageFileIndex);
                String publisherEmail = cursor.getString(publisherEmailIndex);
                String publisherWebsite = cursor.getString(publisherWebsiteIndex);
                String privacyPolicyWebsite = cursor.getString(privacyPolicyWebsiteIndex);
                String licenseAgreementWebsite = cursor.getString(licenseAgreementWebsiteIndex);
                String imageDataVersion = cursor.getString(imageDataVersionIndex);
                // Booleans are stored as integers, so any non-zero value reads as true: 1 or 2
                // give true, and 0 gives false.
                boolean avoidCache = cursor.getInt(avoidCacheIndex) != 0;
                String iosAppStoreLink = cursor.getString(iosAppStoreLinkIndex);
                String stickersJson = cursor.getString(stickersIndex);
                // The stickers column holds the JSON array written by the insert adapter, which
                // the converter parses back into a list.
                List<Sticker> stickers = dao.converter.toStickers(stickersJson);
                long totalSize = cursor.getLong(totalSizeIndex);
                String androidPlayStoreLink = cursor.getString(androidPlayStoreLinkIndex);
                boolean isWhitelisted = cursor.getInt(isWhitelistedIndex) != 0;
                stickerPack = new StickerPack(identifier, name, publisher, trayImageFile, publisherEmail, publisherWebsite, privacyPolicyWebsite, licenseAgreementWebsite, imageDataVersion, avoidCache, iosAppStoreLink, stickers, totalSize, androidPlayStoreLink, isWhitelisted);
            } else {
                // An empty result yields null, so a missing or deleted pack reaches the flow as
                // null rather than as an error.
                stickerPack = null;
            }
            return stickerPack;
        } finally {
            cursor.close();
        }
    }

    public QueryStickerPackCallable(final StickerPackDao dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}
