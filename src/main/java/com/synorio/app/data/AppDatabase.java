package com.synorio.app.data;

import e.u.k_2;

import app.stickerpack.dao.HomeContentDao;
import app.stickerpack.dao.StickerPackReader;

/**
 * Declares two DAO accessors; AppDatabase_Impl builds each one lazily.
 */
public abstract class AppDatabase extends k_2 {
    public abstract HomeContentDao getPrimaryDao();

    public abstract StickerPackReader getSecondaryDao();
}
