package app.stickerpack.dao;

import app.model.StickerPack;

import java.util.concurrent.Callable;

public class InsertStickerPackCallable implements Callable {
    public final StickerPackDao dao;
    public final StickerPack stickerPack;

    @Override
    public Object call() {
        dao.database.c();
        try {
            e.u.f_2<StickerPack> insertAdapter = dao.insertAdapter;
            e.w.a.f.f_2 statement = insertAdapter.a();
            try {
                // On failure the statement goes to c() and the error is rethrown. i() is then
                // skipped, while the finally block still runs e().
                insertAdapter.d(statement, stickerPack);
                statement.g.executeInsert();
            } catch (Throwable error) {
                insertAdapter.c(statement);
                throw error;
            }
            // Hand the shared statement back for reuse
            if (statement == insertAdapter.c) {
                insertAdapter.a.set(false);
            }
            // This is reached only when the insert did not throw.
            dao.database.i();
            return k.l_2.a;
        } finally {
            dao.database.e();
        }
    }

    public InsertStickerPackCallable(final StickerPackDao dao, final StickerPack stickerPack) {
        this.dao = dao;
        this.stickerPack = stickerPack;
    }
}
