/*
 * Declares the Room database behind the app. build opens or creates the file synorio.db for the
 * given context, and the two abstract getters return the DAOs that AppDatabase_Impl supplies.
 */
package com.synorio.app.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.stickerpack.dao.HomeContentDao;
import app.stickerpack.dao.StickerPackReader;

public abstract class AppDatabase extends RoomDatabase {
    /** The app's one database, set by SynorioApplication. */
    public static AppDatabase database;

    public static AppDatabase build(Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, "synorio.db").build();
    }

    public abstract HomeContentDao getHomeContentDao();

    public abstract StickerPackReader getStickerPackDao();
}
