package uni.UNIA9C3C07.activity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tencent.live.R;
import com.view.MediumBoldTextView;

import g.b.b;
import g.b.c_2;

import uni.UNIA9C3C07.ui.view.FileReaderView;

/**
 * Binds FileDisplayLandActivity's views; the finish, reload and close views all call
 * onViewClicked, which checks the view id.
 */
public class FileDisplayLandActivity_ViewBinding implements Unbinder {
    @UiThread
    public FileDisplayLandActivity_ViewBinding(final FileDisplayLandActivity target, View source) {
        // One lookup serves both the ivFinish field and its click listener.
        View view = c_2.a(source, R.id.ivFinish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = c_2.a(view, R.id.ivFinish, "field 'ivFinish'", ImageView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = c_2.b(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.fileReader = c_2.b(source, R.id.file_reader, "field 'fileReader'", FileReaderView.class);
        target.rlApplets = c_2.b(source, R.id.rl_applets, "field 'rlApplets'", LinearLayout.class);
        target.tvTitleMult = c_2.b(source, R.id.tv_title_mult, "field 'tvTitleMult'", MediumBoldTextView.class);

        // rl_reload and ivClose only receive listeners, not fields, but the layout must still
        // contain them.
        View reloadView = c_2.a(source, R.id.rl_reload, "method 'onViewClicked'");
        reloadView.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Taken from the tuigroup R class; onViewClicked compares against the same class, so
        // change both together.
        View closeView = c_2.a(source, com.tencent.qcloud.tuikit.tuigroup.R.id.ivClose, "method 'onViewClicked'");
        closeView.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

}
