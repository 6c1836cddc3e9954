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
 * Binds FileDisplayActivity's views and sends all three clickable views to one onViewClicked
 * handler, which must tell them apart by view id.
 */
public class FileDisplayActivity_ViewBinding implements Unbinder {
    @UiThread
    public FileDisplayActivity_ViewBinding(final FileDisplayActivity target, View source) {
        // ivFinish is looked up once and used both for the field and for the click listener.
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

        // rl_reload and ivClose get no field; they are looked up only to attach listeners, so the
        // layout must contain both ids.
        View reloadView = c_2.a(source, R.id.rl_reload, "method 'onViewClicked'");
        reloadView.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This id comes from the tuigroup R class, not com.tencent.live.R like the others.
        View closeView = c_2.a(source, com.tencent.qcloud.tuikit.tuigroup.R.id.ivClose, "method 'onViewClicked'");
        closeView.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

}
