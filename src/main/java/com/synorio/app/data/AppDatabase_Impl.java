package com.synorio.app.data;

import app.stickerpack.dao.HomeContentDao;
import app.stickerpack.dao.HomeContentDao_Impl;
import com.synorio.app.dao.StickerPackDao_Impl;
import app.stickerpack.dao.StickerPackReader;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so a thread reading the field without the lock sees a fully built DAO.
     */
    public volatile HomeContentDao _homeContentDao;
    public volatile StickerPackReader _stickerPackDao;

    // DAOs are created lazily with double-checked locking
    @Override
    public HomeContentDao getPrimaryDao() {
        if (_homeContentDao != null) {
            return _homeContentDao;
        } else {
            synchronized(this) {
                // Checked again under the lock so two racing callers never create two instances.
                if(_homeContentDao == null) {
                    _homeContentDao = new HomeContentDao_Impl(this);
                }
                return _homeContentDao;
            }
        }
    }

    @Override
    public StickerPackReader getSecondaryDao() {
        if (_stickerPackDao != null) {
            return _stickerPackDao;
        } else {
            synchronized(this) {
                // Same second check as above, so only one DAO is ever built.
                if(_stickerPackDao == null) {
                    _stickerPackDao = new StickerPackDao_Impl(this);
                }
                return _stickerPackDao;
            }
        }
    }
}
