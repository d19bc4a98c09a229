package app.stickerpack.dao;

import app.model.StickerPack;

import java.util.concurrent.Callable;

public class DeleteStickerPackCallable implements Callable {
    public final StickerPackDao dao;
    public final StickerPack stickerPack;

    @Override
    public Object call() {
        dao.database.c();
        try {
            e.u.e_2<StickerPack> deleteAdapter = dao.deleteAdapter;
            e.w.a.f.f_2 statement = deleteAdapter.a();
            try {
                // Deleting an identifier that matches no row is not an error, and the affected-row
                // count is discarded.
                deleteAdapter.d(statement, stickerPack);
                statement.g.executeUpdateDelete();
            } catch (Throwable error) {
                // On failure the statement goes to c() and the error is rethrown. i() is skipped,
                // but e() still runs.
                deleteAdapter.c(statement);
                throw error;
            }
            // Hand the shared statement back for reuse
            if (statement == deleteAdapter.c) {
                deleteAdapter.a.set(false);
            }
            dao.database.i();
            return k.l_2.a;
        } finally {
            dao.database.e();
        }
    }

    public DeleteStickerPackCallable(final StickerPackDao dao, final StickerPack stickerPack) {
        this.dao = dao;
        this.stickerPack = stickerPack;
    }
}
