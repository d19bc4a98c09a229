/*
 * Holds references only. The constructor stores the root and the image view as passed, with no
 * lookup or checks, so the caller supplies an image view already found in that root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A single ImageView inside a ConstraintLayout root, which getRoot() returns.
 */
public final class ImageItemBinding implements ViewBinding {

    public final ImageView imageView;
    public final ConstraintLayout rootView;

    public ImageItemBinding(final ConstraintLayout constraintLayout, final ImageView imageView) {
        this.rootView = constraintLayout;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
