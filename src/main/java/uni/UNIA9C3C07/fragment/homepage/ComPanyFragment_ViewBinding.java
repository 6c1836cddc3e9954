/*
 * Wires ComPanyFragment's view fields to the inflated layout and routes taps on ll_detail to its
 * onViewClicked; unbind reverses both. The constructor runs on the UI thread after inflation, and
 * target and viewLlDetail are kept only so unbind can clear them.
 */
package uni.UNIA9C3C07.fragment.homepage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tencent.qcloud.tuikit.tuisearch.R;
import com.view.MediumBoldTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ComPanyFragment_ViewBinding implements Unbinder {
    private ComPanyFragment target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View viewLlDetail;

    @UiThread
    public ComPanyFragment_ViewBinding(ComPanyFragment target, View source) {
        this.target = target;
        // Each lookup is required, so a layout missing one of these ids fails in the constructor
        // instead of leaving a null field.
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", MediumBoldTextView.class);
        target.tvCompany1 = Utils.findRequiredViewAsType(source, R.id.tv_company_1, "field 'tvCompany1'", MediumBoldTextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.ll_detail, "field 'll_detail' and method 'onViewClicked'");
        target.ll_detail = Utils.castView(view, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
        viewLlDetail = view;
        // The debouncing listener drops taps that arrive in quick succession, passing only the
        // first one to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    }

    /**
     * Clears the fields and the click listener so the views are released after unbinding.
     */
    @CallSuper
    public void unbind() {
        ComPanyFragment target = this.target;
        // A second unbind finds target null and returns at once, so repeated calls do nothing.
        if (target == null) return;
        this.target = null;

        target.tvCompany = null;
        target.tvCompany1 = null;
        target.mRecyclerView = null;
        target.ll_detail = null;
        target.ll_nodata = null;
        target.frameLayout = null;
        target.tvMsg = null;
        target.ivMsg = null;

        viewLlDetail.setOnClickListener(null);
        viewLlDetail = null;
    }
}
