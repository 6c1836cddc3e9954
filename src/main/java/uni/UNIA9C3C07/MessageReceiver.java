/*
 * Receives callbacks from the Tencent push SDK. When a notification is shown or a pass-through
 * message arrives, its custom content is parsed as PushMessageBean JSON and posted on the default
 * EventBus for any subscriber. When a notification is clicked, the content is parsed as
 * OAPushMessageBean instead, and a bean of type "O1" opens ServiceProviderWebActivity with its
 * url. Registration, account, tag and attribute results are received but not acted on.
 */
package uni.UNIA9C3C07;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.pojo.home.OAPushMessageBean;
import com.pojo.home.PushMessageBean;
import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.greenrobot.eventbus.EventBus;

import uni.UNIA9C3C07.activity.serviceprovider.ServiceProviderWebActivity;
import uni.UNIA9C3C07.application.SystemApplication;

public class MessageReceiver extends XGPushBaseReceiver {

	// 通知展示
	@Override
	public void onNotificationShowedResult(Context context,
										  XGPushShowedResult notifiShowedRlt) {
		if (notifiShowedRlt == null) {
			return;
		}
		String customContent=notifiShowedRlt.getCustomContent();
		Log.d("MessageReceiver", "onNotificationShowedResult: "+customContent);
		Log.d("MessageReceiver", "onTextMessage: " + customContent);
		Gson gson=new Gson();
		// Gson returns null for null or empty custom content, and a null bean is not posted.
		PushMessageBean pushMessageBean=gson.fromJson(customContent,PushMessageBean.class);
		if (pushMessageBean != null) {
			EventBus.getDefault().post(pushMessageBean);
		}
	}

	// 反注册
	@Override
	public void onUnregisterResult(Context context, int errorCode) {
	}
	
	// 注册结果
	@Override
	public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {

	}
	
	// 消息透传
	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
		// 获取自定义key-value
		String customContent = message.getCustomContent();
		Log.d("MessageReceiver", "onTextMessage: " + customContent);
		Gson gson=new Gson();
		// A null or empty payload yields a null bean, which is skipped; JSON that Gson cannot
		// parse makes fromJson throw, and nothing here catches it.
		final PushMessageBean pushMessageBean=gson.fromJson(customContent,PushMessageBean.class);
		if (pushMessageBean != null) {
			EventBus.getDefault().post(pushMessageBean);
		}
	}
	
	// 通知点击回调
	@Override
	public void onNotificationClickedResult(Context context,
			XGPushClickedResult message) {
		if (message == null) {
			return;
		}
		String notifactionString = "";
		String customContent=message.getCustomContent();
		Log.d("MessageReceiver", "广播接收到通知:"+customContent);
		// Only a click and a clear are told apart; any other action type leaves the logged text
		// empty.
		if (message.getActionType() == NotificationAction.clicked.getType()) {
			// 通知在通知栏被点击
			// APP自己处理点击的相关动作
			Gson gson=new Gson();

			OAPushMessageBean oaPushMessageBean=gson.fromJson(customContent,OAPushMessageBean.class);
			// Putting the constant first keeps the comparison from throwing when the type field is
			// null.
			if(oaPushMessageBean != null && "O1".equals(oaPushMessageBean.getType())){
				// The application context is used rather than the receiver's context, so the new
				// task flag added below is needed to start an activity from outside an activity.
				final Intent intent = new Intent(SystemApplication.getInstance(), ServiceProviderWebActivity.class);
				// The url and the fixed value "oa" travel as extras under the keys "url" and
				// "flag".
				intent.putExtra("url",oaPushMessageBean.getUrl());
				intent.putExtra("flag","oa");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				SystemApplication.getInstance().startActivity(intent);
			}

			// The logged text relies on the result object's toString.
			notifactionString = "通知被打开 :" + message;
		} else if (message.getActionType() == NotificationAction.delete
				.getType()) {
			// 通知被清除
			notifactionString = "通知被清除 :" + message;
		}
		Log.d("MessageReceiver", "广播接收到通知:"+notifactionString);

	}

	/**
	 * The remaining callbacks are required by the base receiver and do nothing here.
	 */
	@Override
	public void onDeleteAccountResult(Context context, int errorCode, String account) {
	}

	@Override
	public void onDeleteTagResult(Context context, int errorCode, String tagName) {
	}

	@Override
	public void onDeleteAttributeResult(Context context, int errorCode, String attributeName) {
	}

	@Override
	public void onQueryTagsResult(Context context, int errorCode, String data,
			String operateName) {
	}

	@Override
	public void onSetAccountResult(Context context, int errorCode, String account) {
	}

	@Override
	public void onSetAttributeResult(Context context, int errorCode, String attributeName) {
	}

	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
	}
}
