/*
 * Contact screen with two rows. The online customer service row opens KeFuActivity, and the
 * feedback row opens FeedBackSelectActivity. onCreate inflates the layout, binds the views and
 * sets the title text. It also makes the title bar's left button close the screen. Clicks reach
 * onViewClicked through the generated binding.
 */
package uni.UNIA9C3C07.activity.mine.feedBack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.qcloud.tuikit.tuisearch.R;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import lib.common.ui.core.listener.TitleBarActionListener;

/**
 * des  联系我们界面
 */
public class ContactUsActivity extends BaseActivity {
    @BindView(R.id.llTitleBar)
    public TitleBar2ButtonsView llTitleBar;
    /**
     * This row uses the id named activity_agreement_rela_yhxy, but on this screen it is the
     * customer service entry, as the click handler shows.
     */
    @BindView(R.id.activity_agreement_rela_yhxy)
    public RelativeLayout activityAgreementRelaYhxy;
    @BindView(R.id.activity_contactus_rela_feedback)
    public RelativeLayout activityContactusRelaFeedback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        llTitleBar.setCenterText(getString(com.tencent.live.R.string.activity_contact_title));
        llTitleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {}
        });
    }


    /**
     * Starts the screen without extras, because this screen reads nothing from its intent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ContactUsActivity.class);
        context.startActivity(starter);
    }


    /**
     * Both ids must exist in activity_contact_us, or the generated binding throws when bind is
     * called.
     */
    @OnClick({R.id.activity_agreement_rela_yhxy, R.id.activity_contactus_rela_feedback})
    public void onViewClicked(View view) {
        // Each case only starts the next screen, and this one stays on the back stack. Any other
        // id does nothing.
        switch (view.getId()) {
            case R.id.activity_agreement_rela_yhxy://在线客服
                KeFuActivity.start(this);
                break;
            case R.id.activity_contactus_rela_feedback://意见反馈
                FeedBackSelectActivity.start(this);
                break;

        }

    }
}
