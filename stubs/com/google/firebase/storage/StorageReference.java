// Stand-in for Cloud Storage's StorageReference (a server, not served here): a path from the
// bucket root, resolved under the local storage folder; lists a folder and reads a file's bytes.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String childPath) {
        String joined = path + "/" + childPath;
        return new StorageReference(joined.replaceAll("/+", "/").replaceAll("^/|/$", ""));
    }

    public Task<ListResult> listAll() {
        File[] files = file().listFiles();
        if (files == null) {
            return Tasks.forException(new IOException("No such folder: " + getPath()));
        }
        Arrays.sort(files);
        List<StorageReference> items = new ArrayList<>();
        for (File f : files) {
            // Subfolders are skipped, and this stub's ListResult has no prefixes, unlike
            // Firebase's listAll, which reports subfolders as prefixes.
            if (f.isFile()) {
                items.add(child(f.getName()));
            }
        }
        return Tasks.forResult(new ListResult(items));
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        File f = file();
        if (!f.isFile()) {
            return Tasks.forException(new IOException("No such file: " + getPath()));
        }
        if (f.length() > maxDownloadSizeBytes) {
            return Tasks.forException(new IOException("File larger than " + maxDownloadSizeBytes + " bytes: " + getPath()));
        }
        try {
            return Tasks.forResult(Files.readAllBytes(f.toPath()));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return "/" + path;
    }

    private File file() {
        return new File(System.getProperty("synorio.storage.dir", "storage"), path);
    }
}
