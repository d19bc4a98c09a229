package app.ixbedor;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.ads.InterstitialAd;

import com.synorio.app.prod.R;
import com.synorio.app.view.ixbedor.IconsDetailsActivity;


public final class ValidationResultHandler<O> implements ActivityResultCallback {
    public final IconsDetailsActivity activity;

    public ValidationResultHandler(IconsDetailsActivity iconsDetailsActivity) {
        this.activity = iconsDetailsActivity;
    }

    @Override
    public void onActivityResult(Object activityResult) {
        ActivityResult result = (ActivityResult) activityResult;
        // When the result is RESULT_CANCELED, show the intent's validation_error text if both
        // exist, or the not-added message if no intent came back. An intent without that extra
        // shows nothing. The pack is removed from the database again in every such case.
        if (result.getResultCode() == Activity.RESULT_CANCELED) {
            Intent intent = result.getData();
            if (intent != null) {
                String stringExtra = intent.getStringExtra("validation_error");
                if (stringExtra != null) {
                    this.activity.showMessage(stringExtra, null);
                }
            } else {
                this.activity.showMessage(null, R.string.error_whats_app_pack_not_added);
            }
            IconsDetailsActivity.removeFromDb(this.activity);
        } else {
            this.activity.getBinding().contentMotionLayout.setProgress(0.0f);
            InterstitialAd loadedAd = this.activity.interstitialAd;
            if (loadedAd != null && loadedAd.isLoaded()) {
                loadedAd.show();
            }
        }
    }
}
