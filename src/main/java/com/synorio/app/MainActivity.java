/*
 * Sets up the main screen, which has a bottom navigation bar. createBinding inflates activity_main
 * and wraps its root and bottom bar in a BottomNavBinding. onCreate reads that binding back
 * through getBinding() and links the bar to the navigation host's controller.
 */
package com.synorio.app;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.synorio.app.prod.R;

import app.base.BaseActivity;
import app.ui.binding.BottomNavBinding;

public final class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BottomNavigationView bnvMain = ((BottomNavBinding) getBinding()).bottomNavigation;
        // Throws IllegalStateException when the host view has no NavController set
        NavController findNavController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Selecting a bar item navigates to the destination whose id matches the item's id, and
        // the checked item follows the current destination.
        NavigationUI.setupWithNavController(bnvMain, findNavController);
    }

    @Override
    public ViewBinding createBinding() {
        // Inflated with no parent, so the view is returned unattached.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        BottomNavigationView bnvMain = (BottomNavigationView) view.findViewById(R.id.bnvMain);
        // Fails at once with the missing view's resource name instead of returning a binding that
        // holds null.
        if (bnvMain == null) {
            String resourceName = view.getResources().getResourceName(R.id.bnvMain);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // This cast requires the layout's root to be a ConstraintLayout, or it throws
        // ClassCastException.
        return new BottomNavBinding((ConstraintLayout) view, bnvMain);
    }
}
