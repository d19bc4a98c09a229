package com.synorio.app.view.ixbedor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.synorio.app.model.HomeContentModel;
import com.synorio.app.prod.R;

import app.MotionDecorator;
import app.analytics.AnalyticsHolder;
import app.base.BaseActivity;
import app.databinding.ActivityIconsDetailsBinding;
import app.model.HomeCategoriesModel;
import app.model.StickerPack;
import app.provider.StickerProvider;
import app.ixbedor.AddToWhatsAppCoroutine;
import app.ixbedor.AlreadyAddedCoroutine;
import app.ixbedor.BackClickListener;
import app.ixbedor.IconsDetailsFetcher;
import app.ixbedor.IconsDetailsViewModel;
import app.ixbedor.IconsInsertCoroutine;
import app.ixbedor.LoadImageCoroutine;
import app.ixbedor.RemoveFromDbCoroutine;
import app.ixbedor.ValidationResultHandler;
import app.ui.icons.details.IconsDetailsAdapter;

import e.a.d.f.d_2;
import e.b.k.k_2;
import e.b.k.s;
import e.b.k.v;
import e.p.p;

import g.c.b.b.a.j_2;

import java.util.ArrayList;
import java.util.List;

import k.f_2;
import k.m.h_2;
import k.r.b.i_2;

/**
 * Shows the category items of one HomeContentModel in a four-column grid. The static helpers take
 * the activity as their first argument, and most launch a single job with p.a on it.
 */
public final class IconsDetailsActivity extends BaseActivity {

    public HomeContentModel homeContent;
    public j_2 interstitialAd;
    public IconsDetailsViewModel viewModel;
    public IconsDetailsAdapter adapter;
    public final List<HomeCategoriesModel> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = (IconsDetailsViewModel) getDefaultViewModelProvider().a(IconsDetailsViewModel.class);
        adapter = new IconsDetailsAdapter();

        // The same extraKey names both the bundle extra and the parcelable inside it. If either is
        // missing, items stays empty and the toolbar title is set to null.
        Bundle bundle = getIntent().getBundleExtra(extraKey);
        if (bundle != null) {
            homeContent = (HomeContentModel) bundle.getParcelable(extraKey);
            if (homeContent != null) {
                List categoryItems = homeContent.getHomeCategoriesModelFull();
                // A null list is swapped for h_2.f because ArrayList.addAll(null) throws a
                // NullPointerException.
                if (categoryItems == null) {
                    categoryItems = h_2.f;
                }
                items.addAll(categoryItems);
            }
        }

        // The j_2 gets both setup calls before it is stored in the field, so the field never holds
        // a half-configured instance.
        j_2 interstitialAd = new j_2(this);
        interstitialAd.d("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.b(new g.c.b.b.a.d_2.a().a());
        this.interstitialAd = interstitialAd;

        Bundle analyticsParams = k_2.i_2.h(new f_2<>("data", null), new f_2<>("screen", "IconsDetailsActivity"));
        FirebaseAnalytics analytics = AnalyticsHolder.firebaseAnalytics;
        if (analytics != null) {
            analytics.a.e(null, "event_open_screen", analyticsParams, false, true, null);
        }

        Toolbar toolbar = ((ActivityIconsDetailsBinding) getBinding()).tlIconsDetails;
        i_2.b(toolbar, "binding.tlIconsDetails");
        // The toolbar's own title is blanked, so the text appears only once, in tvToolbarTitle.
        toolbar.setTitle("");
        TextView textView = ((ActivityIconsDetailsBinding) getBinding()).tvToolbarTitle;
        i_2.b(textView, "binding.tvToolbarTitle");
        HomeContentModel homeContentModel = homeContent;
        textView.setText(homeContentModel !=  null?homeContentModel.getTitle():null);

        // Install the toolbar as the support action bar
        Toolbar actionToolbar = ((ActivityIconsDetailsBinding) getBinding()).tlIconsDetails;
        k_2 delegate = (k_2) s();
        // The swap only runs when delegate.h is an Activity. If the current action bar is a v,
        // this throws, as the message says, rather than installing a second bar.
        if (delegate.h instanceof Activity) {
            delegate.F();
            e.b.k.a actionBar = delegate.m;
            if (actionBar instanceof v) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.n_2 = null;
            if (actionBar != null) {
                actionBar.h();
            }
            Window window;
            Window.Callback callback;
            // With a toolbar, window callbacks go to the new bar's c and its title comes from the
            // Activity (or delegate.o). Without one, the action bar is cleared and callbacks go
            // back to delegate.k_4.
            if (actionToolbar != null) {
                Object host = delegate.h;
                s toolbarActionBar = new s(actionToolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.o, delegate.k_4);
                delegate.m = toolbarActionBar;
                window = delegate.j;
                callback = toolbarActionBar.c;
            } else {
                delegate.m = null;
                window = delegate.j;
                callback = delegate.k_4;
            }
            window.setCallback(callback);
            delegate.g();
        }
        ((ActivityIconsDetailsBinding) getBinding()).tlIconsDetails.setNavigationOnClickListener(new BackClickListener(this));

        MotionDecorator motionDecorator = new MotionDecorator(12, 0, 2);
        ((ActivityIconsDetailsBinding) getBinding()).rvIconsDetails.h(motionDecorator);

        RecyclerView recyclerView = ((ActivityIconsDetailsBinding) getBinding()).rvIconsDetails;
        i_2.b(recyclerView, "binding.rvIconsDetails");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        RecyclerView recyclerView2 = ((ActivityIconsDetailsBinding) getBinding()).rvIconsDetails;
        i_2.b(recyclerView2, "binding.rvIconsDetails");
        IconsDetailsAdapter iconsDetailsAdapter = adapter;
        // adapter was assigned above, so this branch is not taken here. If i_2.g returns, "throw
        // null" raises a NullPointerException.
        if (iconsDetailsAdapter == null) {
            i_2.g("adapter");
            throw null;
        }
        recyclerView2.setAdapter(iconsDetailsAdapter);

        IconsDetailsAdapter iconsDetailsAdapter2 = adapter;
        if (iconsDetailsAdapter2 == null) {
            i_2.g("adapter");
            throw null;
        }
        // Clearing before addAll means a repeat of this step replaces the list instead of
        // appending duplicates.
        iconsDetailsAdapter2.items.clear();
        iconsDetailsAdapter2.items.addAll(items);
        // notify the adapter's observers that the data set changed
        iconsDetailsAdapter2.a.a();

        // The three jobs are started one after another; nothing here orders when they finish.
        g.c.d.s.c0.d_2.y0(p.a(this), null, null, new LoadImageCoroutine(this, null), 3, null);

        g.c.d.s.c0.d_2.y0(p.a(this), null, null, new AddToWhatsAppCoroutine(this, null), 3, null);

        g.c.d.s.c0.d_2.y0(p.a(this), null, null, new AlreadyAddedCoroutine(this, null), 3, null);
    }

    /**
     * Each call passes m.d a fresh key, "activity_rq#" plus the value of counter l, which is
     * incremented every time. For example, l at 5 gives "activity_rq#5", so no two calls share a
     * key.
     */
    public static final void enableStickerPack(IconsDetailsActivity thisRef, StickerPack stickerPack) {
        try {
            d_2 contract = new d_2();
            ValidationResultHandler callback = new ValidationResultHandler<>(thisRef);
            e.a.d.c mLauncher = thisRef.m.d("activity_rq" + "#" + thisRef.l.getAndIncrement(), thisRef, contract, callback);

            Intent intent = new Intent();
            intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
            // A null identifier or name is sent as an empty string, so both extras are always
            // present.
            intent.putExtra("sticker_pack_id", stickerPack.identifier != null ? stickerPack.identifier : "");
            intent.putExtra("sticker_pack_authority", StickerProvider.AUTHORITY);
            intent.putExtra("sticker_pack_name", stickerPack.name != null ? stickerPack.name : "");

            mLauncher.a(intent, null);
        } catch (ActivityNotFoundException ex) {
            showMessage(thisRef, null, R.string.error_whats_app_not_found, 1, null);
        }
    }

    public static final void loadPackDetails(IconsDetailsActivity thisRef, StickerPack stickerPack) {
        g.c.d.s.c0.d_2.y0(p.a(thisRef), null, null, new IconsInsertCoroutine(thisRef, stickerPack, null), 3, null);
    }

    public static final void loadInterstitial(IconsDetailsActivity thisRef) {
        g.c.d.s.c0.d_2.y0(p.a(thisRef), null, null, new IconsDetailsFetcher(thisRef, null), 3, null);
    }

    /**
     * Despite its name, this starts RemoveFromDbCoroutine.
     */
    public static final void loadIcons(IconsDetailsActivity thisRef) {
        g.c.d.s.c0.d_2.y0(p.a(thisRef), null, null, new RemoveFromDbCoroutine(thisRef, null), 3, null);
    }

    @Override
    public e.a0.a createBinding() {
        // Each required view is looked up in turn, and id always holds the one being checked. The
        // first missing view ends the chain and is named in the exception. For example, if appbar
        // is found but fabAdded is not, the message names fabAdded.
        View view = getLayoutInflater().inflate(R.layout.activity_icons_details, null, false);
        int id = R.id.appbar;
        AppBarLayout appBar = (AppBarLayout) view.findViewById(R.id.appbar);
        if (appBar != null) {
            id = R.id.fabAdded;
            FloatingActionButton fabAdded = (FloatingActionButton) view.findViewById(R.id.fabAdded);
            if (fabAdded != null) {
                id = R.id.fabDownload;
                FloatingActionButton fabDownload = (FloatingActionButton) view.findViewById(R.id.fabDownload);
                if (fabDownload != null) {
                    id = R.id.gdCenterLeft;
                    Guideline centerLeft = (Guideline) view.findViewById(R.id.gdCenterLeft);
                    if (centerLeft != null) {
                        id = R.id.gdCenterRight;
                        Guideline centerRight = (Guideline) view.findViewById(R.id.gdCenterRight);
                        if (centerRight != null) {
                            id = R.id.ivBackGround;
                            ImageView background = (ImageView) view.findViewById(R.id.ivBackGround);
                            if (background != null) {
                                // The root view is cast to MotionLayout and passed twice: once as
                                // the binding root and once as its motion layout field.
                                MotionLayout motionLayout = (MotionLayout) view;
                                id = R.id.rvIconsDetails;
                                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvIconsDetails);
                                if (recyclerView != null) {
                                    id = R.id.tlIconsDetails;
                                    Toolbar toolbar = (Toolbar) view.findViewById(R.id.tlIconsDetails);
                                    if (toolbar != null) {
                                        id = R.id.tvToolbarTitle;
                                        TextView title = (TextView) view.findViewById(R.id.tvToolbarTitle);
                                        if (title != null) {
                                            ActivityIconsDetailsBinding binding = new ActivityIconsDetailsBinding(motionLayout, appBar, fabAdded, fabDownload, centerLeft,
                                                    centerRight, background, motionLayout, recyclerView, toolbar, title);
                                            i_2.b(binding, "ActivityIconsDetailsBind\u2026g.inflate(layoutInflater)");
                                            return binding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Fails with i_2.g("viewModel") if called before onCreate has assigned viewModel.
     */
    public static final IconsDetailsViewModel getViewModel(IconsDetailsActivity thisRef) {
        IconsDetailsViewModel iconsDetailsViewModel = thisRef.viewModel;
        if (iconsDetailsViewModel == null) {
            i_2.g("viewModel");
            throw null;
        }
        return iconsDetailsViewModel;
    }
}
