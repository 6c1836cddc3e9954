package app.mine.logout;

import com.pojo.NullModel;

import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.session.UserSession;
import app.util2.ToastUtils;

import uni.UNIA9C3C07.activity.mine.agreement.AgreementActivity;

/**
 * Subscriber for a logout request made from AgreementActivity. Both outcomes first hide the
 * activity's loading indicator. Success then ends the session through UserSession, while failure
 * shows the message msg as a toast.
 */
public class LogoutSubscriber extends BaseSubscriber<NullModel> {

    public final AgreementActivity activity;

    public LogoutSubscriber(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseModel<NullModel> baseModel) {
        activity._uiObject.dismissLoading();
        UserSession.getInstance().logout();
    }

    @Override
    public void onFailure(Throwable e, int errCode, String msg, BaseModel<NullModel> baseModel) {
        // Loading is dismissed on both paths, so the indicator does not stay up after the request
        // ends.
        activity._uiObject.dismissLoading();
        ToastUtils.showToast(msg);
    }
}
