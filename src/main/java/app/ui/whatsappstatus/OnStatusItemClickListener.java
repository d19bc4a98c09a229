/*
 * Receives a tapped status row's adapter position and its model.
 */
package app.ui.whatsappstatus;

import app.model.WhatsAppStatusModel;

public interface OnStatusItemClickListener {
    void onItemClick(int position, WhatsAppStatusModel whatsAppStatusModel);
}
