/*
 * Connects IntegralCenterActivity's annotated fields and its onViewClicked handler to the inflated
 * layout. The constructor looks up each view by id, fails if one is missing, stores it in the
 * activity and attaches a click forwarder to the six clickable ones. References to those clickable
 * views are kept in private fields so unbind can detach their listeners. unbind may run once; it
 * drops the activity reference and clears every field and listener it set.
 */
package uni.UNIA9C3C07.activity.mine.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tuikit.tuisearch.R;

public class IntegralCenterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already cleared.
     */
    private IntegralCenterActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners; btnSignView, backView
     * and infoView further down serve the same role.
     */
    private View tvIntegralNumberView;
    private View tvDaysView;
    private View linearMxView;

    @UiThread
    public IntegralCenterActivity_ViewBinding(final IntegralCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted description if the id is absent or the
        // view has another type, so a layout change shows up at bind time.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
        // Views that are both fields and click targets are found first and then cast, so one
        // lookup serves both roles.
        view = Utils.findRequiredView(source, R.id.tv_integralNumber, "field 'tvIntegralNumber' and method 'onViewClicked'");
        target.tvIntegralNumber = Utils.castView(view, R.id.tv_integralNumber, "field 'tvIntegralNumber'", TextView.class);
        tvIntegralNumberView = view;
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTv1 = Utils.findRequiredViewAsType(source, R.id.tv_tv1, "field 'tvTv1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activityIntegral_linearMx, "field 'activityIntegralLinearMx' and method 'onViewClicked'");
        target.activityIntegralLinearMx = Utils.castView(view, R.id.activityIntegral_linearMx, "field 'activityIntegralLinearMx'", LinearLayout.class);
        linearMxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.activityIntegral_tvDays, "field 'activityIntegralTvDays' and method 'onViewClicked'");
        target.activityIntegralTvDays = Utils.castView(view, R.id.activityIntegral_tvDays, "field 'activityIntegralTvDays'", TextView.class);
        tvDaysView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.actvityIntegral_btnSign, "field 'actvityIntegralBtnSign' and method 'onViewClicked'");
        target.actvityIntegralBtnSign = Utils.castView(view, R.id.actvityIntegral_btnSign, "field 'actvityIntegralBtnSign'", TextView.class);
        btnSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRecyclerViewTask = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewTask, "field 'mRecyclerViewTask'", RecyclerView.class);
        // frame_back and frame_tips have no field in the activity; they are looked up only to
        // attach the forwarder, and onViewClicked tells them apart by id.
        view = Utils.findRequiredView(source, R.id.frame_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frame_tips, "method 'onViewClicked'");
        infoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

	private View btnSignView;
	private View backView;

	private View infoView;

    @Override
    public void unbind() {
        IntegralCenterActivity target = this.target;
        // A second call fails here instead of reaching the listener fields that the first call
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be released even while the activity object
        // lives on.
        target.ivBack = null;
        target.ivInfo = null;
        target.tvIntegralNumber = null;
        target.tvTv1 = null;
        target.activityIntegralLinearMx = null;
        target.ivImg = null;
        target.activityIntegralTvDays = null;
        target.actvityIntegralBtnSign = null;
        target.mRecyclerView = null;
        target.mRecyclerViewTask = null;

        // Each listener is removed before its view reference is dropped, because the listener
        // holds the activity and would keep it reachable from the view.
        tvIntegralNumberView.setOnClickListener(null);
        tvIntegralNumberView = null;
        linearMxView.setOnClickListener(null);
        linearMxView = null;
        tvDaysView.setOnClickListener(null);
        tvDaysView = null;
        btnSignView.setOnClickListener(null);
        btnSignView = null;
		backView.setOnClickListener(null);
		backView = null;

		infoView.setOnClickListener(null);
		infoView = null;

    }
}
