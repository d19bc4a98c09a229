package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * Two ImageViews in one card, with overlayImageView kept apart from imageView. a() returns the
 * CardView root.
 */
public final class DoubleImageCardBinding implements e.a0.a {

    public final ImageView imageView;
    public final ImageView overlayImageView;
    public final CardView rootView;

    public DoubleImageCardBinding(final CardView rootView, final ImageView imageView, final ImageView overlayImageView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.overlayImageView = overlayImageView;
    }

    @Override
    public View a() {
        return rootView;
    }

}
