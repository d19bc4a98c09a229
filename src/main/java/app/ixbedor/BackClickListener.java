/*
 * Closes the IconsDetailsActivity it holds by calling finish on it, whichever view was clicked.
 */
package app.ixbedor;

import android.view.View;

import com.synorio.app.view.ixbedor.IconsDetailsActivity;

public final class BackClickListener implements View.OnClickListener {
    public final IconsDetailsActivity activity;

    public BackClickListener(IconsDetailsActivity iconsDetailsActivity) {
        this.activity = iconsDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
