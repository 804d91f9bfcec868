package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding (not served in any version): the one interface that the
 * project's binding classes implement.
 */
public interface ViewBinding {
    View getRoot();
}
