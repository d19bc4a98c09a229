/*
 * Holds a progress bar inside a card. getRoot() returns the CardView, so the card, not the bar, is
 * the view to attach to a parent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

public final class ProgressCardBinding implements ViewBinding {

    public final CardView cardView;
    public final ProgressBar progressBar;

    public ProgressCardBinding(final CardView cardView, final ProgressBar progressBar) {
        this.cardView = cardView;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return cardView;
    }

}
