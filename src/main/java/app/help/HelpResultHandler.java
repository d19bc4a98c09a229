/*
 * Activity-result callback tied to one help fragment, which reacts to the result code by changing
 * either that fragment's view or its dialog.
 */
package app.help;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ui.binding.ErrorScrollBinding;
import com.synorio.app.view.help.HelpFragment;

public final class HelpResultHandler implements ActivityResultCallback<ActivityResult> {
    public final HelpFragment fragment;

    /**
     * The fragment is kept for the handler's whole life and is used by both branches.
     */
    public HelpResultHandler(HelpFragment helpFragment) {
        this.fragment = helpFragment;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // On RESULT_OK the content layout is hidden. Any other result,
            // including a cancel, reopens the battery dialog.
            View view = ((ErrorScrollBinding) this.fragment.getBinding()).contentLayout;
            view.setVisibility(View.GONE);
            // Returning here keeps the dialog from reopening after a successful result.
            return;
        }
        HelpFragment.showBatteryOptimizationDialog(this.fragment);
    }
}
