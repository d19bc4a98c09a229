package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * A card holding an image and a title. getRoot() returns the CardView, which is itself the root.
 */
public final class StickerCardBinding implements ViewBinding {

    public final ImageView imageView;
    public final TextView titleText;
    public final CardView rootView;

    public StickerCardBinding(final CardView cardView, final ImageView imageView, final TextView textView) {
        this.rootView = cardView;
        this.imageView = imageView;
        this.titleText = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
