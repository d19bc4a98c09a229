package app.help;

import android.view.View;

import app.ui.binding.ErrorScrollBinding;
import com.synorio.app.view.help.HelpFragment;

/**
 * Handles the result of an activity launched from HelpFragment.
 */
public final class HelpResultHandler<O> implements e.a.d.b {
    public final HelpFragment fragment;

    public HelpResultHandler(HelpFragment helpFragment) {
        this.fragment = helpFragment;
    }

    @Override
    public void a(Object obj) {
        e.a.d.a activityResult = (e.a.d.a) obj;
        // -1 is Activity.RESULT_OK
        if (activityResult.f == -1) {
            // On RESULT_OK the content layout is hidden (8 is View.GONE). Any other result,
            // including a cancel, reopens the battery dialog.
            View view = ((ErrorScrollBinding) this.fragment.getBinding()).contentLayout;
            view.setVisibility(8);
            return;
        }
        HelpFragment.showBatteryOptimizationDialog(this.fragment);
    }
}
