/*
 * Declares no fields or methods beyond what ViewModel provides.
 */
package app.ui.whatsappdetails;

import androidx.lifecycle.ViewModel;

public final class WhatsAppDetailsViewModel extends ViewModel {
}
