/*
 * Binds FileDisplayLandActivity's fields to views in its landscape layout and routes clicks on
 * ivFinish, rl_reload and ivClose to onViewClicked. The lookups are required lookups, so a missing
 * view or a view of the wrong type makes the constructor throw. Debouncing listeners ignore
 * repeated quick taps. The activity matches rl_reload and ivClose by id, so the ids here must stay
 * in line with the checks in onViewClicked.
 */
package uni.UNIA9C3C07.activity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tencent.live.R;
import com.view.MediumBoldTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNIA9C3C07.ui.view.FileReaderView;

public class FileDisplayLandActivity_ViewBinding implements Unbinder {
    @UiThread
    public FileDisplayLandActivity_ViewBinding(final FileDisplayLandActivity target, View source) {
        // The same ivFinish view serves as the field value and as the click source.
        View view = Utils.findRequiredView(source, R.id.ivFinish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = Utils.castView(view, R.id.ivFinish, "field 'ivFinish'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.fileReader = Utils.findRequiredViewAsType(source, R.id.file_reader, "field 'fileReader'", FileReaderView.class);
        target.rlApplets = Utils.findRequiredViewAsType(source, R.id.rl_applets, "field 'rlApplets'", LinearLayout.class);
        target.tvTitleMult = Utils.findRequiredViewAsType(source, R.id.tv_title_mult, "field 'tvTitleMult'", MediumBoldTextView.class);

        // rl_reload has no field; its click reaches onViewClicked, which opens the reload dialog.
        View reloadView = Utils.findRequiredView(source, R.id.rl_reload, "method 'onViewClicked'");
        reloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivClose is resolved through the tuigroup R class; onViewClicked compares against that
        // same constant.
        View closeView = Utils.findRequiredView(source, com.tencent.qcloud.tuikit.tuigroup.R.id.ivClose, "method 'onViewClicked'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
