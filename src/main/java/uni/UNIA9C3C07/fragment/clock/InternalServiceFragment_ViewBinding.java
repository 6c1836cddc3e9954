/*
 * Finds the view with id rv_list inside the source view, checks that it is a RecyclerView, and
 * assigns it to the fragment's rvList; unbind releases nothing.
 */
package uni.UNIA9C3C07.fragment.clock;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uni.UNIA9C3C07.R;

public class InternalServiceFragment_ViewBinding implements Unbinder {
    @UiThread
    public InternalServiceFragment_ViewBinding(InternalServiceFragment target, View source) {
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {

    }
}
