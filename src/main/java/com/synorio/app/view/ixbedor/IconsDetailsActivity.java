/*
 * Sets up a screen for one HomeContentModel. onCreate reads the model from the launching intent,
 * copies its full category list into items and then into the adapter, loads an interstitial ad,
 * logs an open-screen event and wires up the toolbar and the grid. It then starts three
 * lifecycleScope jobs, each given this activity. enableStickerPack hands a sticker pack to
 * WhatsApp through the result registry and reports the result to ValidationResultHandler.
 * createBinding must find every required view in the inflated layout or it throws, and
 * getViewModel only works once onCreate has assigned viewModel.
 */
package com.synorio.app.view.ixbedor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.synorio.app.analytics.AnalyticsHolder;
import app.base.BaseActivity;
import app.ui.binding.MainMotionBinding;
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

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.os.BundleKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelProvider;

/**
 * Shows the category items of one HomeContentModel in a four-column grid. The static helpers take
 * the activity as their first argument, and most launch a single job with lifecycleScope on it.
 */
public final class IconsDetailsActivity extends BaseActivity<MainMotionBinding> {

    /**
     * Stays null when the intent has no bundle or the bundle has no parcelable under bundleKey;
     * the title lookup below checks for that.
     */
    public HomeContentModel homeContent;
    public InterstitialAd interstitialAd;
    public IconsDetailsViewModel viewModel;
    public IconsDetailsAdapter adapter;
    /**
     * Filled once in onCreate; its elements are then copied into adapter.items, so changes made to
     * this list afterwards do not reach the adapter.
     */
    public final List<HomeCategoriesModel> items = new ArrayList<>();
    // counter behind the result keys of enableStickerPack
    private final AtomicInteger resultKeyCounter = new AtomicInteger();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProvider scoped to this activity returns the same IconsDetailsViewModel across
        // configuration changes, so state held there outlives a recreated activity.
        viewModel = new ViewModelProvider(this).get(IconsDetailsViewModel.class);
        adapter = new IconsDetailsAdapter();

        // The same bundleKey names both the bundle extra and the parcelable inside it. If either is
        // missing, items stays empty and the toolbar title is set to null.
        Bundle bundle = getIntent().getBundleExtra(bundleKey);
        if (bundle != null) {
            homeContent = bundle.getParcelable(bundleKey);
            if (homeContent != null) {
                // The raw List type lets the category list go straight into addAll without a cast.
                List categoryItems = homeContent.getHomeCategoriesModelFull();
                // A null list is swapped for emptyList because ArrayList.addAll(null) throws a
                // NullPointerException.
                if (categoryItems == null) {
                    categoryItems = Collections.emptyList();
                }
                items.addAll(categoryItems);
            }
        }

        // The InterstitialAd gets both setup calls before it is stored in the field, so the field
        // never holds a half-configured instance.
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        this.interstitialAd = interstitialAd;

        // The event always carries a null "data" entry and this screen's name; when
        // AnalyticsHolder has no FirebaseAnalytics instance, nothing is logged and nothing fails.
        Bundle analyticsParams = BundleKt.bundleOf(new Pair<>("data", null), new Pair<>("screen", "IconsDetailsActivity"));
        FirebaseAnalytics analytics = AnalyticsHolder.firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent("event_open_screen", analyticsParams);
        }

        Toolbar toolbar = getBinding().toolbar;
        // The toolbar's own title is blanked, and the separate titleText view shows the model's
        // title instead, or nothing when homeContent is null.
        toolbar.setTitle("");
        TextView textView = getBinding().titleText;
        textView.setText(homeContent != null ? homeContent.getTitle() : null);

        // Install the toolbar as the support action bar
        setSupportActionBar(toolbar);
        // BackClickListener is given this activity, so the navigation icon acts on this screen.
        getBinding().toolbar.setNavigationOnClickListener(new BackClickListener(this));

        MotionDecorator motionDecorator = new MotionDecorator(12);
        getBinding().recyclerView.addItemDecoration(motionDecorator);

        RecyclerView recyclerView = getBinding().recyclerView;
        // Four columns, so the first row holds items 0 to 3 and item 4 starts the second row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        recyclerView.setAdapter(adapter);

        // Clearing first makes adapter.items an exact copy of items, so running this block again
        // cannot duplicate entries.
        adapter.items.clear();
        adapter.items.addAll(items);
        // notify the adapter's observers that the data set changed
        adapter.notifyDataSetChanged();

        // All three jobs start with the default start mode and run independently, so none of them
        // can rely on another having finished. lifecycleScope cancels them when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadImageCoroutine(this).run(continuation));

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AddToWhatsAppCoroutine(this).run(continuation));

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AlreadyAddedCoroutine(this).run(continuation));
    }

    /**
     * Each call registers with the result registry under a fresh key, "activity_rq#" plus the
     * value of counter l, which is incremented every time. For example, l at 5 gives
     * "activity_rq#5", so no two calls share a key.
     */
    public static final void enableStickerPack(IconsDetailsActivity thisRef, StickerPack stickerPack) {
        try {
            ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
            ValidationResultHandler callback = new ValidationResultHandler<>(thisRef);
            // getAndIncrement returns the old value, so the first call uses "activity_rq#0".
            // AtomicInteger keeps keys distinct even if two threads call this method.
            ActivityResultLauncher launcher = thisRef.getActivityResultRegistry().register("activity_rq" + "#" + thisRef.resultKeyCounter.getAndIncrement(), contract, callback);

            Intent intent = new Intent();
            intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
            // A null identifier or name is sent as an empty string, so neither extra is ever null.
            intent.putExtra("sticker_pack_id", stickerPack.identifier != null ? stickerPack.identifier : "");
            intent.putExtra("sticker_pack_authority", StickerProvider.AUTHORITY);
            intent.putExtra("sticker_pack_name", stickerPack.name != null ? stickerPack.name : "");

            // When no installed app handles the ENABLE_STICKER_PACK action, launch throws
            // ActivityNotFoundException. The catch below shows error_whats_app_not_found instead
            // of crashing.
            launcher.launch(intent);
        } catch (ActivityNotFoundException ex) {
            thisRef.showMessage(null, R.string.error_whats_app_not_found);
        }
    }

    /**
     * Returns at once; the insert runs later in IconsInsertCoroutine on the activity's
     * lifecycleScope and is cancelled if the activity is destroyed.
     */
    public static final void insertIcons(IconsDetailsActivity thisRef, StickerPack stickerPack) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(thisRef), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new IconsInsertCoroutine(thisRef, stickerPack).run(continuation));
    }

    /**
     * Like insertIcons, this only schedules the work. IconsDetailsFetcher gets the activity and
     * does the fetching.
     */
    public static final void fetchIcons(IconsDetailsActivity thisRef) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(thisRef), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new IconsDetailsFetcher(thisRef).fetch(continuation));
    }

    public static final void removeFromDb(IconsDetailsActivity thisRef) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(thisRef), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RemoveFromDbCoroutine(thisRef).run(continuation));
    }

    @Override
    public MainMotionBinding createBinding() {
        // Inflated with no parent and attach set to false; the binding's root is handed back to
        // the base class.
        View view = getLayoutInflater().inflate(R.layout.activity_icons_details, null, false);
        // id always names the view that is about to be looked up. The first lookup that returns
        // null leaves it pointing at that view; if appbar is found but fabAdded is not, the
        // exception names fabAdded.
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
                                // The layout's root is taken to be a MotionLayout; any other root
                                // type makes this cast throw ClassCastException.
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
                                            // motionLayout fills both the first and the eighth
                                            // constructor argument.
                                            MainMotionBinding binding = new MainMotionBinding(motionLayout, appBar, fabAdded, fabDownload, centerLeft,
                                                    centerRight, background, motionLayout, recyclerView, toolbar, title);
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
        // Reached only after some lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Fails with throwUninitializedPropertyAccessException("viewModel") if called before onCreate has assigned viewModel.
     */
    public static final IconsDetailsViewModel getViewModel(IconsDetailsActivity thisRef) {
        IconsDetailsViewModel iconsDetailsViewModel = thisRef.viewModel;
        if (iconsDetailsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            // The call above already throws; throw null just ends this branch so the method has no
            // path that falls through.
            throw null;
        }
        return iconsDetailsViewModel;
    }
}
