// Stand-in for android.viewbinding.ViewBinding (the view-binding runtime), which data binding 9.5.0's
// ViewDataBinding implements and no served artifact holds.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
