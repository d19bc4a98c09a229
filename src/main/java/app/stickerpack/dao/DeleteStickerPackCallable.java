/*
 * Deletes one sticker pack row inside a transaction, through the DAO's delete adapter, which
 * matches on identifier. StickerPackDao.deleteStickerPack hands an instance to
 * CoroutinesRoom.execute, which runs call() and resumes the caller with Unit.
 */
package app.stickerpack.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;

import app.model.StickerPack;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteStickerPackCallable implements Callable {
    public final StickerPackDao dao;
    public final StickerPack stickerPack;

    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            EntityDeletionOrUpdateAdapter<StickerPack> deleteAdapter = dao.deleteAdapter;
                deleteAdapter.handle(stickerPack);
            // This is skipped if handle throws, so endTransaction rolls the delete back.
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }

    public DeleteStickerPackCallable(final StickerPackDao dao, final StickerPack stickerPack) {
        this.dao = dao;
        this.stickerPack = stickerPack;
    }
}
