package com.synorio.app.view.whatsappstatus;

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
import app.analytics.AnalyticsHolder;
import app.base.BaseFragment;
import app.databinding.FragmentWhatsappStatusBinding;
import app.model.WhatsAppStatusModel;
import app.ui.whatsappstatus.GetAllStatusCoroutine;
import app.ui.whatsappstatus.OnStatusItemClickListener;
import app.ui.whatsappstatus.ShowErrorRetryCoroutine;
import app.ui.whatsappstatus.StoragePermissionCallback;
import app.ui.whatsappstatus.WhatsAppStatusAdapter;
import app.ui.whatsappstatus.WhatsAppViewModel;

import e.b.k.k_2;
import e.p.p;

import k.f_2;
import k.r.b.i_2;

/**
 * Lists WhatsApp statuses in a two-column staggered grid. The static helpers toggle the rvError
 * overlay, and clicks open WhatsAppDetailsActivity.
 */
public final class WhatsAppStatusFragment extends BaseFragment implements OnStatusItemClickListener {
    private static final int errorCodeNotFound = 101;

    public WhatsAppStatusAdapter statusAdapter;
    public WhatsAppViewModel viewModel;

    @Override
    public void h0(View view, Bundle savedInstanceState) {
        statusAdapter = new WhatsAppStatusAdapter();
        viewModel = (WhatsAppViewModel) getDefaultViewModelProvider().a(WhatsAppViewModel.class);
        // The listener is set before the adapter is attached, so no click can reach an adapter
        // without a listener.
        statusAdapter.listener = this;

        Bundle analyticsParams = k_2.i_2.h(new f_2<>("data", null), new f_2<>("screen", "WhatsAppStatusFragment"));
        FirebaseAnalytics analytics = AnalyticsHolder.firebaseAnalytics;
        if (analytics != null) {
            analytics.a.e(null, "event_open_screen", analyticsParams, false, true, null);
        }

        MotionDecorator motionDecorator = new MotionDecorator(12, 0, 2);
        ((FragmentWhatsappStatusBinding) getBinding()).rvWhatsAppStatus.h(motionDecorator);

        RecyclerView recyclerView = ((FragmentWhatsappStatusBinding) getBinding()).rvWhatsAppStatus;
        i_2.b(recyclerView, "binding.rvWhatsAppStatus");
        // Two spans, with orientation 1, which is StaggeredGridLayoutManager.VERTICAL.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));

        RecyclerView recyclerView2 = ((FragmentWhatsappStatusBinding) getBinding()).rvWhatsAppStatus;
        i_2.b(recyclerView2, "binding.rvWhatsAppStatus");
        recyclerView2.setAdapter(statusAdapter);

    }

    @Override
    public void onDestroyBinding() {
    }

    @Override
    public void T() {
        super.T();
    }

    public static final void loadStatuses(WhatsAppStatusFragment thisRef) {
        g.c.d.s.c0.d_2.y0(p.a(thisRef), null, null, new GetAllStatusCoroutine(thisRef, null), 3, null);
    }

    @Override
    public e.a0.a inflateBinding() {
        View view = t().inflate(R.layout.fragment_whatsapp_status, null, false);
        // Same lookup chain as other bindings: id tracks the view being checked, so the exception
        // names the first missing one.
        int id = R.id.rvError;
        ErrorView errorView = (ErrorView) view.findViewById(R.id.rvError);
        if (errorView != null) {
            id = R.id.rvWhatsAppStatus;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvWhatsAppStatus);
            if (recyclerView != null) {
                FragmentWhatsappStatusBinding binding = new FragmentWhatsappStatusBinding((ConstraintLayout) view, errorView, recyclerView);
                i_2.b(binding, "FragmentWhatsappStatusBi\u2026g.inflate(layoutInflater)");
                return binding;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final void hideError(WhatsAppStatusFragment thisRef) {
        FrameLayout frameLayout = ((FragmentWhatsappStatusBinding) thisRef.getBinding()).rvError;
        i_2.b(frameLayout, "binding.rvError");
        frameLayout.setVisibility(View.GONE);
    }

    /**
     * The retry job is given errorCode. Code 101 shows lotti_cry and 102 shows empty_state. Any
     * other code keeps whatever animation the view already had before e() is called.
     */
    public static final void showError(WhatsAppStatusFragment thisRef, String errorTitle, int errorCode) {
        FrameLayout frameLayout = ((FragmentWhatsappStatusBinding) thisRef.getBinding()).rvError;
        i_2.b(frameLayout, "binding.rvError");
        frameLayout.setVisibility(View.VISIBLE);
        ((FragmentWhatsappStatusBinding) thisRef.getBinding()).rvError.setTitle(errorTitle);

        g.c.d.s.c0.d_2.y0(p.a(thisRef), null, null, new ShowErrorRetryCoroutine(thisRef, errorCode, null), 3, null);

        if (errorCode == errorCodeNotFound) {
            ((FragmentWhatsappStatusBinding) thisRef.getBinding()).rvError.animationView.setAnimation(R.raw.lotti_cry);
        } else if (errorCode == 102) {
            ((FragmentWhatsappStatusBinding) thisRef.getBinding()).rvError.animationView.setAnimation(R.raw.empty_state);
        }
        ((FragmentWhatsappStatusBinding) thisRef.getBinding()).rvError.animationView.e();
    }

    /**
     * Exposes 101, the code that selects the lotti_cry animation in showError.
     */
    public static final int getErrorCodeNotFound() {
        return errorCodeNotFound;
    }

    @Override
    public void onItemClick(int position, WhatsAppStatusModel whatsmodel) {
        String bundleKey = this.extraKey;

        Class<WhatsAppDetailsActivity> launchActivity = WhatsAppDetailsActivity.class;
        // A new model carrying only uri, name and isVideo is bundled; the fourth argument is
        // always null here.
        WhatsAppStatusModel bundleData = new WhatsAppStatusModel(whatsmodel.uri, whatsmodel.name, whatsmodel.isVideo, null);

        launchActivity(launchActivity, k_2.i_2.h(new f_2<>(bundleKey, bundleData)));
        Log.d(logTag, "onWhatsThumbnails clicked");
    }


    @Override
    public void f0() {
        J = true;
        // WRITE_EXTERNAL_STORAGE is requested each time f0 runs, and StoragePermissionCallback is
        // given this fragment.
        p0(new e.a.d.f.c(), new StoragePermissionCallback<>(this)).a("android.permission.WRITE_EXTERNAL_STORAGE", null);
    }
}
