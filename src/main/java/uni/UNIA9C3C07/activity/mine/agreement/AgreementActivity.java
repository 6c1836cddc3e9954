/*
 * Shows the agreement menu and sends each tapped row to UserAgreementActivity with a "flag" extra
 * of "1", "2" or "3", which that screen uses to choose its title and page. onCreate inflates the
 * layout, binds the views and sets up the title bar, whose left button closes the screen.
 * showDialog builds a two-button confirm dialog. Its confirm action is chosen by the dialog's
 * title text: one exact title starts an account-deletion request, and any other title starts a
 * logout request. Both requests use the current user's pid from UserSession.
 */
package uni.UNIA9C3C07.activity.mine.agreement;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.qcloud.tuikit.tuisearch.R;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import cyretec.base.ApiWrapper;

import lib.common.ui.core.listener.TitleBarActionListener;

import app.mine.logout.DialogLogoutSubscriber;
import app.mine.logout.LogoutSubscriber;
import app.session.UserSession;

/**
 * des 协议列表界面
 */
public class AgreementActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate, so this field and the ones below are null until then.
     */
    @BindView(R.id.llTitleBar)
    public TitleBar2ButtonsView llTitleBar;
    @BindView(R.id.activity_agreement_rela_yhxy)
    public RelativeLayout activityAgreementRelaYhxy;
    @BindView(R.id.activity_agreement_rela_zcxy)
    public RelativeLayout activityAgreementRelaZcxy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // Must run after setContentView, because the binding looks up the ids in the inflated
        // layout and fails if a required view is absent.
        ButterKnife.bind(this);
        llTitleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {}
        });
        // The title string comes from a different R class than the layout and view ids.
        llTitleBar.setCenterText(getString(com.tencent.live.R.string.home_activity_agreement_tv_xysm));
    }

    /**
     * Starts the screen without extras, because this screen reads nothing from its intent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AgreementActivity.class);
        context.startActivity(starter);
    }


    /**
     * The privacy entry is a TextView with no bound field and is wired only for clicks. Each case
     * puts a different flag value, which UserAgreementActivity.initData matches as a string.
     */
    @OnClick({R.id.activity_agreement_rela_yhxy, R.id.activity_agreement_rela_zcxy, R.id.activity_agreement_tv_privacy})
    public void onViewClicked(View view) {
        // A fresh Bundle is built for each click, so a flag from an earlier tap is never carried
        // over.
        Bundle bundle = new Bundle();

        switch (view.getId()) {
            //用户协议
            case R.id.activity_agreement_rela_yhxy:
                bundle.putString("flag", "1");
                UserAgreementActivity.start(this,bundle);
                break;
            //政策协议
            case R.id.activity_agreement_rela_zcxy:
                bundle.putString("flag", "2");
                UserAgreementActivity.start(this,bundle);
                break;
            //隐私政策
            case R.id.activity_agreement_tv_privacy:
                bundle.putString("flag", "3");
                UserAgreementActivity.start(this,bundle);
                break;
        }
    }

    /**
     * 注销账号或退出登录的弹框
     */
    public void showDialog(String string) {
        // The dialog uses the dialog_logout layout. The caller's string is shown as the title and
        // also decides what the confirm button does.
        Dialog alertDialog = new Dialog(this, R.style.ChoiceDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_logout, null);
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        TextView tv_title = view.findViewById(com.tencent.live.R.id.tv_title);
        tv_title.setText(string);
        tv_sure.setOnClickListener(v -> {
            // Only this exact title text leads to the deletion call, which sends the pid as a
            // string and passes the dialog to DialogLogoutSubscriber. Any other title, even
            // slightly different wording, falls to the logout branch.
            if (string.equals("确定注销账号？")) {
                ApiWrapper.outLogin(this, UserSession.getInstance().getUser().getPid().toString()).subscribe(new DialogLogoutSubscriber(this, alertDialog));
            } else {
                // The logout branch closes the dialog and shows the loading view before the
                // request is subscribed. The deletion branch leaves the dialog open and hands it
                // to its subscriber instead.
                alertDialog.dismiss();
                _uiObject.showLoading();
                ApiWrapper.logout(this, UserSession.getInstance().getUser().getPid()).subscribe(new LogoutSubscriber(this));
            }
        });
        // Cancel only closes the dialog and sends no request.
        tv_cancle.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.setContentView(view);
        alertDialog.show();
    }
}
