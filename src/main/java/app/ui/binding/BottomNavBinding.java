package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Wraps the bottom navigation view. getRoot() returns the surrounding ConstraintLayout, not the
 * navigation view itself.
 */
public final class BottomNavBinding implements ViewBinding {

    public final BottomNavigationView bottomNavigation;
    public final ConstraintLayout rootView;

    public BottomNavBinding(final ConstraintLayout constraintLayout, final BottomNavigationView bottomNavigationView) {
        this.rootView = constraintLayout;
        this.bottomNavigation = bottomNavigationView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
