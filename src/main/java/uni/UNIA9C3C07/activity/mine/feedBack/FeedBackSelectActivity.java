/*
 * Feedback type picker with two rows. The complaint row opens ComplaintFeedbackListActivity, and
 * the function feedback row opens FunctionFeedbackListActivity. onCreate inflates the layout,
 * binds the views and sets the title text. It also makes the title bar's left button close the
 * screen. Unlike ContactUsActivity, it builds these intents directly instead of calling the target
 * screens' start helpers.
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
 * des  反馈 选择界面
 */
public class FeedBackSelectActivity extends BaseActivity {
    @BindView(R.id.llTitleBar)
    public TitleBar2ButtonsView llTitleBar;
    @BindView(R.id.activity_feedback_rela_tsfk)
    public RelativeLayout activityFeedbackRelaTsfk;
    @BindView(R.id.activity_feedback_rela_rjgn)
    public RelativeLayout activityFeedbackRelaRjgn;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_select);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        // The title reuses a string from the contact resources in the other R class.
        llTitleBar.setCenterText(getString(com.tencent.live.R.string.activity_contact_feedback));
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
        Intent starter = new Intent(context, FeedBackSelectActivity.class);
        context.startActivity(starter);
    }


    @OnClick({R.id.activity_feedback_rela_tsfk, R.id.activity_feedback_rela_rjgn})
    public void onViewClicked(View view) {
        // Any id other than the two listed rows falls through and does nothing.
        switch (view.getId()) {
            case R.id.activity_feedback_rela_tsfk://投诉反馈
            // The intent carries no extras, so the list screen opens in its default state.
            startActivity(new Intent(FeedBackSelectActivity.this, ComplaintFeedbackListActivity.class));
                break;
            case R.id.activity_feedback_rela_rjgn://功能反馈
            startActivity(new Intent(FeedBackSelectActivity.this, FunctionFeedbackListActivity.class));
                break;
        }
    }
}
