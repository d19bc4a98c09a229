package app.ixbedor;

import app.model.StickerPack;

import java.lang.ref.WeakReference;

/**
 * Download failure handler. It only sets failureFlag; pendingCount is left unchanged, and the
 * other constructor arguments are not kept.
 */
public final class FileSaveFailureListener implements g.c.b.b.l.e_2 {
    public final k.r.b.k_2 failureFlag;

    public FileSaveFailureListener(IconsDetailsViewModel iconsDetailsViewModel, k.r.b.k_2 failureFlag, d.a.i2.m_2 resultLiveData, StickerPack stickerPack, WeakReference weakReference, k.r.b.l_2 pendingCount) {
        this.failureFlag = failureFlag;
    }

    @Override
    public final void d(Exception exc) {
        if (exc == null) {
            k.r.b.i_2.f("it");
            throw null;
        }
        // A later success callback with this flag then posts ERROR instead of saving.
        this.failureFlag.f = true;
    }
}
