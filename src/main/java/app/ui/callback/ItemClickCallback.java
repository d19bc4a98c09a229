package app.ui.callback;

import app.model.HomeCategoriesModel;

/**
 * Receives row clicks with the adapter's span count, the row position and its model.
 */
public interface ItemClickCallback {
    void onItemClick(int spanCount, int position, HomeCategoriesModel item);
}
