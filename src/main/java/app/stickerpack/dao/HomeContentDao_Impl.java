/*
 * Takes the Room database but keeps nothing from it and adds no behavior.
 */
package app.stickerpack.dao;

import androidx.room.RoomDatabase;

public final class HomeContentDao_Impl implements HomeContentDao {
    public HomeContentDao_Impl(final RoomDatabase database) {
    }
}
