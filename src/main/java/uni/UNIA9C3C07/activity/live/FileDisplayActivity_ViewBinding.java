/*
 * Connects FileDisplayActivity's fields to views in its inflated layout and sends clicks on
 * ivFinish, rl_reload and ivClose to the activity's onViewClicked. The constructor does all the
 * work at once. Each lookup goes through findRequiredView or findRequiredViewAsType, so a view
 * missing from the layout, or of the wrong type, makes binding throw instead of leaving a null
 * field. Every listener is a DebouncingOnClickListener, which drops rapid repeat clicks before
 * they reach onViewClicked.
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

public class FileDisplayActivity_ViewBinding implements Unbinder {
    @UiThread
    public FileDisplayActivity_ViewBinding(final FileDisplayActivity target, View source) {
        // ivFinish is both a bound field and a click source, so the view is fetched once, cast for
        // the field, and then given its listener.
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

        // rl_reload is not stored in any field; it only gets a click listener, so onViewClicked
        // must tell it apart by view id.
        View reloadView = Utils.findRequiredView(source, R.id.rl_reload, "method 'onViewClicked'");
        reloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The ivClose id comes from the tuigroup module's R class, so onViewClicked must compare
        // against that same class to recognise it.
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
