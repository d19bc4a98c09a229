/*
 * Shows a list of HomeCategoriesModel images. onCreateViewHolder inflates item_icons_details and
 * wraps its ivMainContent view in an ImageItemBinding. onBindViewHolder passes the item at the
 * given position to the holder, which loads the model's url into that view through Coil. Row count
 * and row data come straight from items.
 */
package app.ui.icons.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.synorio.app.prod.R;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.app.core.base.BaseViewHolder;
import app.base.ListItem;
import app.model.HomeCategoriesModel;
import app.ui.binding.ImageItemBinding;

import java.util.ArrayList;

public final class IconsDetailsAdapter extends RecyclerView.Adapter {

    /**
     * Callers fill this list; after changing it they must notify the adapter before RecyclerView
     * shows the change.
     */
    public final ArrayList<HomeCategoriesModel> items = new ArrayList<>();

    public static final class IconsDetailsViewHolder extends BaseViewHolder {

        public IconsDetailsViewHolder(ImageItemBinding imageItemBinding) {
            super(imageItemBinding);
        }

        @Override
        public void bind(ListItem listItem) {
            HomeCategoriesModel homeCategoriesModel = (HomeCategoriesModel) listItem;
            ImageView imageView = ((ImageItemBinding) this.binding).imageView;
            String url = homeCategoriesModel.url;
            Context context = imageView.getContext();
            ImageLoader imageLoader = Coil.imageLoader(context);
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
            requestBuilder.data(url);
            requestBuilder.target(imageView);
            requestBuilder.placeholder(R.drawable.bg_placeholder);
            // enqueue returns at once; the placeholder shows until Coil delivers the image to the
            // view.
            imageLoader.enqueue(requestBuilder.build());
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        if (baseViewHolder != null) {
            HomeCategoriesModel homeCategoriesModel = this.items.get(position);
            baseViewHolder.bind(homeCategoriesModel);
            return;
        }
        // throw null raises a NullPointerException for a null holder.
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup != null) {
            // With a null parent, the layout's root loses its XML layout_ attributes, and the view
            // stays unattached until RecyclerView adds it.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_icons_details, null, false);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.ivMainContent);
            if (imageView != null) {
                ImageItemBinding imageItemBinding = new ImageItemBinding((ConstraintLayout) inflate, imageView);
                return new IconsDetailsViewHolder(imageItemBinding);
            }
            // The message names the missing view by its resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.ivMainContent)));
        }
        throw null;
    }
}
