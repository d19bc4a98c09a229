// Stand-in for Cloud Firestore (a server, not served here): a small working replacement that reads
// collections from local JSON files. The data folder is named by the system property
// "synorio.firestore.dir" (default: the relative folder "firestore"); collection "x" is its
// subfolder x/, and each document is one <id>.json file holding a JSON object.
package com.google.firebase.firestore;

import java.io.File;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path.startsWith("/") ? path.substring(1) : path);
    }

    static File dataDir() {
        return new File(System.getProperty("synorio.firestore.dir", "firestore"));
    }
}
