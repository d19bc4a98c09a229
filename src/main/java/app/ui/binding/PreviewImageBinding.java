/*
 * Holds one preview image view under a ConstraintLayout root, and can build itself by inflating a
 * layout resource.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a single preview ImageView. getRoot() returns the ConstraintLayout that contains it.
 */
public final class PreviewImageBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ImageView imageView;

    public PreviewImageBinding(final ConstraintLayout constraintLayout, final ImageView imageView) {
        this.rootView = constraintLayout;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }


    public static PreviewImageBinding inflate(LayoutInflater inflater) {
        // With a null parent, the view comes back detached and its root layout_ attributes are not
        // turned into layout params. The cast throws ClassCastException unless the layout root is
        // a ConstraintLayout, and a missing image id leaves imageView null.
        View root = inflater.inflate(com.synorio.app.prod.R.layout.activity_splash, null, false);
        return new PreviewImageBinding((ConstraintLayout) root, root.findViewById(com.synorio.app.prod.R.id.ivLogo));
    }
}
