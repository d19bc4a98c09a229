/*
 * Outer list of the home screen: each HomeContentModel section becomes a row with a title and a
 * horizontal nested list of its subcategories. getItemViewType picks the big or small row layout
 * from the section's display format, and onCreateViewHolder inflates the matching layout and
 * checks that its required views exist. Each holder's bind builds a fresh SubcategoriesAdapter
 * that carries the same view type, the row position and the shared click listener. The caller
 * fills items and sets listener; the adapter itself never changes items or notifies.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.MotionDecorator;
import com.app.core.base.BaseViewHolder;
import app.base.ListItem;
import app.ui.binding.ListEmptyBinding;
import app.ui.binding.ListTitleBinding;
import app.ui.callback.ItemClickCallback;
import com.synorio.app.model.HomeContentModel;
import com.synorio.app.prod.R;

import java.util.ArrayList;

public final class HomeCategoriesAdapter extends RecyclerView.Adapter {
    /**
     * This list is public and filled from outside, and no notify call is made here, so whoever
     * changes it must notify the adapter.
     */
    public final ArrayList<HomeContentModel> items = new ArrayList<>();
    /**
     * It is handed to each nested adapter at bind time, so a new listener only reaches rows bound
     * after it is set.
     */
    public ItemClickCallback listener;

    public final class SmallCategoryViewHolder extends BaseViewHolder {
        public final ListEmptyBinding homeBinding;

        public SmallCategoryViewHolder(ListEmptyBinding listEmptyBinding) {
            super(listEmptyBinding);
            this.homeBinding = listEmptyBinding;
        }

        @Override
        public void bind(ListItem listItem) {
            HomeContentModel homeContentModel = (HomeContentModel) listItem;
            // 102 makes the nested adapter use its small card layout, and the row's adapter
            // position goes along as the section position. A new nested adapter on every bind
            // keeps a recycled row from showing another section's items.
            SubcategoriesAdapter subcategoriesAdapter = new SubcategoriesAdapter(102, getAdapterPosition(), HomeCategoriesAdapter.this.listener);
            subcategoriesAdapter.setItems(homeContentModel.getHomeCategoriesModel());
            TextView textView = this.homeBinding.titleText;
            textView.setText(homeContentModel.getTitle());
            RecyclerView recyclerView = this.homeBinding.recyclerView;
            // Drop all existing item decorations before adding the spacing one.
            while (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
            // The removal loop matters because holders are recycled: without it each rebind would
            // add one more MotionDecorator and the spacing would grow every time.
            recyclerView.addItemDecoration(new MotionDecorator(12));
            // A new horizontal layout manager is set on each bind, because the same nested
            // RecyclerView is reused for different sections.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(subcategoriesAdapter);
        }
    }

    public final class BigCategoryViewHolder extends BaseViewHolder {
        public final ListTitleBinding homeBinding;

        public BigCategoryViewHolder(ListTitleBinding listTitleBinding) {
            super(listTitleBinding);
            this.homeBinding = listTitleBinding;
        }

        @Override
        public void bind(ListItem listItem) {
            HomeContentModel homeContentModel = (HomeContentModel) listItem;
            // These are the same steps as the small holder, but with 101 so the nested adapter
            // inflates big cards.
            SubcategoriesAdapter subcategoriesAdapter = new SubcategoriesAdapter(101, getAdapterPosition(), HomeCategoriesAdapter.this.listener);
            subcategoriesAdapter.setItems(homeContentModel.getHomeCategoriesModel());
            TextView textView = this.homeBinding.titleText;
            textView.setText(homeContentModel.getTitle());
            RecyclerView recyclerView = this.homeBinding.recyclerView;
            // Drop all existing item decorations before adding the spacing one.
            while (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
            recyclerView.addItemDecoration(new MotionDecorator(12));
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(subcategoriesAdapter);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // 101 is the big layout, 102 the small one.
    @Override
    public int getItemViewType(int position) {
        // Any display format other than BIG_CONTENT, null included, gives the small layout; equals
        // is called on the constant, so a null format does not throw.
        return "BIG_CONTENT".equals(this.items.get(position).getDisplayFormat()) ? 101 : 102;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        ListItem listItem = this.items.get(position);
        baseViewHolder.bind(listItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        if (viewType == 101) {
            // The layout is inflated with no parent, so the root's XML layout params are not
            // resolved against the RecyclerView.
            View inflate = from.inflate(R.layout.item_home_categories_big, null, false);
            // missingId follows the check in progress, so the exception names the first view not
            // found: if rvSubCategories exists but tvCategoryTitle does not, the message names
            // tvCategoryTitle.
            int missingId = R.id.rvSubCategories;
            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rvSubCategories);
            if (recyclerView != null) {
                missingId = R.id.tvCategoryTitle;
                TextView textView = (TextView) inflate.findViewById(R.id.tvCategoryTitle);
                if (textView != null) {
                    ListTitleBinding listTitleBinding = new ListTitleBinding((ConstraintLayout) inflate, recyclerView, textView);
                    return new BigCategoryViewHolder(listTitleBinding);
                }
            }
            String resourceName = inflate.getResources().getResourceName(missingId);
            // A layout lacking either view fails here when the holder is created, not later in
            // bind.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Every view type other than 101 takes this small-row path.
        View inflate2 = from.inflate(R.layout.item_home_categories_small, null, false);
        int missingId2 = R.id.rvSubCategories;
        RecyclerView recyclerView2 = (RecyclerView) inflate2.findViewById(R.id.rvSubCategories);
        if (recyclerView2 != null) {
            missingId2 = R.id.tvCategoryTitle;
            TextView textView2 = (TextView) inflate2.findViewById(R.id.tvCategoryTitle);
            if (textView2 != null) {
                ListEmptyBinding listEmptyBinding = new ListEmptyBinding((ConstraintLayout) inflate2, recyclerView2, textView2);
                return new SmallCategoryViewHolder(listEmptyBinding);
            }
        }
        String resourceName2 = inflate2.getResources().getResourceName(missingId2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }
}
