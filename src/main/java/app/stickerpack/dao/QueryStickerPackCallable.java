package app.stickerpack.dao;

import android.database.Cursor;

import app.model.Sticker;
import app.model.StickerPack;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads at most one StickerPack for the query it is given. This class owns releasing that query.
 */
public class QueryStickerPackCallable implements Callable {
    public final StickerPackDao dao;
    public final e.u.m_2 query;

    /**
     * The query is released here rather than in call(). That lets call() run more than once on the
     * same query, and release waits until the object is collected.
     */
    @Override
    public void finalize() {
        query.r();
    }

    @Override
    public Object call() {
        StickerPack stickerPack;
        Cursor cursor = e.u.s.b.a(dao.database, query, false, null);
        try {
            int identifierIndex = e.b.k.k_2.i_2.g0(cursor, "identifier");
            int nameIndex = e.b.k.k_2.i_2.g0(cursor, "name");
            int publisherIndex = e.b.k.k_2.i_2.g0(cursor, "publisher");
            int trayImageFileIndex = e.b.k.k_2.i_2.g0(cursor, "trayImageFile");
            int publisherEmailIndex = e.b.k.k_2.i_2.g0(cursor, "publisherEmail");
            int publisherWebsiteIndex = e.b.k.k_2.i_2.g0(cursor, "publisherWebsite");
            int privacyPolicyWebsiteIndex = e.b.k.k_2.i_2.g0(cursor, "privacyPolicyWebsite");
            int licenseAgreementWebsiteIndex = e.b.k.k_2.i_2.g0(cursor, "licenseAgreementWebsite");
            int imageDataVersionIndex = e.b.k.k_2.i_2.g0(cursor, "imageDataVersion");
            int avoidCacheIndex = e.b.k.k_2.i_2.g0(cursor, "avoidCache");
            int iosAppStoreLinkIndex = e.b.k.k_2.i_2.g0(cursor, "iosAppStoreLink");
            int stickersIndex = e.b.k.k_2.i_2.g0(cursor, "stickers");
            int totalSizeIndex = e.b.k.k_2.i_2.g0(cursor, "totalSize");
            int androidPlayStoreLinkIndex = e.b.k.k_2.i_2.g0(cursor, "androidPlayStoreLink");
            int isWhitelistedIndex = e.b.k.k_2.i_2.g0(cursor, "isWhitelisted");
            // Only the first row is read, and any further rows are ignored. With no rows the
            // result is null rather than an exception.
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
                boolean avoidCache = cursor.getInt(avoidCacheIndex) != 0;
                String iosAppStoreLink = cursor.getString(iosAppStoreLinkIndex);
                String stickersJson = cursor.getString(stickersIndex);
                List<Sticker> stickers = dao.converter.toStickers(stickersJson);
                long totalSize = cursor.getLong(totalSizeIndex);
                String androidPlayStoreLink = cursor.getString(androidPlayStoreLinkIndex);
                // Nonzero counts as true, matching the 1 or 0 written on insert.
                boolean isWhitelisted = cursor.getInt(isWhitelistedIndex) != 0;
                stickerPack = new StickerPack(identifier, name, publisher, trayImageFile, publisherEmail, publisherWebsite, privacyPolicyWebsite, licenseAgreementWebsite, imageDataVersion, avoidCache, iosAppStoreLink, stickers, totalSize, androidPlayStoreLink, isWhitelisted);
            } else {
                stickerPack = null;
            }
            return stickerPack;
        } finally {
            // The cursor is closed on every path, but the query is left open for later calls.
            cursor.close();
        }
    }

    public QueryStickerPackCallable(final StickerPackDao dao, final e.u.m_2 query) {
        this.dao = dao;
        this.query = query;
    }
}
