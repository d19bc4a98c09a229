/*
 * Handles one failed download by setting the failure flag and posting ERROR. A
 * FileSaveSuccessListener holding the same flag then posts ERROR instead of writing its bytes.
 */
package app.ixbedor;

import app.model.StickerPack;

import com.synorio.app.Resource;
import com.synorio.app.ResourceStatus;

import com.google.android.gms.tasks.OnFailureListener;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Download failure handler. It sets failureFlag and posts ERROR; pendingCount is left unchanged,
 * and the other constructor arguments are not kept.
 */
public final class FileSaveFailureListener implements OnFailureListener {
    /**
     * A mutable holder, so the change is seen by every object given the same Ref.
     */
    public final Ref.BooleanRef failureFlag;
    public final MutableStateFlow resultState;

    public FileSaveFailureListener(IconsDetailsViewModel iconsDetailsViewModel, Ref.BooleanRef failureFlag, MutableStateFlow resultState, StickerPack stickerPack, WeakReference weakReference, Ref.IntRef pendingCount) {
        this.failureFlag = failureFlag;
        this.resultState = resultState;
    }

    @Override
    public final void onFailure(Exception exc) {
        // A null exception is rejected with a NullPointerException.
        if (exc == null) {
            throw null;
        }
        this.failureFlag.element = true;
        this.resultState.setValue(new Resource<>(ResourceStatus.ERROR, null, null, null));
    }
}
