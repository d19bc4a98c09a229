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
import app.ui.binding.LoadingBinding;
import app.ui.binding.SearchBinding;
import app.model.HomeCategoriesModel;
import com.synorio.app.prod.R;
import app.home.adapter.HomeCategoriesAdapter;
import app.ui.callback.ItemClickCallback;
import com.synorio.app.view.ixbedor.IconsDetailsActivity;
import com.synorio.app.widget.ErrorView;

import e.b.k.k_2;
import e.p.c0;
import e.p.p;

import g.c.b.b.a.e_2;
import g.c.b.b.a.g_2;
import g.c.d.s.c0.d_2;

import k.f_2;
import k.r.b.i_2;

import java.util.List;

public final class HomeFragment extends BaseFragment implements ItemClickCallback {
    public HomeCategoriesAdapter adapter;
    public HomeContentViewModel homeViewModel;

    /**
     * The ad container is an included layout. Its inner holder is checked against that container,
     * so the error names the holder's own ID.
     */
    @Override
    public e.a0.a inflateBinding() {
        View root = t().inflate(R.layout.fragment_home, null, false);
        int missingId = R.id.containerAdmob;
        View adContainer = root.findViewById(R.id.containerAdmob);
        if (adContainer != null) {
            FrameLayout contentHolder = (FrameLayout) adContainer.findViewById(R.id.flContentHolder);
            if (contentHolder == null) {
                String resourceName = adContainer.getResources().getResourceName(R.id.flContentHolder);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The included layout's root has to be a CardView or this cast fails.
            LoadingBinding adBinding = new LoadingBinding((CardView) adContainer, contentHolder);
            missingId = R.id.etSearchCategories;
            EditText searchField = (EditText) root.findViewById(R.id.etSearchCategories);
            if (searchField != null) {
                missingId = R.id.rvError;
                ErrorView errorView = (ErrorView) root.findViewById(R.id.rvError);
                if (errorView != null) {
                    missingId = R.id.rvHomeContent;
                    RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.rvHomeContent);
                    if (recyclerView != null) {
                        // The layout root has to be a ConstraintLayout.
                        SearchBinding binding = new SearchBinding((ConstraintLayout) root, adBinding, searchField,
                                errorView, recyclerView);
                        i_2.b(binding, "FragmentHomeBinding.inflate(layoutInflater)");
                        return binding;
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void h0(View view, Bundle bundle) {
        if (view == null) {
            i_2.f("view");
            throw null;
        }
        c0 viewModel = o().a(HomeContentViewModel.class);
        i_2.b(viewModel, "defaultViewModelProvider\u2026omeViewModel::class.java)");
        this.homeViewModel = (HomeContentViewModel) viewModel;
        // Adapter and listener are set before any click can arrive. If the adapter is unset,
        // onItemClick throws.
        this.adapter = new HomeCategoriesAdapter();
        this.adapter.listener = this;
        Bundle eventParams = k_2.i_2.h(new f_2<>("data", null), new f_2<>("screen", "HomeFragment"));
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.a.e(null, "event_open_screen", eventParams, false, true, null);
        }
        RecyclerView recyclerView = ((SearchBinding) getBinding()).recyclerView;
        i_2.b(recyclerView, "binding.rvHomeContent");
        n();
        // Orientation 1 is vertical, and items are not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
        RecyclerView recyclerView2 = ((SearchBinding) getBinding()).recyclerView;
        i_2.b(recyclerView2, "binding.rvHomeContent");
        HomeCategoriesAdapter homeCategoriesAdapter = this.adapter;
        if (homeCategoriesAdapter == null) {
            i_2.g("adapter");
            throw null;
        }
        recyclerView2.setAdapter(homeCategoriesAdapter);
        d_2.y0(p.a(this), null, null, new SetUpViewsCoroutine(this, null), 3, null);
        FrameLayout frameLayout = ((SearchBinding) getBinding()).loadingOverlay.flContentHolder;
        Context context = n();
        g_2 adView;
        // The ad is built only while the fragment has a context.
        if (context != null) {
            i_2.b(context, "it");
            adView = new g_2(context);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            adView.setAdSize(e_2.f);
            adView.a(new g.c.b.b.a.d_2.a().a());
        } else {
            adView = null;
        }
        frameLayout.addView(adView);
        // Content loading starts last, after the adapter is attached.
        d_2.y0(p.a(this), null, null, new LoadHomeContentCoroutine(this, null), 3, null);
    }

    @Override
    public void onDestroyBinding() {
    }

    @Override
    public void T() {
        super.T();
    }

    /**
     * Only position is used; it indexes the adapter items and has to lie in range. The chosen item
     * is passed under bundleKey.
     */
    @Override // app.ui.callback.ItemClickCallback
    public void onItemClick(int position, int subPosition, HomeCategoriesModel category) {
        String key = this.bundleKey;
        HomeCategoriesAdapter homeCategoriesAdapter = this.adapter;
        if (homeCategoriesAdapter != null) {
            launchActivity(IconsDetailsActivity.class, k_2.i_2.h(new f_2<>(key, homeCategoriesAdapter.items.get(position))));
            Log.d(this.tag, "onHomeCategoryClick clicked");
            return;
        }
        i_2.g("adapter");
        throw null;
    }

    /**
     * Shows the error view (0 is View.VISIBLE) with the network error title and starts its
     * animation.
     */
    public static final void showNetworkError(HomeFragment homeFragment) {
        FrameLayout frameLayout = ((SearchBinding) homeFragment.getBinding()).errorView;
        i_2.b(frameLayout, "binding.rvError");
        frameLayout.setVisibility(0);
        ErrorView errorView = ((SearchBinding) homeFragment.getBinding()).errorView;
        String title = homeFragment.B(R.string.error_network_error);
        i_2.b(title, "getString(R.string.error_network_error)");
        errorView.setTitle(title);
        d_2.y0(p.a(homeFragment), null, null, new ShowErrorViewCoroutine(homeFragment, null), 3, null);
        ((SearchBinding) homeFragment.getBinding()).errorView.animationView.e();
    }

    /**
     * Replaces all items in place and refreshes. An empty list clears the screen, and a null list
     * throws.
     */
    public static final void showItems(HomeFragment homeFragment, List list) {
        HomeCategoriesAdapter homeCategoriesAdapter = homeFragment.adapter;
        if (homeCategoriesAdapter != null) {
            if (list != null) {
                homeCategoriesAdapter.items.clear();
                homeCategoriesAdapter.items.addAll(list);
                homeCategoriesAdapter.a.a();
                return;
            }
            i_2.f("items");
            throw null;
        }
        i_2.g("adapter");
        throw null;
    }

    /**
     * Runs the same loading coroutine again, for example after an error.
     */
    public static final void loadHomeData(HomeFragment homeFragment) {
        d_2.y0(p.a(homeFragment), null, null, new LoadHomeContentCoroutine(homeFragment, null), 3, null);
    }
}
