package app.ui.whatsappdetails;

import com.synorio.app.view.whatsappdetails.WhatsAppDetailsActivity;

/* Finishes the activity when the listener callback fires. */
public final class WhatsAppDetailsBackHandler extends com.google.android.gms.ads.AdListener {
    /**
     * Kept so that onAdClosed() can finish this activity; the handler holds it for as long as the handler
     * itself lives.
     */
    public final WhatsAppDetailsActivity activity;

    public WhatsAppDetailsBackHandler(WhatsAppDetailsActivity whatsAppDetailsActivity) {
        this.activity = whatsAppDetailsActivity;
    }

    @Override
    public void onAdClosed() {
        this.activity.finish();
    }
}
