/*
 * Data access for the StickerPack table. The constructor builds an insert-or-replace adapter and a
 * delete-by-identifier adapter, and the class adds a blocking read of all packs and a flow that
 * re-reads one pack by identifier. Insert and delete go through CoroutinesRoom.execute with the
 * Insert and Delete callables, which reach back into this object's database and adapters. The flow
 * uses QueryStickerPackCallable together with this object's converter. The stickers list is stored
 * in the table as a JSON string: the insert adapter writes it with the converter's Moshi instance,
 * and every reader parses it with converter.toStickers.
 */
package app.stickerpack.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Sticker;
import app.model.StickerPack;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import com.squareup.moshi.Types;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class StickerPackDao implements StickerPackReader {
    /**
     * The insert adapter, getAllStickerPacks and QueryStickerPackCallable all use this one
     * converter instance, so stickers JSON is written and read through the same converter.
     */
    public final MoshiConverters converter = new MoshiConverters();
    /**
     * The callables use this database directly for their transactions and queries.
     */
    public final RoomDatabase database;
    /**
     * Both adapters are created once per DAO and build their statement from createQuery(); the
     * callables read these fields instead of making their own.
     */
    public final EntityInsertionAdapter<StickerPack> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<StickerPack> deleteAdapter;

    public StickerPackDao(final RoomDatabase database) {
        this.database = database;
        // Insert binds fields by 1-based position. Each position must match the column order in
        // the SQL string returned by createQuery(), so adding or moving a column means changing both
        // together.
        insertAdapter = new EntityInsertionAdapter<StickerPack>(database) {
            // A null string field is bound as SQL NULL, not as an empty string.
            @Override
            public void bind(SupportSQLiteStatement statement, StickerPack stickerPack) {
                if (stickerPack.identifier == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, stickerPack.identifier);
                }
                if (stickerPack.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, stickerPack.name);
                }
                if (stickerPack.publisher == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, stickerPack.publisher);
                }
                if (stickerPack.trayImageFile == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, stickerPack.trayImageFile);
                }
                if (stickerPack.publisherEmail == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, stickerPack.publisherEmail);
                }
                if (stickerPack.publisherWebsite == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, stickerPack.publisherWebsite);
                }
                if (stickerPack.privacyPolicyWebsite == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, stickerPack.privacyPolicyWebsite);
                }
                if (stickerPack.licenseAgreementWebsite == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, stickerPack.licenseAgreementWebsite);
                }
                if (stickerPack.imageDataVersion == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, stickerPack.imageDataVersion);
                }
                // SQLite has no boolean type, so true is stored as 1 and false as 0, matching the
                // != 0 test used when reading.
                statement.bindLong(10, stickerPack.avoidCache ? 1 : 0);
                if (stickerPack.iosAppStoreLink == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, stickerPack.iosAppStoreLink);
                }
                // Stickers are stored as a JSON array
                ParameterizedType type = Types.newParameterizedType(List.class, Sticker.class);
                // The list is serialized with a Moshi adapter for List<Sticker>. The readers parse
                // it with converter.toStickers, so both sides must agree on the same JSON shape.
                String stickersJson = converter.getMoshi().adapter(type).toJson(stickerPack.stickers);
                statement.bindString(12, stickersJson);
                statement.bindLong(13, stickerPack.totalSize);
                if (stickerPack.androidPlayStoreLink == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, stickerPack.androidPlayStoreLink);
                }
                statement.bindLong(15, stickerPack.isWhitelisted ? 1 : 0);
            }

            @Override
            public String createQuery() {
                // OR REPLACE means a row that collides on a unique or primary key is removed and
                // the new one written, so inserting the same pack again overwrites it instead of
                // failing.
                return "INSERT OR REPLACE INTO `StickerPack` (`identifier`,`name`,`publisher`,`trayImageFile`,`publisherEmail`,`publisherWebsite`,`privacyPolicyWebsite`,`licenseAgreementWebsite`,`imageDataVersion`,`avoidCache`,`iosAppStoreLink`,`stickers`,`totalSize`,`androidPlayStoreLink`,`isWhitelisted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Deletion binds only the identifier and ignores every other field of the passed pack, so
        // a pack object carrying just the right identifier removes the stored row.
        deleteAdapter = new EntityDeletionOrUpdateAdapter<StickerPack>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, StickerPack stickerPack) {
                if (stickerPack.identifier == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, stickerPack.identifier);
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `StickerPack` WHERE `identifier` = ?";
            }
        };
    }

    /**
     * Returns every stored pack as a new list, which is empty when the table has no rows. The
     * query runs on the calling thread, and Room rejects the main thread unless the database
     * allows main-thread queries.
     */
    public List<StickerPack> getAllStickerPacks() {
        // The query takes zero arguments. It comes from Room's shared pool and must be handed back
        // with release(), which the finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM stickerpack", 0);
        // Throws IllegalStateException when called from within a suspending Room transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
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
            // The list is pre-sized to the row count; for 3 rows it starts with capacity 3 and
            // never grows.
            ArrayList<StickerPack> stickerPacks = new ArrayList<>(cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext visits every row from the
            // first and returns false after the last.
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
            // The cursor is closed before the query goes back to the pool, and both steps run even
            // if a column lookup or row mapping throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the suspend result to the Kotlin caller. The true flag makes Room run the work on
     * its transaction dispatcher, while the transaction itself is begun inside
     * InsertStickerPackCallable.
     */
    public Object insertStickerPack(final StickerPack stickerPack, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new InsertStickerPackCallable(this, stickerPack), continuation);
    }

    /**
     * Takes the same path as insert, but with the delete callable. A pack whose identifier matches
     * no row deletes nothing and still completes with Unit.
     */
    public Object deleteStickerPack(final StickerPack stickerPack, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new DeleteStickerPackCallable(this, stickerPack), continuation);
    }

    /**
     * A cold flow over one pack. Room runs QueryStickerPackCallable when the flow is collected and
     * again after writes to the StickerPack table, emitting null while no row matches.
     */
    public Flow<StickerPack> getStickerPackFlow(final String identifier) {
        // The single placeholder is filled here, once. The callable keeps the bound query and
        // releases it only in its finalize.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM StickerPack WHERE identifier = ?", 1);
        query.bindString(1, identifier);
        return CoroutinesRoom.createFlow(database, false, new String[]{"StickerPack"}, new QueryStickerPackCallable(this, query));
    }
}
