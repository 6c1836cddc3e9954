/*
 * Screen for asking to join a group found by a scanned QR code. The launching Intent must carry a
 * "jsonData" extra. Gson parses it into a QRCodeResultBean that supplies the group id, name and
 * number. initView must run before initListener, because the click handler reads groupId and
 * et_content, which initView sets. Tapping tv_import sends a join request with the typed message
 * through V2TIMManager, and the outcome is reported only by toasts.
 */
package uni.UNIA9C3C07.activity.mine.qrcodescan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pojo.mine.QRCodeResultBean;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicontact.util.TUIContactLog;
import com.tencent.qcloud.tuikit.tuisearch.R;
import uni.UNIA9C3C07.ui.view.MediumBoldEditText;
import com.view.MediumBoldTextView;

import app.util2.ToastUtils;

public class QRCodeGroupResultActivity extends BaseLightActivity {

    /**
     * Log tag passed to TUIContactLog in the join callbacks.
     */
    public static final String TAG = "QRCodeGroupResultActivi";
    public TitleBarLayout mTitleBar;
    public ImageView iconView;
    public MediumBoldEditText et_content;
    public TextView tv_import;
    public MediumBoldTextView tv_groupName;

    public String jsonData;
    public String groupId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_group_result);
        initView();
        initListener();
    }

    private void initListener() {
        tv_import.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed message is trimmed, so text made only of spaces is sent as an empty
                // string. The call is asynchronous and the screen stays open whatever the result.
                V2TIMManager.getInstance().joinGroup(groupId, et_content.getText().toString().trim(), new V2TIMCallback() {
                    @Override
                    public void onError(int i, String s) {
                        TUIContactLog.e(TAG, "addGroup err code = " + i + ", desc = " + ErrorMessageConverter.convertIMError(i, s));
                        // Two error codes get their own Chinese toasts: 10013 says the user is
                        // already a member, and 10037 says the limit on created or joined groups
                        // is reached. Any other code shows the SDK's raw description s, while the
                        // log line uses the converted message.
                        if (i == 10013) {
                            ToastUtils.show("您已成为群成员");
                        } else if (i == 10037) {
                            ToastUtils.show("单个用户可创建和加入的群聊数量超过了限制");
                        } else {
                            ToastUtil.toastShortMessage(s);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        TUIContactLog.i(TAG, "addGroup success");
                        // Success here means the application was submitted and awaits review, as
                        // the toast says; no navigation follows.
                        ToastUtils.show("已提交申请,等待审核");
                    }
                });
            }
        });
    }

    private void initView() {
        mTitleBar = findViewById(R.id.group_list_titlebar);
        iconView = findViewById(R.id.conversation_icon);
        tv_groupName = findViewById(R.id.tv_groupName);
        et_content = findViewById(R.id.et_content);
        tv_import = findViewById(R.id.tv_import);
        jsonData = getIntent().getStringExtra("jsonData");
        // Gson returns null for a null string, so the "jsonData" extra is a precondition for the
        // bean calls below.
        QRCodeResultBean bean = new Gson().fromJson(jsonData, QRCodeResultBean.class);
        groupId = bean.getGroupId();
        String groupName = bean.getGroupName();
        String groupNumber = bean.getGroupNumber();
        // For example, name "Team" and number "123" display as "Team（123）", with full-width
        // parentheses.
        tv_groupName.setText(groupName + "（" + groupNumber + "）");
        // The icon is always the app's mipmap, not anything taken from the scanned data.
        iconView.setImageResource(R.mipmap.icon);
        mTitleBar.setTitle("加群申请", ITitleBarLayout.Position.MIDDLE);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
}
