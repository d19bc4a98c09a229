package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * Two ImageViews in one card, with overlayImageView kept apart from imageView. getRoot() returns the
 * CardView root.
 */
public final class DoubleImageCardBinding implements ViewBinding {

    public final ImageView imageView;
    public final ImageView overlayImageView;
    public final CardView rootView;

    public DoubleImageCardBinding(final CardView rootView, final ImageView imageView, final ImageView overlayImageView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.overlayImageView = overlayImageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
