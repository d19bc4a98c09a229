package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.app.widget.ErrorView;

/**
 * The root of this error screen is a ScrollView, so a() returns the scrolling container rather
 * than contentLayout.
 */
public final class ErrorScrollBinding implements ViewBinding {

    public final ErrorView errorView;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final TextView bodyText;
    public final TextView subtitleText;
    public final TextView actionText;
    public final ScrollView rootView;

    /**
     * The root comes first. The four TextViews are matched by position, so swapping arguments
     * mislabels them without an error.
     */
    public ErrorScrollBinding(final ScrollView rootView, final ErrorView errorView, final ConstraintLayout contentLayout, final TextView titleText, final TextView bodyText, final TextView subtitleText, final TextView actionText) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
