/*
 * Nested horizontal list for one home section, which shows each HomeCategoriesModel as an image
 * card, or as a text-only card when the item is a view-more entry. The constructor's viewType
 * fixes one layout for the whole adapter: 101 gives big cards and anything else gives small ones.
 * setItems replaces the list and redraws everything, and onBindViewHolder binds each item and
 * attaches a click listener built from this adapter and the position.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.base.BaseViewHolder;
import app.base.ListItem;
import app.ui.binding.CardImageTextBinding;
import app.ui.binding.StickerCardBinding;
import app.model.HomeCategoriesModel;
import app.ui.callback.ItemClickCallback;
import com.synorio.app.prod.R;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import java.util.ArrayList;
import java.util.List;

public final class SubcategoriesAdapter extends RecyclerView.Adapter {
    /**
     * bigViewType and smallViewType are fixed at 101 and 102, the same values the outer adapter
     * passes in.
     */
    public final int bigViewType;
    public final ItemClickCallback listener;
    public final ArrayList<HomeCategoriesModel> items = new ArrayList<>();
    public final int smallViewType;
    /**
     * This is the owning row's position in the outer list, stored exactly as given at
     * construction.
     */
    public final int sectionPosition;
    public final int viewType;

    public final class BigSubcategoryViewHolder extends BaseViewHolder {

        public BigSubcategoryViewHolder(CardImageTextBinding cardImageTextBinding) {
            super(cardImageTextBinding);
        }

        @Override
        public void bind(ListItem listItem) {
            HomeCategoriesModel homeCategoriesModel = (HomeCategoriesModel) listItem;
            // Both branches set both visibilities, because a recycled holder may last have shown
            // the other kind of item. A view-more entry shows only the text and loads no image.
            if (homeCategoriesModel.isViewMore) {
                ImageView imageView = ((CardImageTextBinding) binding).imageView;
                imageView.setVisibility(View.GONE);
                TextView textView = ((CardImageTextBinding) binding).titleText;
                textView.setVisibility(View.VISIBLE);
                return;
            }
            ImageView imageView2 = ((CardImageTextBinding) binding).imageView;
            imageView2.setVisibility(View.VISIBLE);
            TextView textView2 = ((CardImageTextBinding) binding).titleText;
            textView2.setVisibility(View.GONE);
            ImageView imageView3 = ((CardImageTextBinding) binding).imageView;
            // The URL is passed to Coil as it is, and the placeholder shows while the load is in
            // progress.
            String url = homeCategoriesModel.url;
            Context context = imageView3.getContext();
            // Coil's shared loader for this context; enqueue loads asynchronously and sets the
            // result on the target view.
            ImageLoader imageLoader = Coil.imageLoader(context);
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView3.getContext());
            requestBuilder.data(url);
            requestBuilder.target(imageView3);
            requestBuilder.placeholder(R.drawable.bg_placeholder);
            imageLoader.enqueue(requestBuilder.build());
        }
    }

    public final class SmallSubcategoryViewHolder extends BaseViewHolder {

        public SmallSubcategoryViewHolder(StickerCardBinding stickerCardBinding) {
            super(stickerCardBinding);
        }

        @Override
        public void bind(ListItem listItem) {
            HomeCategoriesModel homeCategoriesModel = (HomeCategoriesModel) listItem;
            // The logic is the same as in the big holder, applied to the small card binding.
            if (homeCategoriesModel.isViewMore) {
                ImageView imageView = ((StickerCardBinding) binding).imageView;
                imageView.setVisibility(View.GONE);
                TextView textView = ((StickerCardBinding) binding).titleText;
                textView.setVisibility(View.VISIBLE);
                return;
            }
            ImageView imageView2 = ((StickerCardBinding) binding).imageView;
            imageView2.setVisibility(View.VISIBLE);
            TextView textView2 = ((StickerCardBinding) binding).titleText;
            textView2.setVisibility(View.GONE);
            ImageView imageView3 = ((StickerCardBinding) binding).imageView;
            String url = homeCategoriesModel.url;
            Context context = imageView3.getContext();
            ImageLoader imageLoader = Coil.imageLoader(context);
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView3.getContext());
            requestBuilder.data(url);
            requestBuilder.target(imageView3);
            requestBuilder.placeholder(R.drawable.bg_placeholder);
            imageLoader.enqueue(requestBuilder.build());
        }
    }

    public SubcategoriesAdapter(int viewType, int sectionPosition, ItemClickCallback itemClickCallback) {
        this.viewType = viewType;
        this.sectionPosition = sectionPosition;
        this.listener = itemClickCallback;
        this.bigViewType = 101;
        this.smallViewType = 102;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored, so every item in one adapter shares the layout chosen at
        // construction: built with 101, each position returns 101; built with 102 or anything
        // else, each returns 102.
        return this.viewType != this.bigViewType ? this.smallViewType : this.bigViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        ListItem listItem = this.items.get(position);
        baseViewHolder.bind(listItem);
        // A new listener is set on each bind, so the captured position matches the item that this
        // recycled view now shows.
        baseViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // The field is checked instead of the type argument; the two always agree, because
        // getItemViewType derives its value from this field.
        if (this.viewType == this.bigViewType) {
            // As with the outer rows, the layout is inflated without a parent.
            View inflate = from.inflate(R.layout.item_home_subcategories_big, null, false);
            // missingId follows the check in progress: if the image view is found but the text
            // view is not, the error names tvViewMoreOptions.
            int missingId = R.id.ivMainContent;
            ImageView imageView = (ImageView) inflate.findViewById(R.id.ivMainContent);
            if (imageView != null) {
                missingId = R.id.tvViewMoreOptions;
                TextView textView = (TextView) inflate.findViewById(R.id.tvViewMoreOptions);
                if (textView != null) {
                    CardImageTextBinding cardImageTextBinding = new CardImageTextBinding((CardView) inflate, imageView, textView);
                    return new BigSubcategoryViewHolder(cardImageTextBinding);
                }
            }
            String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Any viewType other than 101 uses the small sticker layout.
        View inflate2 = from.inflate(R.layout.item_home_subcategories_small, null, false);
        int missingId2 = R.id.ivMainContent;
        ImageView imageView2 = (ImageView) inflate2.findViewById(R.id.ivMainContent);
        if (imageView2 != null) {
            missingId2 = R.id.tvViewMoreOptions;
            TextView textView2 = (TextView) inflate2.findViewById(R.id.tvViewMoreOptions);
            if (textView2 != null) {
                StickerCardBinding stickerCardBinding = new StickerCardBinding((CardView) inflate2, imageView2, textView2);
                return new SmallSubcategoryViewHolder(stickerCardBinding);
            }
        }
        String resourceName2 = inflate2.getResources().getResourceName(missingId2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }

    public void setItems(List<HomeCategoriesModel> list) {
        // The given list is copied into the owned one, so later changes to the caller's list do
        // not reach the adapter.
        this.items.clear();
        this.items.addAll(list);
        // Tell the observers that the whole data set changed.
        notifyDataSetChanged();
    }
}
