// Stand-in for Cloud Firestore's CollectionReference (a server, not served here): get() reads the
// collection folder's <id>.json files, in file-name order, and fails when the data folder or the
// collection folder is missing.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CollectionReference {
    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    public Task<QuerySnapshot> get() {
        File dir = new File(FirebaseFirestore.dataDir(), path);
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) {
            return Tasks.forException(new IOException("No collection folder: " + dir));
        }
        Arrays.sort(files);
        List<DocumentSnapshot> documents = new ArrayList<>();
        try {
            for (File file : files) {
                String name = file.getName();
                String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                documents.add(new DocumentSnapshot(name.substring(0, name.length() - 5), json));
            }
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(new QuerySnapshot(documents));
    }
}
