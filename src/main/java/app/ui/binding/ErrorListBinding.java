/*
 * Holds references only. The constructor stores the root, error view and list exactly as passed,
 * with no view lookup or checks, so callers supply views already found in the same inflated
 * layout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.synorio.app.widget.ErrorView;

/**
 * Pairs an error view with a list inside one ConstraintLayout root, which getRoot() returns.
 */
public final class ErrorListBinding implements ViewBinding {

    public final ErrorView errorView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;

    public ErrorListBinding(final ConstraintLayout constraintLayout, final ErrorView errorView, final RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
