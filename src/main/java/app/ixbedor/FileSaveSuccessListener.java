package app.ixbedor;

import android.content.Context;
import android.util.Log;

import com.synorio.app.Resource;
import com.synorio.app.ResourceStatus;
import app.model.StickerPack;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FileSaveSuccessListener implements OnSuccessListener<byte[]> {
    public final StorageReference storageRef;
    public final Ref.BooleanRef failureFlag;
    public final MutableStateFlow resultState;
    public final StickerPack stickerPack;
    public final WeakReference weakContext;
    /**
     * A mutable holder, so every listener given the same Ref counts down one shared total.
     */
    public final Ref.IntRef pendingCount;

    public FileSaveSuccessListener(StorageReference storageRef, IconsDetailsViewModel iconsDetailsViewModel, Ref.BooleanRef failureFlag, MutableStateFlow resultState, StickerPack stickerPack, WeakReference weakReference, Ref.IntRef pendingCount) {
        this.storageRef = storageRef;
        this.failureFlag = failureFlag;
        this.resultState = resultState;
        this.stickerPack = stickerPack;
        this.weakContext = weakReference;
        this.pendingCount = pendingCount;
    }

    @Override
    public void onSuccess(byte[] bytes) {
        // An earlier failure already set the flag: ERROR is posted and the bytes are neither
        // written nor counted down.
        if (this.failureFlag.element) {
            this.resultState.setValue(new Resource<>(ResourceStatus.ERROR, null, null, null));
            return;
        }
        StickerPack stickerPack = this.stickerPack;
        WeakReference weakContext = this.weakContext;
        String path = this.storageRef.getPath();
        // Only the last segment is kept: "icons/pack1/a.webp" becomes "a.webp". A path without '/'
        // is used whole.
        int lastIndexOf = path.lastIndexOf('/');
        if (lastIndexOf != -1) {
            path = path.substring(lastIndexOf + 1);
        }
        // A null pack or a null context reference is rejected with a NullPointerException.
        if (stickerPack == null) {
            throw null;
        }
        if (weakContext == null) {
            throw null;
        }
        boolean saved = false;
        // The context may have been collected. In that case nothing is written and the call counts
        // as a failed save.
        Context context = (Context) weakContext.get();
        if (context != null) {
            try {
                File filesDir = context.getFilesDir();
                String folderName = stickerPack.identifier;
                // A pack without an identifier uses an empty folder name.
                if (folderName == null) {
                    folderName = "";
                }
                File file = new File(filesDir, folderName);
                // The mkdirs result is not checked. If the folder still doesn't exist, opening the
                // stream throws FileNotFoundException, which is logged below.
                if (!file.exists()) {
                    file.mkdirs();
                }
                File targetFile = new File(file, path);
                // try-with-resources closes the stream even when write throws.
                try (FileOutputStream fileOutputStream = new FileOutputStream(targetFile)) {
                    fileOutputStream.write(bytes);
                }
                saved = true;
            } catch (FileNotFoundException e) {
                Log.e("FilesUtility", "Saving received message failed with", e);
            } catch (IOException ioException) {
                Log.e("FilesUtility", "Saving received message failed with", ioException);
            }
        }
        // The shared flag is overwritten with this write's outcome, so a listener that runs later
        // sees it cleared after a good write.
        this.failureFlag.element = !saved;
        Ref.IntRef pendingCount = this.pendingCount;
        // Counts down only after the write attempt. With 3 downloads, the third completion brings
        // it to 0 and posts SUCCESS, or ERROR when its write failed.
        int i = pendingCount.element - 1;
        pendingCount.element = i;
        if (i == 0) {
            this.resultState.setValue(saved ? new Resource<>(ResourceStatus.SUCCESS, Boolean.TRUE, null, null) : new Resource<>(ResourceStatus.ERROR, null, null, null));
        }
    }
}
