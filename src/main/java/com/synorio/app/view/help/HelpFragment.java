package com.synorio.app.view.help;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.synorio.app.analytics.AnalyticsHolder;
import app.base.BaseFragment;
import app.ui.binding.ErrorScrollBinding;
import com.synorio.app.prod.R;
import com.synorio.app.widget.ErrorView;

import e.b.k.g_2;
import e.b.k.k_2;
import e.i.f.a;
import e.m.d.q;
import e.p.p;

import g.c.d.s.c0.d_2;

import k.f_2;
import k.r.b.i_2;

public final class HelpFragment extends BaseFragment {

    /**
     * Every required view is looked up in layout order, and missingId follows each lookup. The
     * exception then names the first view that is absent.
     */
    @Override
    public e.a0.a inflateBinding() {
        // Inflated without a parent and not attached; the binding holds the root.
        View root = t().inflate(R.layout.fragment_help, null, false);
        int missingId = R.id.evHelpSection;
        ErrorView errorView = (ErrorView) root.findViewById(R.id.evHelpSection);
        if (errorView != null) {
            missingId = R.id.flContainer;
            ConstraintLayout container = (ConstraintLayout) root.findViewById(R.id.flContainer);
            if (container != null) {
                missingId = R.id.tvMessage;
                TextView messageView = (TextView) root.findViewById(R.id.tvMessage);
                if (messageView != null) {
                    missingId = R.id.tvOkKAction;
                    TextView okActionView = (TextView) root.findViewById(R.id.tvOkKAction);
                    if (okActionView != null) {
                        missingId = R.id.tvSubTitle;
                        TextView subTitleView = (TextView) root.findViewById(R.id.tvSubTitle);
                        if (subTitleView != null) {
                            missingId = R.id.tvTitle;
                            TextView titleView = (TextView) root.findViewById(R.id.tvTitle);
                            if (titleView != null) {
                                // The layout root has to be a ScrollView or this cast fails.
                                ErrorScrollBinding binding = new ErrorScrollBinding((ScrollView) root, errorView,
                                        container, messageView, okActionView, subTitleView, titleView);
                                i_2.b(binding, "FragmentHelpBinding.inflate(layoutInflater)");
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void h0(View view, Bundle bundle) {
        // A null view ends here with the NullPointerException raised by throw null.
        if (view == null) {
            i_2.f("view");
            throw null;
        }
        ErrorView errorView = ((ErrorScrollBinding) getBinding()).errorView;
        String buttonTitle = B(R.string.label_contact_us);
        i_2.b(buttonTitle, "getString(R.string.label_contact_us)");
        errorView.setButtonTitle(buttonTitle);
        ((ErrorScrollBinding) getBinding()).errorView.retryButton.setVisibility(8);
        ((ErrorScrollBinding) getBinding()).errorView.animationView.setAnimation(R.raw.empty_state);
        ((ErrorScrollBinding) getBinding()).errorView.animationView.e();
        // Logged as an open-screen event with a null "data" value. It is skipped when the shared
        // analytics instance has not been set.
        f_2[] screenParams = new f_2[2];
        screenParams[0] = new f_2<>("data", null);
        screenParams[1] = new f_2<>("screen", "HelpFragment");
        Bundle eventParams = k_2.i_2.h(screenParams);
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.a.e(null, "event_open_screen", eventParams, false, true, null);
        }
        d_2.y0(p.a(this), null, null, new SetUpListenersCoroutine(this, null), 3, null);
        // Only while the fragment is attached to its host and added
        if (this.y != null && this.q) {
            Context context = r0();
            i_2.b(context, "requireContext()");
            // Below API 23 there is nothing to query, so the app counts as exempt and the prompt
            // stays hidden.
            boolean ignoringBatteryOptimizations = true;
            if (Build.VERSION.SDK_INT >= 23) {
                String packageName = context.getPackageName();
                i_2.b(packageName, "context.packageName");
                ignoringBatteryOptimizations = context.getSystemService(PowerManager.class).isIgnoringBatteryOptimizations(packageName);
            }
            // The snackbar appears only when the app is still battery-optimized. Otherwise the
            // prompt container is removed from layout (8 is View.GONE).
            if (!ignoringBatteryOptimizations && Build.VERSION.SDK_INT >= 23) {
                d_2.y0(p.a(this), null, null, new OpenBatterySnackbarCoroutine(this, null), 3, null);
            } else {
                View container = ((ErrorScrollBinding) getBinding()).contentLayout;
                i_2.b(container, "binding.flContainer");
                container.setVisibility(8);
            }
        }
    }

    @Override
    public void onDestroyBinding() {
    }

    @Override
    public void T() {
        super.T();
    }

    /**
     * Does nothing when the fragment has no context or the app is already exempt.
     */
    public static final void showBatteryOptimizationDialog(HelpFragment helpFragment) {
        boolean ignoringBatteryOptimizations;
        Context context = helpFragment.n();
        if (context != null) {
            i_2.b(context, "this");
            if (Build.VERSION.SDK_INT >= 23) {
                String packageName = context.getPackageName();
                i_2.b(packageName, "context.packageName");
                ignoringBatteryOptimizations = context.getSystemService(PowerManager.class).isIgnoringBatteryOptimizations(packageName);
            } else {
                ignoringBatteryOptimizations = true;
            }
            if (!ignoringBatteryOptimizations && Build.VERSION.SDK_INT >= 23) {
                // OK hands the context and fragment to its listener. Cancel reuses one shared
                // listener instance.
                g_2.a builder = new g_2.a(context);
                String title = context.getString(R.string.title_battery_optimization);
                AlertController.b params = builder.a;
                params.f = title;
                params.h = params.a.getText(R.string.message_battery_optimization);
                builder.a.m = false;
                String okText = context.getString(R.string.button_ok);
                BatteryOptimizationListener batteryOptimizationListener = new BatteryOptimizationListener(context, helpFragment);
                AlertController.b buttonParams = builder.a;
                buttonParams.i = okText;
                buttonParams.j = batteryOptimizationListener;
                BatteryOptimizationCancelListener batteryOptimizationCancelListener = BatteryOptimizationCancelListener.instance;
                buttonParams.k = "Cancel";
                buttonParams.l = batteryOptimizationCancelListener;
                builder.a().show();
            }
        }
    }

    /**
     * Opens an email draft to the support address with a fixed subject.
     */
    public static final void sendSupportEmail(HelpFragment helpFragment) {
        String supportEmail = helpFragment.B(R.string.label_support_email);
        i_2.b(supportEmail, "getString(R.string.label_support_email)");
        String[] recipients = {supportEmail};
        String subject = helpFragment.B(R.string.label_support);
        i_2.b(subject, "getString(R.string.label_support)");
        // SENDTO with a bare "mailto:" lets only email apps match. The recipient travels in the
        // extra instead.
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:"));
        // EXTRA_EMAIL is read as a String array, so even one address goes in an array.
        intent.putExtra("android.intent.extra.EMAIL", recipients);
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        Context context = helpFragment.n();
        PackageManager packageManager;
        // Only start the intent when some app can handle it
        if (((context == null || (packageManager = context.getPackageManager()) == null) ? null : intent.resolveActivity(packageManager)) != null) {
            // Passing the check while detached from the host throws instead of starting the
            // intent.
            q host = helpFragment.y;
            if (host == null) {
                throw new IllegalStateException("Fragment " + helpFragment + " not attached to Activity");
            }
            a.i(host.g, intent, null);
        }
    }
}
