/*
 * Robolectric tests for HelpFragment hosted in a minimal BaseActivity. They check that the contact
 * button sends a mail draft to support, and that the battery-optimization prompt keeps returning
 * until the settings screen answers OK. They also check that the prompt is hidden for an app that
 * is already exempt.
 */
package app.help;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.*;
import android.net.Uri;
import android.os.*;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBinding;
import app.base.BaseActivity;
import app.ui.binding.ErrorScrollBinding;
import com.synorio.app.prod.R;
import com.synorio.app.view.help.HelpFragment;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HelpFragmentTest {
    /**
     * The binding is a bare FrameLayout with id 1, so open() can add the fragment into it. The
     * lambda works because ViewBinding has a single method, getRoot.
     */
    public static class Host extends BaseActivity<ViewBinding> {
        @Override
        public ViewBinding createBinding() {
            FrameLayout root = new FrameLayout(this);
            root.setId(1);
            return () -> root;
        }
    }

    private Host host;

    private ErrorScrollBinding open(boolean exempt) {
        host = Robolectric.buildActivity(Host.class).setup().get();
        // Set before the fragment is added, so the exemption is in place whenever the fragment
        // checks it.
        shadowOf(host.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(host.getPackageName(), exempt);
        HelpFragment fragment = new HelpFragment();
        host.getSupportFragmentManager().beginTransaction().add(1, fragment).commitNow();
        return (ErrorScrollBinding) fragment.getBinding();
    }

    private void idle() {
        // Runs main-looper work due within the next 400 ms, so posted click handling and dialogs
        // take effect before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void contactButtonOpensMailDraft() {
        ErrorScrollBinding binding = open(true);
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail";
        mail.activityInfo.name = "mail.Compose";
        // Registers a mail app for an empty mailto SENDTO intent, so the package manager can
        // resolve one.
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail);
        ArrayList<View> shown = new ArrayList<>();
        // The contact button is found in the error view by its label text.
        binding.errorView.findViewsWithText(shown, host.getString(R.string.label_contact_us), View.FIND_VIEWS_WITH_TEXT);
        shown.get(0).performClick();
        idle();
        Intent sent = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertArrayEquals(new String[] {host.getString(R.string.label_support_email)}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(host.getString(R.string.label_support), sent.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void optimizedAppPromptsUntilSettingsReturnOk() {
        ErrorScrollBinding binding = open(false);
        binding.okActionText.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, settings.getAction());

        // The result goes to the request the fragment started. A cancel must bring up a new dialog
        // while the prompt content stays visible.
        shadowOf(host).receiveResult(settings, Activity.RESULT_CANCELED, null);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != dialog && again.isShowing());
        assertEquals(View.VISIBLE, binding.contentLayout.getVisibility());

        // Only RESULT_OK hides the content layout.
        shadowOf(host).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(View.GONE, binding.contentLayout.getVisibility());
    }

    @Test
    public void exemptAppHidesPrompt() {
        assertEquals(View.GONE, open(true).contentLayout.getVisibility());
    }
}
