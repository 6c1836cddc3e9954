// Stands in for androidx.databinding:viewbinding (served only by Google's repository), which PermissionX's
// dialog bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
