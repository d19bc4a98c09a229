// Stand-in for Cloud Storage's ListResult (a server, not served here): the files (items)
// directly under one folder, sorted by name.
package com.google.firebase.storage;

import java.util.List;

public class ListResult {
    private final List<StorageReference> items;

    ListResult(List<StorageReference> items) {
        this.items = items;
    }

    public List<StorageReference> getItems() {
        return items;
    }
}
