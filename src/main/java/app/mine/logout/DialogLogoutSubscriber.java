package app.mine.logout;

import android.app.Dialog;

import com.pojo.home.LoginOutBean;

import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.session.UserSession;

import uni.UNIA9C3C07.activity.mine.agreement.AgreementActivity;

/**
 * Subscriber for a logout request. On success it closes the given dialog and then ends the user
 * session through UserSession.
 */
public class DialogLogoutSubscriber extends BaseSubscriber<LoginOutBean> {

    public final Dialog dialog;

    public DialogLogoutSubscriber(AgreementActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(BaseModel<LoginOutBean> baseModel) {
        dialog.dismiss();
        UserSession.getInstance().logout();
    }

    @Override
    public void onFailure(Throwable e, int errCode, String msg, BaseModel<LoginOutBean> baseModel) {
    }
}
