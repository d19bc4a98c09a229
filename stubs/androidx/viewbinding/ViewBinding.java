// Stand-in for androidx.viewbinding (not served as a package here): the one interface that
// generated view bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
