package app.ui.whatsappstatus;

import e.p.c0;

/**
 * Adds no state or behaviour of its own beyond its superclass.
 */
public final class WhatsAppStatusViewModel extends c0 {
}
