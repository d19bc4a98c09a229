package app.ui.whatsappdetails;

import e.p.c0;

/**
 * Adds no state or behaviour of its own beyond its superclass.
 */
public final class WhatsAppDetailsViewModel extends c0 {
}
