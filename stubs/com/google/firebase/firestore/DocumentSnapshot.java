// Stand-in for Cloud Firestore's DocumentSnapshot (a server, not served here): one document's id
// (its file name without .json) and its JSON, mapped onto a plain Java model class with Moshi.
package com.google.firebase.firestore;

import com.squareup.moshi.Moshi;
import java.io.IOException;

public class DocumentSnapshot {
    private static final Moshi MOSHI = new Moshi.Builder().build();

    private final String id;
    private final String json;

    DocumentSnapshot(String id, String json) {
        this.id = id;
        this.json = json;
    }

    public <T> T toObject(Class<T> cls) {
        try {
            return MOSHI.adapter(cls).fromJson(json);
        } catch (IOException e) {
            throw new RuntimeException("Could not map document " + id + " onto " + cls.getName(), e);
        }
    }
}
