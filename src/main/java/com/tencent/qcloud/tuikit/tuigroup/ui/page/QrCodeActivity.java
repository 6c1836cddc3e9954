/*
 * Displays a group's avatar, its name with member count, and a QR code built from an encrypted
 * payload. initView must run before initData, because initData writes to the views it looks up.
 * initData reads the group fields from the launching Intent and builds a JSON payload. It sends
 * that payload through ApiWrapper.encryptData and, when the call succeeds, renders the returned
 * string as a 216dp black QR code with the app logo.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationIconView;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.view.MediumBoldTextView;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.qrcode.QrCodeEncoder;

import lib.common.ui.core.listener.TitleBarActionListener;

import app.util2.ToastUtils;
import app.util2.DensityUtil2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QrCodeActivity extends BaseActivity {

    public ConversationIconView iconView;
    public MediumBoldTextView groupName;
    public ImageView iv_qrCode;
    public TitleBar2ButtonsView llTitleBar;

    public String groupId, groupNameText;
    public int groupNumber;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);

        initView();
        initData();
    }


    private void initData() {
        Intent intent = getIntent();
        groupId = intent.getStringExtra("groupId");
        groupNameText = intent.getStringExtra("groupName");
        // Falls back to 0 when the launcher sends no member count, so the heading then reads, for
        // example, "Team（0）".
        groupNumber = intent.getIntExtra("groupNumber", 0);

        iconView.setRadius(5);
        iconView.setConversation(groupId);
        // Full-width parentheses wrap the count: a group named "Team" with 12 members shows
        // "Team（12）".
        groupName.setText(groupNameText + "（" + groupNumber + "）");

        // Payload that is encrypted by the server and encoded into the group QR code
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 3);
            jsonObject.put("source", "szzz");
            jsonObject.put("groupId", groupId);
            jsonObject.put("groupName", groupNameText);
            jsonObject.put("groupNumber", groupNumber);
            // The current time makes every payload differ, so each visit sends a new string for
            // encryption and gets a different QR image.
            jsonObject.put("createTime", System.currentTimeMillis());

        } catch (JSONException e) {
            e.printStackTrace();
            // If any field fails to go into the JSON, no request is made and the QR image view
            // stays blank.
            return;
        }

        String jsonStr = jsonObject.toString();

        Map<String, Object> map = new HashMap<>();
        // The serialized JSON travels as the single "value" entry of the request map.
        map.put("value", jsonStr);

        ApiWrapper.encryptData(this, map)
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onSuccess(BaseModel<String> data) {
                        // The string returned by the server is what gets encoded, not the raw
                        // JSON. The 216dp size is converted to pixels for the current screen
                        // density.
                        Bitmap bitmap = QrCodeEncoder.encodeWithLogo(data.getData(), DensityUtil2.dp2px(216.0F), Color.parseColor("#000000")
                                , BitmapFactory.decodeResource(getResources(), R.drawable.logo_app, null));

                        iv_qrCode.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg, BaseModel<String> data) {
                        // On failure only a toast with the message is shown, and the QR image
                        // stays empty.
                        ToastUtils.showToast(msg);
                    }
                });

    }


    private void initView() {
        iconView = this.findViewById(R.id.conversation_icon);
        groupName = this.findViewById(R.id.tv_groupName);
        iv_qrCode = this.findViewById(R.id.iv_code);

        llTitleBar = this.findViewById(R.id.llTitleBar);
        llTitleBar.setCenterText("群二维码");
        llTitleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
    }
}
