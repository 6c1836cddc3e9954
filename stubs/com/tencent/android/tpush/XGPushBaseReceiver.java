// Stand-in for Tencent TPNS push (com.tencent.android.tpush.XGPushBaseReceiver): the receiver that the push service
// broadcasts to. PUSH_MESSAGE carries a pass-through message, FEEDBACK a notification that was shown or clicked (extra
// "feedback": "showed" or "clicked"). It reads the message from the intent's extras ("title", "content",
// "custom_content", "action_type") and calls the matching callback.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.xg.vip.action.FEEDBACK";

    /**
     * Only pass-through messages and shown or clicked notifications are dispatched. The register,
     * tag, account and attribute callbacks below are never called from here, unlike the SDK, which
     * reports those results to this receiver.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_PUSH_MESSAGE.equals(action)) {
            onTextMessage(context, fill(new XGPushTextMessage(), intent));
        } else if (ACTION_FEEDBACK.equals(action) && "showed".equals(intent.getStringExtra("feedback"))) {
            onNotificationShowedResult(context, fill(new XGPushShowedResult(), intent));
        } else if (ACTION_FEEDBACK.equals(action) && "clicked".equals(intent.getStringExtra("feedback"))) {
            XGPushClickedResult result = fill(new XGPushClickedResult(), intent);
            result.actionType = intent.getLongExtra("action_type", NotificationAction.clicked.getType());
            onNotificationClickedResult(context, result);
        }
    }

    private static <T extends XGPushTextMessage> T fill(T message, Intent intent) {
        message.title = intent.getStringExtra("title");
        message.content = intent.getStringExtra("content");
        message.customContent = intent.getStringExtra("custom_content");
        return message;
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onQueryTagsResult(Context context, int errorCode, String data, String operateName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult message);
}
