/*
 * Collects one screen's app bar, toolbar, title, image, list, two floating action buttons, two
 * guidelines and a nested motion layout into final fields. All of them are set once in the
 * constructor, and nothing is looked up or checked.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the views of the main motion screen. getRoot() returns the outer MotionLayout, not the nested
 * contentMotionLayout.
 */
public final class MainMotionBinding implements ViewBinding {

    public final AppBarLayout appBar;
    public final FloatingActionButton fabAdded;
    public final FloatingActionButton fabDownload;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final ImageView imageView;
    public final MotionLayout contentMotionLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final MotionLayout rootView;

    /**
     * Three pairs of parameters share a type: the two buttons, the two guidelines and the two
     * MotionLayouts. Swapping either member of a pair still compiles but quietly binds the wrong
     * view. The order is root, appBar, fabAdded, fabDownload, guidelineStart, guidelineEnd,
     * imageView, contentMotionLayout, recyclerView, toolbar, titleText.
     */
    public MainMotionBinding(final MotionLayout rootView, final AppBarLayout appBar, final FloatingActionButton fabAdded, final FloatingActionButton fabDownload, final Guideline guidelineStart, final Guideline guidelineEnd, final ImageView imageView, final MotionLayout contentMotionLayout, final RecyclerView recyclerView, final Toolbar toolbar, final TextView titleText) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.fabAdded = fabAdded;
        this.fabDownload = fabDownload;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.imageView = imageView;
        this.contentMotionLayout = contentMotionLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
