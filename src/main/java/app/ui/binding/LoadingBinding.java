package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

/**
 * The CardView is the root returned by getRoot(), and the FrameLayout sits inside it.
 */
public final class LoadingBinding implements ViewBinding {

    public final CardView cardView;
    public final FrameLayout frameLayout;

    public LoadingBinding(final CardView cardView, final FrameLayout frameLayout) {
        this.cardView = cardView;
        this.frameLayout = frameLayout;
    }

    @Override
    public View getRoot() {
        return cardView;
    }

}
