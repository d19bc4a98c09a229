/*
 * Shows the help screen as an error-style panel with a contact button and an animation, logs that
 * the screen opened, and passes listener setup to setUpListeners. On Android 6.0 or later, if the
 * app is still battery-optimized, it asks openBatterySnackbar to show a prompt; in every other
 * case it hides the prompt layout. The static helpers show a battery-optimization dialog and open
 * an email app addressed to the support address, each acting on the fragment passed in.
 */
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

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.synorio.app.analytics.AnalyticsHolder;
import app.base.BaseFragment;
import app.ui.binding.ErrorScrollBinding;
import com.synorio.app.prod.R;
import com.synorio.app.widget.ErrorView;

import androidx.core.os.BundleKt;
import app.help.BatteryOptimizationCancelListener;
import app.help.BatteryOptimizationListener;
import app.help.OpenBatterySnackbarCoroutineKt;

import app.help.SetUpListenersCoroutineKt;

import kotlin.Pair;

public final class HelpFragment extends BaseFragment {

    @Override
    public ErrorScrollBinding inflateBinding() {
        // Inflated with no parent and not attached to one; the root is then cast to the ScrollView
        // at the top of fragment_help.
        View root = getLayoutInflater().inflate(R.layout.fragment_help, null, false);
        // missingId is moved to each id just before that view is looked up, so the exception names
        // the first view not found. For example, if tvMessage is absent, the message ends with
        // R.id.tvMessage's resource name.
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
                                // Reached only when all six lookups succeed; the root must be a
                                // ScrollView or this cast throws ClassCastException.
                                ErrorScrollBinding binding = new ErrorScrollBinding((ScrollView) root, errorView,
                                        container, messageView, okActionView, subTitleView, titleView);
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            throw null;
        }
        // The error view is reused for help: its button shows the contact-us label, its retry
        // button is hidden, and the empty_state animation plays.
        ErrorView errorView = ((ErrorScrollBinding) getBinding()).errorView;
        String buttonTitle = getString(R.string.label_contact_us);
        errorView.setButtonTitle(buttonTitle);
        ((ErrorScrollBinding) getBinding()).errorView.retryButton.setVisibility(View.GONE);
        ((ErrorScrollBinding) getBinding()).errorView.animationView.setAnimation(R.raw.empty_state);
        ((ErrorScrollBinding) getBinding()).errorView.animationView.playAnimation();
        // The event carries a null data value and the screen name. When AnalyticsHolder has no
        // FirebaseAnalytics instance, the event is not logged.
        Bundle eventParams = BundleKt.bundleOf(new Pair<>("data", null), new Pair<>("screen", "HelpFragment"));
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("event_open_screen", eventParams);
        }
        SetUpListenersCoroutineKt.setUpListeners(this);
        // Only while the fragment is attached to its host and added
        if (isAdded()) {
            Context context = requireContext();
            // Starts as true, so devices below Android 6.0 (API 23), which cannot be asked about
            // battery optimization, take the hide branch below.
            boolean ignoringBatteryOptimizations = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String packageName = context.getPackageName();
                ignoringBatteryOptimizations = context.getSystemService(PowerManager.class).isIgnoringBatteryOptimizations(packageName);
            }
            // The snackbar appears only when the app is still battery-optimized. Otherwise the
            // prompt container is removed from layout.
            if (!ignoringBatteryOptimizations && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Example: on API 30 with the app not exempt, isIgnoringBatteryOptimizations
                // returns false, so this branch runs and the container keeps its visibility.
                OpenBatterySnackbarCoroutineKt.openBatterySnackbar(this);
            } else {
                View container = ((ErrorScrollBinding) getBinding()).contentLayout;
                container.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyBinding() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Does nothing when the fragment has no context, or when the app already ignores battery
     * optimizations or runs below API 23. Otherwise it shows a dialog that cannot be dismissed by
     * back or an outside tap, so the user has to press one of its two buttons.
     */
    public static final void showBatteryOptimizationDialog(HelpFragment helpFragment) {
        boolean ignoringBatteryOptimizations;
        Context context = helpFragment.getContext();
        if (context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String packageName = context.getPackageName();
                ignoringBatteryOptimizations = context.getSystemService(PowerManager.class).isIgnoringBatteryOptimizations(packageName);
            } else {
                ignoringBatteryOptimizations = true;
            }
            if (!ignoringBatteryOptimizations && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                String title = context.getString(R.string.title_battery_optimization);
                builder.setTitle(title);
                builder.setMessage(R.string.message_battery_optimization);
                builder.setCancelable(false);
                // The OK listener receives both the context and the fragment; the Cancel button
                // uses a single shared listener instance.
                builder.setPositiveButton(context.getString(R.string.button_ok), new BatteryOptimizationListener(context, helpFragment));
                builder.setNegativeButton("Cancel", BatteryOptimizationCancelListener.INSTANCE);
                builder.create().show();
            }
        }
    }

    /**
     * Builds an email intent addressed to the support address with the support subject, and starts
     * it only when some activity resolves it. With no context or no package manager, nothing
     * happens.
     */
    public static final void sendSupportEmail(HelpFragment helpFragment) {
        String supportEmail = helpFragment.getString(R.string.label_support_email);
        String[] recipients = {supportEmail};
        String subject = helpFragment.getString(R.string.label_support);
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto: URI limits matches to apps that handle email; the
        // recipient goes in EXTRA_EMAIL as a one-element array.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, recipients);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        Context context = helpFragment.getContext();
        PackageManager packageManager;
        // Only start the intent when some app can handle it
        if (((context == null || (packageManager = context.getPackageManager()) == null) ? null : intent.resolveActivity(packageManager)) != null) {
            // If the fragment has a context but no host at this point, this throws
            // IllegalStateException instead of calling startActivity.
            Object host = helpFragment.getHost();
            if (host == null) {
                throw new IllegalStateException("Fragment " + helpFragment + " not attached to Activity");
            }
            helpFragment.startActivity(intent);
        }
    }
}
