/*
 * Connects VideoListActivity's fields to its layout. The constructor looks up each required view
 * in source, casts it to the field's type and stores it on the target. It attaches debounced click
 * listeners that forward taps on tv_all, ivFinish, ivReport and ivClose to onViewClicked. unbind
 * does nothing, so the target keeps its view references after unbinding.
 */
package uni.UNIA9C3C07.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tuikit.tuigroup.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoListActivity_ViewBinding implements Unbinder {
    @UiThread
    public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
        // findRequiredViewAsType throws with the quoted description if the layout lacks the id or
        // the view has another type.
        target.tabContent = Utils.findRequiredViewAsType(source, R.id.tabContent, "field 'tabContent'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
        // tv_all is both a field and a click target, so it is looked up once, cast for the field,
        // then reused for the listener.
        View view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // vAllDivide is stored as a plain View, so no cast is needed.
        target.vAllDivide = Utils.findRequiredView(source, R.id.v_all_divide, "field 'vAllDivide'");
        target.rlTabContent = Utils.findRequiredViewAsType(source, R.id.rlTabContent, "field 'rlTabContent'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, com.tencent.live.R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        view = Utils.findRequiredView(source, com.tencent.live.R.id.ivFinish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = Utils.castView(view, com.tencent.live.R.id.ivFinish, "field 'ivFinish'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // ivReport and ivClose only receive clicks and have no field; the shared view variable is
        // reused for each lookup.
        view = Utils.findRequiredView(source, R.id.ivReport, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

    }

    @Override
    public void unbind() {
    }
}
