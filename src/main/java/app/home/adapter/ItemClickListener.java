/*
 * Click handler for one subcategory row, fixed to the row position given at construction. On click
 * it reads the adapter's listener, its section position and the item at that row, and passes all
 * three to onItemClick.
 */
package app.home.adapter;

import android.view.View;

import app.model.HomeCategoriesModel;
import app.ui.callback.ItemClickCallback;

public final class ItemClickListener implements View.OnClickListener {
    public final SubcategoriesAdapter adapter;
    public final int position;

    public ItemClickListener(SubcategoriesAdapter subcategoriesAdapter, int position) {
        this.adapter = subcategoriesAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SubcategoriesAdapter adapter = this.adapter;
        ItemClickCallback itemClickListener = adapter.listener;
        // With no listener set on the adapter, the click is ignored.
        if (itemClickListener != null) {
            int sectionPosition = adapter.sectionPosition;
            int position = this.position;
            HomeCategoriesModel item = adapter.items.get(position);
            itemClickListener.onItemClick(sectionPosition, position, item);
        }
    }
}
