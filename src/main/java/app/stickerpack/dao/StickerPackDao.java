package app.stickerpack.dao;

import android.database.Cursor;

import app.model.Sticker;
import app.model.StickerPack;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes StickerPack rows. The insert and delete statements are built once per instance
 * and shared through the two adapter fields below.
 */
public final class StickerPackDao implements StickerPackReader {
    public final MoshiConverters converter = new MoshiConverters();
    public final e.u.k_2 database;
    public final e.u.f_2<StickerPack> insertAdapter;
    public final e.u.e_2<StickerPack> deleteAdapter;

    public StickerPackDao(final e.u.k_2 database) {
        this.database = database;
        // Insert binds fields by 1-based position. Each position must match the column order in
        // the SQL string returned by b(), so adding or moving a column means changing both
        // together.
        insertAdapter = new e.u.f_2<StickerPack>(database) {
            @Override
            public void d(e.w.a.f.f_2 statement, StickerPack stickerPack) {
                // Nullable text fields bind SQL NULL rather than an empty string, so a stored null
                // reads back as null.
                if (stickerPack.identifier == null) {
                    statement.f.bindNull(1);
                } else {
                    statement.f.bindString(1, stickerPack.identifier);
                }
                if (stickerPack.name == null) {
                    statement.f.bindNull(2);
                } else {
                    statement.f.bindString(2, stickerPack.name);
                }
                if (stickerPack.publisher == null) {
                    statement.f.bindNull(3);
                } else {
                    statement.f.bindString(3, stickerPack.publisher);
                }
                if (stickerPack.trayImageFile == null) {
                    statement.f.bindNull(4);
                } else {
                    statement.f.bindString(4, stickerPack.trayImageFile);
                }
                if (stickerPack.publisherEmail == null) {
                    statement.f.bindNull(5);
                } else {
                    statement.f.bindString(5, stickerPack.publisherEmail);
                }
                if (stickerPack.publisherWebsite == null) {
                    statement.f.bindNull(6);
                } else {
                    statement.f.bindString(6, stickerPack.publisherWebsite);
                }
                if (stickerPack.privacyPolicyWebsite == null) {
                    statement.f.bindNull(7);
                } else {
                    statement.f.bindString(7, stickerPack.privacyPolicyWebsite);
                }
                if (stickerPack.licenseAgreementWebsite == null) {
                    statement.f.bindNull(8);
                } else {
                    statement.f.bindString(8, stickerPack.licenseAgreementWebsite);
                }
                if (stickerPack.imageDataVersion == null) {
                    statement.f.bindNull(9);
                } else {
                    statement.f.bindString(9, stickerPack.imageDataVersion);
                }
                // Booleans are stored as 1 or 0, and readers treat any nonzero value as true.
                statement.f.bindLong(10, stickerPack.avoidCache ? 1 : 0);
                if (stickerPack.iosAppStoreLink == null) {
                    statement.f.bindNull(11);
                } else {
                    statement.f.bindString(11, stickerPack.iosAppStoreLink);
                }
                // Stickers are stored as a JSON array
                ParameterizedType type = g.c.d.s.c0.d_2.G0(List.class, Sticker.class);
                String stickersJson = converter.getMoshi().b(type).e(stickerPack.stickers);
                statement.f.bindString(12, stickersJson);
                // totalSize is a primitive long, so it is always bound and has no NULL case.
                statement.f.bindLong(13, stickerPack.totalSize);
                if (stickerPack.androidPlayStoreLink == null) {
                    statement.f.bindNull(14);
                } else {
                    statement.f.bindString(14, stickerPack.androidPlayStoreLink);
                }
                statement.f.bindLong(15, stickerPack.isWhitelisted ? 1 : 0);
            }

            @Override
            public String b() {
                // OR REPLACE means that an insert conflicting on a unique column overwrites the
                // existing row instead of failing.
                return "INSERT OR REPLACE INTO `StickerPack` (`identifier`,`name`,`publisher`,`trayImageFile`,`publisherEmail`,`publisherWebsite`,`privacyPolicyWebsite`,`licenseAgreementWebsite`,`imageDataVersion`,`avoidCache`,`iosAppStoreLink`,`stickers`,`totalSize`,`androidPlayStoreLink`,`isWhitelisted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        deleteAdapter = new e.u.e_2<StickerPack>(database) {
            @Override
            public void d(e.w.a.f.f_2 statement, StickerPack stickerPack) {
                // Only the identifier is bound, and the other fields of the passed pack are
                // ignored. A null identifier deletes nothing, because = NULL is never true in SQL.
                if (stickerPack.identifier == null) {
                    statement.f.bindNull(1);
                } else {
                    statement.f.bindString(1, stickerPack.identifier);
                }
            }

            @Override
            public String b() {
                return "DELETE FROM `StickerPack` WHERE `identifier` = ?";
            }
        };
    }

    /**
     * Returns every stored pack. With no rows the result is an empty list, never null.
     */
    public List<StickerPack> getAllStickerPacks() {
        // The lower-case table name still matches `StickerPack`, because SQLite table names are
        // case-insensitive.
        e.u.m_2 value = e.u.m_2.j("SELECT * FROM stickerpack", 0);
        database.b();
        Cursor cursor = e.u.s.b.a(database, value, false, null);
        try {
            // Columns are found by name, so the column order that SELECT * returns does not
            // matter.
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
            // The list is sized to the row count up front, so adding every row needs no regrowth.
            ArrayList<StickerPack> stickerPacks = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String identifier = cursor.getString(identifierIndex);
                String name = cursor.getString(nameIndex);
                String publisher = cursor.getString(publisherIndex);
                String trayImageFile = cursor.getString(trayImageFileIndex);
                String publisherEmail = cursor.getString(publisherEmailIndex);
                String publisherWebsite = cursor.getString(publisherWebsiteIndex);
                String privacyPolicyWebsite = cursor.getString(privacyPolicyWebsiteIndex);
                String licenseAgreementWebsite = cursor.getString(licenseAgreementWebsiteIndex);
                String imageDataVersion = cursor.getString(imageDataVersionIndex);
                // Any nonzero value counts as true, matching the 1 or 0 written on insert.
                boolean avoidCache = cursor.getInt(avoidCacheIndex) != 0;
                String iosAppStoreLink = cursor.getString(iosAppStoreLinkIndex);
                String stickersJson = cursor.getString(stickersIndex);
                List<Sticker> stickers = converter.toStickers(stickersJson);
                long totalSize = cursor.getLong(totalSizeIndex);
                String androidPlayStoreLink = cursor.getString(androidPlayStoreLinkIndex);
                int isWhitelisted = cursor.getInt(isWhitelistedIndex);
                stickerPacks.add(new StickerPack(identifier, name, publisher, trayImageFile, publisherEmail, publisherWebsite, privacyPolicyWebsite, licenseAgreementWebsite, imageDataVersion, avoidCache, iosAppStoreLink, stickers, totalSize, androidPlayStoreLink, isWhitelisted != 0));
            }
            return stickerPacks;
        } finally {
            // This runs on every path, including a failed row parse, so the cursor and the query
            // are released even when an exception escapes.
            cursor.close();
            value.r();
        }
    }

}
