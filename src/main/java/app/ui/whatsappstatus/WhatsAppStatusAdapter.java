/*
 * Shows WhatsAppStatusModel rows as cards with a main image and an overlay icon.
 * onCreateViewHolder inflates item_whatsapp_status and requires both ivMainContent and
 * ivVideoThumb. onBindViewHolder hands the item at the given position to the holder, and bind
 * loads a bitmap or a uri through Coil and sets the overlay. Taps go to the adapter's listener
 * with the position and the model read from items at click time.
 */
package app.ui.whatsappstatus;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.synorio.app.prod.R;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.app.core.base.BaseViewHolder;
import app.base.ListItem;
import app.model.WhatsAppStatusModel;
import app.ui.binding.DoubleImageCardBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class WhatsAppStatusAdapter extends RecyclerView.Adapter {
    /**
     * May be null, in which case taps do nothing; it is read on each tap, so a listener set after
     * binding still gets clicks.
     */
    public OnStatusItemClickListener listener;
    public final ArrayList<WhatsAppStatusModel> items = new ArrayList<>();

    /**
     * An inner class, so onClick reaches the enclosing adapter's current listener and items.
     */
    public final class WhatsAppStatusViewHolder extends BaseViewHolder implements View.OnClickListener {

        public WhatsAppStatusViewHolder(DoubleImageCardBinding doubleImageCardBinding) {
            super(doubleImageCardBinding);
        }

        @Override
        public void bind(ListItem listItem) {
            ImageView imageView;
            int overlayVisibility;
            WhatsAppStatusModel whatsAppStatusModel = (WhatsAppStatusModel) listItem;
            // Videos show their thumbnail bitmap plus the play overlay; images load from the uri.
            if (whatsAppStatusModel.isVideo) {
                ImageView imageView2 = ((DoubleImageCardBinding) this.binding).imageView;
                Bitmap bitmap = whatsAppStatusModel.bitmap;
                Context context = imageView2.getContext();
                ImageLoader imageLoader = Coil.imageLoader(context);
                ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
                // A video passes its thumbnail bitmap as Coil data; its uri is not used here.
                requestBuilder.data(bitmap);
                requestBuilder.target(imageView2);
                requestBuilder.placeholder(R.drawable.bg_placeholder);
                imageLoader.enqueue(requestBuilder.build());
                imageView = ((DoubleImageCardBinding) this.binding).overlayImageView;
                // The overlay shows on videos.
                overlayVisibility = View.VISIBLE;
            } else {
                ImageView imageView3 = ((DoubleImageCardBinding) this.binding).imageView;
                Uri uri = whatsAppStatusModel.uri;
                Context context3 = imageView3.getContext();
                ImageLoader imageLoader = Coil.imageLoader(context3);
                ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context3);
                requestBuilder.data(uri);
                requestBuilder.target(imageView3);
                requestBuilder.placeholder(R.drawable.bg_placeholder);
                imageLoader.enqueue(requestBuilder.build());
                imageView = ((DoubleImageCardBinding) this.binding).overlayImageView;
                // The overlay is hidden and takes no space for images.
                overlayVisibility = View.GONE;
            }
            // Visibility is set on every bind because holders are reused: a holder bound to a
            // video and then rebound to an image must hide its overlay again.
            imageView.setVisibility(overlayVisibility);
            // The holder itself is the click handler, so rebinding sets the same object again.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            OnStatusItemClickListener onStatusItemClickListener = WhatsAppStatusAdapter.this.listener;
            if (onStatusItemClickListener != null) {
                // The position is read at tap time, so rows that moved since binding still map to
                // the model now at that position.
                int position = getAdapterPosition();
                WhatsAppStatusModel whatsAppStatusModel = WhatsAppStatusAdapter.this.items.get(getAdapterPosition());
                onStatusItemClickListener.onItemClick(position, whatsAppStatusModel);
            }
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
            WhatsAppStatusModel whatsAppStatusModel = this.items.get(position);
            baseViewHolder.bind(whatsAppStatusModel);
            return;
        }
        // Reached only for a null holder; the check always throws an exception naming holder, so
        // the throw null after it does not run.
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup != null) {
            // With a null parent, the root card loses its XML layout_ attributes and stays
            // unattached until RecyclerView adds it.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_whatsapp_status, null, false);
            // missingId tracks the id currently being looked up. If ivMainContent exists but ivVideoThumb
            // does not, the message names ivVideoThumb.
            int missingId = R.id.ivMainContent;
            ImageView imageView = (ImageView) inflate.findViewById(R.id.ivMainContent);
            if (imageView != null) {
                missingId = R.id.ivVideoThumb;
                ImageView imageView2 = (ImageView) inflate.findViewById(R.id.ivVideoThumb);
                if (imageView2 != null) {
                    DoubleImageCardBinding doubleImageCardBinding = new DoubleImageCardBinding((CardView) inflate, imageView, imageView2);
                    return new WhatsAppStatusViewHolder(doubleImageCardBinding);
                }
            }
            // If ivMainContent itself is missing, missingId was never changed, so the message
            // names ivMainContent.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
        // The same pattern applies to a null parent: the check throws, naming parent.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        throw null;
    }
}
