// Stand-in for Cloud Storage for Firebase (a server, not served here): a small working replacement
// over a local folder. The bucket's files live under the folder named by the system property
// "synorio.storage.dir" (default: the relative folder "storage").
package com.google.firebase.storage;

public class FirebaseStorage {
    public static FirebaseStorage getInstance(String gsUrl) {
        // every gs:// bucket is the one local folder
        return new FirebaseStorage();
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
