/*
 * Home screen that lists categories. onViewCreated gets a fragment-scoped HomeContentViewModel,
 * attaches a HomeCategoriesAdapter to a vertical RecyclerView, logs the screen opening, adds a
 * banner ad and then asks getHomeContent to load data. The static helpers act on a given instance:
 * showItems replaces the adapter's list, showNetworkError reveals the error view, and loadHomeData
 * requests content again. Row taps reach onItemClick, which opens IconsDetailsActivity with the
 * tapped item. The adapter has to be set by onViewCreated before showItems or onItemClick run, or
 * they throw.
 */
package com.synorio.app.view.home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.synorio.app.analytics.AnalyticsHolder;
import app.base.BaseFragment;
import app.home.HomeContentViewModel;
import app.home.LoadHomeContentCoroutineKt;
import app.home.SetUpViewsCoroutineKt;
import app.home.ShowErrorViewCoroutineKt;
import app.ui.binding.LoadingBinding;
import app.ui.binding.SearchBinding;
import app.model.HomeCategoriesModel;
import com.synorio.app.prod.R;
import app.home.adapter.HomeCategoriesAdapter;
import app.ui.callback.ItemClickCallback;
import com.synorio.app.view.ixbedor.IconsDetailsActivity;
import com.synorio.app.widget.ErrorView;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HomeFragment extends BaseFragment implements ItemClickCallback {
    /**
     * Null until onViewCreated creates it; until then, showItems and onItemClick throw an
     * uninitialized-property exception.
     */
    public HomeCategoriesAdapter adapter;
    /**
     * Taken from a ViewModelProvider scoped to this fragment, so the same instance survives
     * configuration changes while the fragment exists.
     */
    public HomeContentViewModel homeViewModel;

    @Override
    public androidx.viewbinding.ViewBinding inflateBinding() {
        View root = getLayoutInflater().inflate(R.layout.fragment_home, null, false);
        int missingId = R.id.containerAdmob;
        // containerAdmob is a nested layout that must be a CardView holding flContentHolder. A
        // missing flContentHolder gets its own exception before the outer checks go on.
        View adContainer = root.findViewById(R.id.containerAdmob);
        if (adContainer != null) {
            FrameLayout contentHolder = (FrameLayout) adContainer.findViewById(R.id.flContentHolder);
            if (contentHolder == null) {
                String resourceName = adContainer.getResources().getResourceName(R.id.flContentHolder);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            LoadingBinding adBinding = new LoadingBinding((CardView) adContainer, contentHolder);
            // missingId is moved ahead of each lookup, so the final exception names the first view
            // that is absent. For example, a missing rvError reports R.id.rvError's resource name.
            missingId = R.id.etSearchCategories;
            EditText searchField = (EditText) root.findViewById(R.id.etSearchCategories);
            if (searchField != null) {
                missingId = R.id.rvError;
                ErrorView errorView = (ErrorView) root.findViewById(R.id.rvError);
                if (errorView != null) {
                    missingId = R.id.rvHomeContent;
                    RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.rvHomeContent);
                    if (recyclerView != null) {
                        // The root must be a ConstraintLayout for this cast, and the nested ad
                        // binding is passed in as one field.
                        SearchBinding binding = new SearchBinding((ConstraintLayout) root, adBinding, searchField,
                                errorView, recyclerView);
                        return binding;
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        this.homeViewModel = new ViewModelProvider(this).get(HomeContentViewModel.class);
        this.adapter = new HomeCategoriesAdapter();
        // Sends row taps from the adapter to onItemClick below.
        this.adapter.listener = this;
        Bundle eventParams = BundleKt.bundleOf(new Pair<>("data", null), new Pair<>("screen", "HomeFragment"));
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("event_open_screen", eventParams);
        }
        RecyclerView recyclerView = ((SearchBinding) getBinding()).recyclerView;
        Context listContext = getContext();
        // A vertical list, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(listContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(this.adapter);
        SetUpViewsCoroutineKt.setUpViews(this);
        FrameLayout frameLayout = ((SearchBinding) getBinding()).adContainer.frameLayout;
        Context context = getContext();
        AdView adView;
        if (context != null) {
            // The banner is built only when a context exists, and it starts loading at once with a
            // default request.
            adView = new AdView(context);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            adView.setAdSize(AdSize.BANNER);
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            adView = null;
        }
        frameLayout.addView(adView);
        // Loading is requested last, after the adapter exists, which showItems relies on.
        LoadHomeContentCoroutineKt.getHomeContent(this);
    }

    @Override
    public void onDestroyBinding() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override // app.ui.callback.ItemClickCallback
    public void onItemClick(int position, int subPosition, HomeCategoriesModel category) {
        String key = this.bundleKey;
        HomeCategoriesAdapter homeCategoriesAdapter = this.adapter;
        if (homeCategoriesAdapter != null) {
            // The tapped row's item is looked up by position in adapter.items and put in the
            // bundle under bundleKey for IconsDetailsActivity.
            launchActivity(IconsDetailsActivity.class, BundleKt.bundleOf(new Pair<>(key, homeCategoriesAdapter.items.get(position))));
            Log.d(this.logTag, "onHomeCategoryClick clicked");
            return;
        }
        // Reached only when the adapter is null, that is before onViewCreated; this call always
        // throws, so the throw null after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Shows the error view with the network error title and starts its
     * animation.
     */
    public static final void showNetworkError(HomeFragment homeFragment) {
        ErrorView errorView = ((SearchBinding) homeFragment.getBinding()).errorView;
        errorView.setVisibility(View.VISIBLE);
        String title = homeFragment.getString(R.string.error_network_error);
        errorView.setTitle(title);
        // showErrorView runs after the title is set and before the animation starts.
        ShowErrorViewCoroutineKt.showErrorView(homeFragment);
        ((SearchBinding) homeFragment.getBinding()).errorView.animationView.playAnimation();
    }

    /**
     * Replaces the list rather than appending to it. For example, with 3 items shown and a 5-item
     * list passed in, the adapter holds exactly those 5 after clear and addAll, and
     * notifyDataSetChanged redraws every row. A null list throws, and so does a missing adapter.
     */
    public static final void showItems(HomeFragment homeFragment, List list) {
        HomeCategoriesAdapter homeCategoriesAdapter = homeFragment.adapter;
        if (homeCategoriesAdapter != null) {
            if (list != null) {
                homeCategoriesAdapter.items.clear();
                homeCategoriesAdapter.items.addAll(list);
                homeCategoriesAdapter.notifyDataSetChanged();
                return;
            }
            Intrinsics.checkNotNullParameter(list, "items");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Calls the same loader that onViewCreated uses, so content can be requested again after the
     * first load.
     */
    public static final void loadHomeData(HomeFragment homeFragment) {
        LoadHomeContentCoroutineKt.getHomeContent(homeFragment);
    }
}
