package app.stickerpack.dao;

/** AppDatabase's primary DAO; nothing reads through it. */
public interface HomeContentDao {
}
