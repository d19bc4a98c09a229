package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a single preview ImageView. a() returns the ConstraintLayout that contains it.
 */
public final class PreviewImageBinding implements e.a0.a {

    public final ConstraintLayout rootView;
    public final ImageView imageView;

    public PreviewImageBinding(final ConstraintLayout constraintLayout, final ImageView imageView) {
        this.rootView = constraintLayout;
        this.imageView = imageView;
    }

    @Override
    public View a() {
        return rootView;
    }

}
