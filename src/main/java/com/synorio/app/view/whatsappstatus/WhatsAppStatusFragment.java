/*
 * Shows WhatsApp statuses in a staggered grid and opens a detail screen for the one tapped.
 * onViewCreated creates the adapter and view model, registers this fragment as the adapter's click
 * listener and logs an open-screen event. loadStatuses runs getAllStatus on the fragment's
 * lifecycleScope, while showError and hideError toggle the error view. Each onResume asks for
 * storage permission and passes the result to StoragePermissionCallback. onItemClick copies part
 * of the tapped status into a bundle for WhatsAppDetailsActivity.
 */
package com.synorio.app.view.whatsappstatus;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.synorio.app.prod.R;
import com.synorio.app.view.whatsappdetails.WhatsAppDetailsActivity;
import com.synorio.app.widget.ErrorView;

import app.MotionDecorator;
import com.synorio.app.analytics.AnalyticsHolder;
import app.base.BaseFragment;
import app.ui.binding.ErrorListBinding;
import app.model.WhatsAppStatusModel;
import app.ui.whatsappstatus.GetAllStatusCoroutineKt;
import app.ui.whatsappstatus.OnStatusItemClickListener;
import app.ui.whatsappstatus.ShowErrorRetryCoroutineKt;
import app.ui.whatsappstatus.StoragePermissionCallback;
import app.ui.whatsappstatus.WhatsAppStatusAdapter;
import app.ui.whatsappstatus.WhatsAppStatusViewModel;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class WhatsAppStatusFragment extends BaseFragment implements OnStatusItemClickListener {
    /**
     * showError maps this code to the lotti_cry animation; getErrorCodeStoragePermission exposes
     * it to code outside the fragment.
     */
    private static final int errorCodeStoragePermission = 101;

    public WhatsAppStatusAdapter statusAdapter;
    public WhatsAppStatusViewModel viewModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A new adapter is made every time the view is created, and its listener is set to this
        // fragment so taps reach onItemClick.
        statusAdapter = new WhatsAppStatusAdapter();
        // Scoped to this fragment, so the same WhatsAppStatusViewModel survives a recreated view
        // or a configuration change.
        viewModel = new ViewModelProvider(this).get(WhatsAppStatusViewModel.class);
        statusAdapter.listener = this;

        // Logged only when AnalyticsHolder holds a FirebaseAnalytics instance; otherwise it is
        // skipped.
        Bundle analyticsParams = BundleKt.bundleOf(new Pair<>("data", null), new Pair<>("screen", "WhatsAppStatusFragment"));
        FirebaseAnalytics analytics = AnalyticsHolder.firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent("event_open_screen", analyticsParams);
        }

        MotionDecorator motionDecorator = new MotionDecorator(12);
        ((ErrorListBinding) getBinding()).recyclerView.addItemDecoration(motionDecorator);

        RecyclerView recyclerView = ((ErrorListBinding) getBinding()).recyclerView;
        // Two spans, laid out vertically.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        // The adapter starts with no data here; statuses reach it through other code, such as the
        // job started by loadStatuses.
        recyclerView.setAdapter(statusAdapter);

    }

    /**
     * Left empty, so the fragment itself releases nothing when the binding is destroyed.
     */
    @Override
    public void onDestroyBinding() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The job runs on the fragment's lifecycleScope, so it is cancelled when the fragment is
     * destroyed, not when only its view is.
     */
    public static final void loadStatuses(WhatsAppStatusFragment thisRef) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(thisRef), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GetAllStatusCoroutineKt.getAllStatus(thisRef, continuation));
    }

    @Override
    public ErrorListBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.fragment_whatsapp_status, null, false);
        // id tracks the view being looked up, so the exception below names the first one that was
        // not found.
        int id = R.id.rvError;
        ErrorView errorView = (ErrorView) view.findViewById(R.id.rvError);
        if (errorView != null) {
            id = R.id.rvWhatsAppStatus;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvWhatsAppStatus);
            if (recyclerView != null) {
                // The root view must be a ConstraintLayout for this cast to succeed.
                ErrorListBinding binding = new ErrorListBinding((ConstraintLayout) view, errorView, recyclerView);
                return binding;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final void hideError(WhatsAppStatusFragment thisRef) {
        // ErrorView is used here as a FrameLayout; GONE also takes it out of the layout, so it
        // leaves no empty space.
        FrameLayout frameLayout = ((ErrorListBinding) thisRef.getBinding()).errorView;
        frameLayout.setVisibility(View.GONE);
    }

    /**
     * The retry job is given errorCode. Code 101 shows lotti_cry and 102 shows empty_state. Any
     * other code keeps whatever animation the view already had before showError is called.
     */
    public static final void showError(WhatsAppStatusFragment thisRef, String errorTitle, int errorCode) {
        // The view is made visible and given its title before the retry job starts, so the job
        // begins with the error already on screen.
        FrameLayout frameLayout = ((ErrorListBinding) thisRef.getBinding()).errorView;
        frameLayout.setVisibility(View.VISIBLE);
        ((ErrorListBinding) thisRef.getBinding()).errorView.setTitle(errorTitle);

        // The job is launched but not awaited, so the animation below is chosen and started right
        // away, whatever the job is doing.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(thisRef), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ShowErrorRetryCoroutineKt.showErrorView(thisRef, errorCode, continuation));

        if (errorCode == errorCodeStoragePermission) {
            ((ErrorListBinding) thisRef.getBinding()).errorView.animationView.setAnimation(R.raw.lotti_cry);
        } else if (errorCode == 102) {
            ((ErrorListBinding) thisRef.getBinding()).errorView.animationView.setAnimation(R.raw.empty_state);
        }
        ((ErrorListBinding) thisRef.getBinding()).errorView.animationView.playAnimation();
    }

    public static final int getErrorCodeStoragePermission() {
        return errorCodeStoragePermission;
    }

    @Override
    public void onItemClick(int position, WhatsAppStatusModel statusModel) {
        // Only uri, name and isVideo are carried over; the fourth field of the copy is always
        // null.
        WhatsAppStatusModel bundleData = new WhatsAppStatusModel(statusModel.uri, statusModel.name, statusModel.isVideo, null);

        // bundleKey comes from the base class and serves as the single key for the model in the
        // extras bundle.
        launchActivity(WhatsAppDetailsActivity.class, BundleKt.bundleOf(new Pair<>(this.bundleKey, bundleData)));
        Log.d(logTag, "onWhatsThumbnails clicked");
    }


    @Override
    public void onResume() {
        // super.onResume runs before the permission request is registered and launched.
        super.onResume();
        // WRITE_EXTERNAL_STORAGE is requested each time onResume runs, and StoragePermissionCallback is
        // given this fragment.
        requireActivity().getActivityResultRegistry().register("storage_permission", new ActivityResultContracts.RequestPermission(), new StoragePermissionCallback<>(this)).launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
