/*
 * Adds nothing to ViewModel and has no fields or methods.
 */
package app.ui.whatsappstatus;

import androidx.lifecycle.ViewModel;

public final class WhatsAppStatusViewModel extends ViewModel {
}
