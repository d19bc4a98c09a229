/*
 * Holds an error view, a content layout and four text views for one scrolling error screen. Each
 * is stored exactly as passed, with no lookup or checks.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.app.widget.ErrorView;

/**
 * The root of this error screen is a ScrollView, so getRoot() returns the scrolling container rather
 * than contentLayout.
 */
public final class ErrorScrollBinding implements ViewBinding {

    public final ErrorView errorView;
    public final ConstraintLayout contentLayout;
    public final TextView messageText;
    public final TextView okActionText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ScrollView rootView;

    /**
     * The four TextView parameters share a type and come in the order message, okAction, subtitle,
     * title. Passing them in another order still compiles but quietly puts the wrong views in
     * those fields.
     */
    public ErrorScrollBinding(final ScrollView rootView, final ErrorView errorView, final ConstraintLayout contentLayout, final TextView messageText, final TextView okActionText, final TextView subtitleText, final TextView titleText) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        this.okActionText = okActionText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
