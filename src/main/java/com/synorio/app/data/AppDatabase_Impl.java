/*
 * Concrete Room database holding one table, StickerPack. Its open helper creates or drops that
 * table through a delegate, and the invalidation tracker watches it. Each DAO getter creates its
 * object once and reuses it. onOpen stores the opened database and starts change tracking, so it
 * has to run before queries work.
 */
package com.synorio.app.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.stickerpack.dao.HomeContentDao;
import app.stickerpack.dao.HomeContentDao_Impl;
import app.stickerpack.dao.StickerPackDao;
import app.stickerpack.dao.StickerPackReader;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that a DAO assigned inside the lock is seen fully built by threads that read it
     * outside the lock.
     */
    public volatile HomeContentDao _homeContentDao;
    public volatile StickerPackReader _stickerPackDao;

    // DAOs are created lazily with double-checked locking
    @Override
    public HomeContentDao getHomeContentDao() {
        if (_homeContentDao != null) {
            return _homeContentDao;
        } else {
            synchronized(this) {
                // Checked again under the lock because another thread may have created the DAO
                // between the first check and taking the lock; without this, two instances could
                // be built.
                if(_homeContentDao == null) {
                    _homeContentDao = new HomeContentDao_Impl(this);
                }
                return _homeContentDao;
            }
        }
    }

    @Override
    public StickerPackReader getStickerPackDao() {
        if (_stickerPackDao != null) {
            return _stickerPackDao;
        } else {
            synchronized(this) {
                if(_stickerPackDao == null) {
                    _stickerPackDao = new StickerPackDao(this);
                }
                return _stickerPackDao;
            }
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1 is handed to the helper along with the create and drop steps below.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Columns as StickerPackDao binds them; stickers is a JSON array.
                db.execSQL("CREATE TABLE IF NOT EXISTS `StickerPack` (`identifier` TEXT NOT NULL PRIMARY KEY, `name` TEXT, `publisher` TEXT, `trayImageFile` TEXT, `publisherEmail` TEXT, `publisherWebsite` TEXT, `privacyPolicyWebsite` TEXT, `licenseAgreementWebsite` TEXT, `imageDataVersion` TEXT, `avoidCache` INTEGER NOT NULL, `iosAppStoreLink` TEXT, `stickers` TEXT NOT NULL, `totalSize` INTEGER NOT NULL, `androidPlayStoreLink` TEXT, `isWhitelisted` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only StickerPack, the one table that createAllTables makes.
                db.execSQL("DROP TABLE IF EXISTS `StickerPack`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored before the tracker is set up, so that tracker setup works
                // against it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        RoomOpenHelper callback = new RoomOpenHelper(configuration, delegate, "stickerpack-v1");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only StickerPack is registered, so change notifications can come only from that table.
        return new InvalidationTracker(this, "StickerPack");
    }

    @Override
    public void clearAllTables() {
        // The delete is committed only if it completes, and endTransaction in finally closes the
        // transaction even when execSQL throws.
        beginTransaction();
        try {
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `StickerPack`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
