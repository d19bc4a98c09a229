package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.synorio.app.widget.ErrorView;

public final class SearchBinding implements ViewBinding {

    /**
     * The ad container is a nested binding, not a view. Its views are reached through its own
     * fields or its getRoot().
     */
    public final LoadingBinding adContainer;
    public final EditText searchInput;
    public final ErrorView errorView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;

    public SearchBinding(final ConstraintLayout rootView, final LoadingBinding adContainer, final EditText searchInput, final ErrorView errorView, final RecyclerView recyclerView) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.searchInput = searchInput;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
