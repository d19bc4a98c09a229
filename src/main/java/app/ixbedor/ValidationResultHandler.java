package app.ixbedor;

import android.content.Intent;

import com.synorio.app.prod.R;
import com.synorio.app.view.ixbedor.IconsDetailsActivity;

import app.base.BaseActivity;
import app.ui.binding.MainMotionBinding;

public final class ValidationResultHandler<O> implements e.a.d.b {
    public final IconsDetailsActivity activity;

    public ValidationResultHandler(IconsDetailsActivity iconsDetailsActivity) {
        this.activity = iconsDetailsActivity;
    }

    @Override
    public void a(Object obj) {
        e.a.d.a result = (e.a.d.a) obj;
        k.r.b.i_2.b(result, "it");
        // When result.f is 0, show the intent's validation_error text if both exist, or the
        // not-added message if no intent came back. An intent without that extra shows nothing.
        // Icons are reloaded in every case.
        if (result.f == 0) {
            Intent intent = result.g_3;
            if (intent != null) {
                String stringExtra = intent.getStringExtra("validation_error");
                if (stringExtra != null) {
                    BaseActivity.showMessage(this.activity, stringExtra, null, 2, null);
                }
            } else {
                BaseActivity.showMessage(this.activity, null, R.string.error_whats_app_pack_not_added, 1, null);
            }
            IconsDetailsActivity.loadIcons(this.activity);
        } else {
            ((MainMotionBinding) this.activity.getBinding()).contentMotionLayout.t(0.0f);
            g.c.b.b.a.j_2 loadedAd = this.activity.interstitialAd;
            if (loadedAd != null && loadedAd.a()) {
                // The field is read again rather than reusing loadedAd, so it is null-checked
                // again.
                g.c.b.b.a.j_2 ad = this.activity.interstitialAd;
                if (ad != null) {
                    ad.f();
                }
            }
        }
    }
}
