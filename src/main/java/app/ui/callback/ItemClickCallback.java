package app.ui.callback;

import app.model.HomeCategoriesModel;

/**
 * Receives item clicks with the section's position, the item's position and its model.
 */
public interface ItemClickCallback {
    void onItemClick(int sectionPosition, int position, HomeCategoriesModel item);
}
