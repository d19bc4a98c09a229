/*
 * Inserts or replaces one sticker pack row inside a transaction, through the DAO's insert adapter.
 * StickerPackDao.insertStickerPack passes an instance to CoroutinesRoom.execute, which runs call()
 * and resumes the caller with Unit.
 */
package app.stickerpack.dao;

import androidx.room.EntityInsertionAdapter;

import app.model.StickerPack;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertStickerPackCallable implements Callable {
    public final StickerPackDao dao;
    public final StickerPack stickerPack;

    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            EntityInsertionAdapter<StickerPack> insertAdapter = dao.insertAdapter;
            insertAdapter.insert(stickerPack);
            // Without this mark, the finally block's endTransaction rolls the insert back.
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }

    public InsertStickerPackCallable(final StickerPackDao dao, final StickerPack stickerPack) {
        this.dao = dao;
        this.stickerPack = stickerPack;
    }
}
