/*
 * Holds a list and one text view under a ConstraintLayout root, which getRoot() returns. The
 * constructor only stores the three references as passed, with no view lookup or null checks.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListEmptyBinding implements ViewBinding {

    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final ConstraintLayout rootView;

    /**
     * Parameters run root, then list, then text, and the TextView argument ends up in titleText.
     */
    public ListEmptyBinding(final ConstraintLayout constraintLayout, final RecyclerView recyclerView, final TextView textView) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
        this.titleText = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
