package app.ixbedor;

import android.content.Context;
import android.util.Log;

import app.Resource;
import app.ResourceStatus;
import app.model.StickerPack;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public final class FileSaveSuccessListener<TResult> implements g.c.b.b.l.f_2<byte[]> {
    public final g.c.d.a0.n storageRef;
    public final k.r.b.k_2 failureFlag;
    public final d.a.i2.m_2 resultLiveData;
    public final StickerPack stickerPack;
    public final WeakReference weakContext;
    public final k.r.b.l_2 pendingCount;

    public FileSaveSuccessListener(g.c.d.a0.n storageRef, IconsDetailsViewModel iconsDetailsViewModel, k.r.b.k_2 failureFlag, d.a.i2.m_2 resultLiveData, StickerPack stickerPack, WeakReference weakReference, k.r.b.l_2 pendingCount) {
        this.storageRef = storageRef;
        this.failureFlag = failureFlag;
        this.resultLiveData = resultLiveData;
        this.stickerPack = stickerPack;
        this.weakContext = weakReference;
        this.pendingCount = pendingCount;
    }

    @Override
    public void a(byte[] bytes) {
        // Once failureFlag is set, this call posts ERROR and returns without writing or
        // decrementing pendingCount, so it never reaches SUCCESS.
        if (this.failureFlag.f) {
            this.resultLiveData.setValue(new Resource<>(ResourceStatus.ERROR, null, null, null));
            return;
        }
        StickerPack stickerPack = this.stickerPack;
        k.r.b.i_2.b(bytes, "it");
        WeakReference weakContext = this.weakContext;
        String path = this.storageRef.f.getPath();
        // 47 is '/', so only the last segment is kept: "icons/pack1/a.webp" becomes "a.webp". A
        // path without '/' is used whole.
        int lastIndexOf = path.lastIndexOf(47);
        if (lastIndexOf != -1) {
            path = path.substring(lastIndexOf + 1);
        }
        k.r.b.i_2.b(path, "item.name");
        if (stickerPack == null) {
            k.r.b.i_2.f("stickerPack");
            throw null;
        }
        if (weakContext == null) {
            k.r.b.i_2.f("weakContext");
            throw null;
        }
        // A context that has already been collected leaves saved false, which counts as a failure.
        boolean saved = false;
        Context context = (Context) weakContext.get();
        if (context != null) {
            try {
                k.r.b.i_2.b(context, "this");
                File filesDir = context.getFilesDir();
                String folderName = stickerPack.identifier;
                // A null identifier writes straight into filesDir.
                if (folderName == null) {
                    folderName = "";
                }
                File file = new File(filesDir, folderName);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File targetFile = new File(file, path);
                FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
                fileOutputStream.write(bytes);
                fileOutputStream.close();
                saved = true;
            } catch (FileNotFoundException e) {
                // Any IO error is logged and leaves saved false.
                Log.e("FilesUtility", "Saving received message failed with", e);
            } catch (IOException ioException) {
                Log.e("FilesUtility", "Saving received message failed with", ioException);
            }
        }
        this.failureFlag.f = !saved;
        k.r.b.l_2 pendingCount = this.pendingCount;
        // Counts down only after the write attempt. With 3 downloads, the third completion brings
        // it to 0 and posts SUCCESS.
        int i = pendingCount.f - 1;
        pendingCount.f = i;
        if (i == 0) {
            this.resultLiveData.setValue(new Resource<>(ResourceStatus.SUCCESS, Boolean.TRUE, null, null, 8));
        }
    }
}
