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

import g.b.b;
import g.b.c_2;

/**
 * Assigns the fragment's views by ID; each ID must exist in the inflated layout.
 */
public class ComPanyFragment_ViewBinding implements Unbinder {
    @UiThread
    public ComPanyFragment_ViewBinding(ComPanyFragment target, View source) {
        target.tvCompany = c_2.b(source, R.id.tv_company, "field 'tvCompany'", MediumBoldTextView.class);
        target.tvCompany1 = c_2.b(source, R.id.tv_company_1, "field 'tvCompany1'", MediumBoldTextView.class);
        target.mRecyclerView = c_2.b(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // ll_detail is looked up once, then both stored in the field and given a click listener
        // that forwards to onViewClicked.
        View view = c_2.a(source, R.id.ll_detail, "field 'll_detail' and method 'onViewClicked'");
        target.ll_detail = c_2.a(view, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ll_nodata = c_2.b(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
        target.frameLayout = c_2.b(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.tvMsg = c_2.b(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.ivMsg = c_2.b(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    }

    /**
     * Does nothing, so the fields keep their views after unbinding.
     */
    @CallSuper
    public void unbind() {}
}
