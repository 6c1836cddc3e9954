/*
 * Looks up the view with id rv_list in the source view, checks that it is a RecyclerView, and
 * stores it in the fragment's rvList; unbind releases nothing.
 */
package uni.UNIA9C3C07.fragment.clock;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uni.UNIA9C3C07.R;

public class FieldPersonnelFragment_ViewBinding implements Unbinder {
    @UiThread
    public FieldPersonnelFragment_ViewBinding(FieldPersonnelFragment target, View source) {
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {

    }
}
