/*
 * Shows the signed-in user's profile tab. Each load fetches the profile by pid and copies it into
 * the session user and saved prefs. It also pushes the name and avatar to the IM SDK and sets the
 * avatar, ID, real-name status, staff-information status, QR entries and online-status views. The
 * statics faceRealStatus, staffVerify and staffInfoCommitCount are written by showSuccessPage and
 * read by onViewClicked, so a tap before the first successful load sees the zeros set in onCreate.
 * Picking an avatar saves the bitmap, uploads it, registers the returned URL with the server, and
 * only then updates the views, session and IM profile.
 */
package uni.UNIA9C3C07.fragment.homepage;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pojo.mine.FileModel;
import com.pojo.mine.MineModel;
import com.pojo.mine.StaffInfoModel;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.live.R;
import com.tencent.qcloud.tuicore.TUILogin;
import com.za.lib.ui.kit.BaseFragment;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;
import cyretec.pojo.sys.UserModel;
import cyretec.utils.ImageLoader.ImageLoader;

import app.config2.AppConfig;
import app.callback.ResultCallback;
import app.util2.ImageFileUtils;
import app.util2.ToastUtils;
import app.util2.DensityUtil2;
import app.util2.ClickThrottle;
import app.util2.ImageLoader2;
import app.util2.PrefsUtils;
import app.upload.CosUploadManager;
import app.dialog2.RealNameStatusDialog;
import app.imagepicker.ImagePicker;
import app.session.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import okhttp3.MultipartBody;

import uni.UNIA9C3C07.activity.HomeActivity;
import uni.UNIA9C3C07.activity.home.RealNameSelectActivity;
import uni.client.activity.login.RegisterActivity;
import uni.client.activity.login.SettingPage;
import uni.UNIA9C3C07.activity.mine.agreement.AgreementActivity;
import uni.UNIA9C3C07.activity.mine.feedBack.ContactUsActivity;
import uni.UNIA9C3C07.activity.mine.integral.IntegralCenterActivity;
import uni.UNIA9C3C07.activity.mine.personalInformation.PersonalInformationAuditFirstActivity;
import uni.UNIA9C3C07.activity.mine.personalInformation.UserInformationActivity;
import uni.UNIA9C3C07.activity.mine.personalInformation.UserInformationChangeBaseActivity;
import uni.UNIA9C3C07.activity.mine.qrcodescan.MyQRCodeActivity;
import uni.UNIA9C3C07.activity.mine.qrcodescan.QRCodeScanActivity;
import uni.UNIA9C3C07.activity.mine.statusandversions.MyStateActivity;
import uni.UNIA9C3C07.application.SystemApplication;

public class HomeMineFragment extends BaseFragment {

    @BindView(R.id.user_icon)
    public ImageView userIcon;
    @BindView(R.id.user_name)
    public TextView userName;
    @BindView(R.id.user_status)
    public ImageView userStatus;
    @BindView(R.id.rl_setting)
    public RelativeLayout rl_setting;
    @BindView(R.id.iv_icon_normal)
    public ImageView ivIconNoraml;
    @BindView(R.id.ucrop_frame)
    public FrameLayout ucropFrame;
    @BindView(R.id.fragment_mine_iv_fail)
    public ImageView fragment_mine_iv_fail;
    @BindView(R.id.fragment_mine_tv_realstatus)
    public TextView fragment_mine_tv_realstatus;
    @BindView(R.id.fragment_mine_tv_id)
    public TextView fragment_mine_tv_id;
    @BindView(R.id.fragment_mine_image_state)
    public ImageView fragment_mine_image_state;
    @BindView(R.id.fragment_mine_tv_state)
    public TextView fragment_mine_tv_state;
    @BindView(R.id.fragment_mine_state)
    public RelativeLayout fragment_mine_state;
    @BindView(R.id.fragment_mine_rela_xysm)
    public RelativeLayout fragmentMineRelaXysm;
    @BindView(R.id.fragment_mine_rela_smrz)
    public RelativeLayout fragmentMineRelaSmrz;
    @BindView(R.id.fragment_mine_ya_jifen)
    public RelativeLayout fragmentMineRelaJifen;

    @BindView(R.id.fragment_mine_rela_lxwm)
    public RelativeLayout fragmentMineRelaLxwm;

    @BindView(R.id.fragment_mine_rela_grxx)
    public RelativeLayout fragmentMineRelaGrxx;

    @BindView(R.id.iv_right)
    public ImageView ivRight;

    @BindView(R.id.fragment_mine_rela_qrcode)
    public RelativeLayout fragment_mine_rela_qrcode;

    @BindView(R.id.iv_qrCode)
    public ImageView iv_qrCode;
    /**
     * Set only by setUserVisibleHint. It starts false, so a fragment that never gets a visibility
     * hint neither reloads in onResume nor shows the unverified prompt in showSuccessPage.
     */
    public boolean isUserVisible = false;
    /**
     * Holds the picker from the latest photoPicker call so that onActivityResult can hand camera
     * or gallery results back to it. Each call replaces it.
     */
    public ImagePicker dialog;
    public Dialog dialog1;
    /**
     * Both multipart fields are rebuilt on every successful upload and only used for the addFile
     * request that follows.
     */
    public MultipartBody.Builder builder;
    public MultipartBody multipartBody;
    /**
     * Online-status id from the last successful load, sent as the "id" extra to MyStateActivity.
     * It stays null until a load succeeds.
     */
    public String idState;
    /**
     * Assigned only when realStatus is 2, so it keeps an older value (or null) for other statuses.
     * It is passed to RealNameSelectActivity from the real-name entry.
     */
    public String failRealInfo;
    @BindView(R.id.fragment_mine_iv_fail_grxx)
    public ImageView fragmentMineIvFailGrxx;
    @BindView(R.id.iv_right_grxx)
    public ImageView ivRightGrxx;
    @BindView(R.id.fragment_mine_tv_realstatus_grxx)
    public TextView fragmentMineTvRealstatusGrxx;
    /**
     * Static, so every instance shares them. They are reset in onCreate and overwritten by each
     * successful load. staffVerify -1 hides the staff-information row, and 1 to 6 pick its label.
     * The commit count decides between the first-time form and the edit form.
     */
    public static int faceRealStatus, staffVerify, staffInfoCommitCount;

    /**
     * At most one dialog is kept. Clicking either of its buttons, or onDestroy, clears it so the
     * next call builds a new one.
     */
    public RealNameStatusDialog dialogReal;

    @Override
    public int getLayoutResID() {
        // Passes true to the base class before handing back the layout id.
        super.setForbidClickListener(true);
        return R.layout.fragment_mine;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new tab (a new HomeActivity, e.g. after another login) forgets the previous user's
        // statuses. Not in initView: each tap on the tab runs initView again.
        faceRealStatus = 0;
        staffVerify = 0;
        staffInfoCommitCount = 0;
    }

    @Override
    public void initView() {
        super.initView();
        // Reloads on every initView call, whatever isUserVisible holds. onResume only reloads when
        // the tab is visible.
        loadMineData();

    }

    @Override
    public void initListener() {
        super.initListener();

    }


    @Override
    public void onResume() {
        super.onResume();

        // isUserVisible 为 false 时不加载数据
        if (isUserVisible) {
            loadMineData();
        }
    }

    /**
     * Does nothing when no user is logged in, so the views keep their layout defaults. Success
     * goes to showSuccessPage; failure only shows the server's message as a toast.
     */
    private void loadMineData() {
        if (UserSession.getInstance().isLoggedIn()) {
            Map<String, Object> param = new HashMap<>();
            param.put("pid", UserSession.getInstance().getUser().getPid());
            ApiWrapper.getUserInfo(getContext(), param).subscribe(new BaseSubscriber<MineModel>() {
                @Override
                public void onSuccess(BaseModel<MineModel> baseModel) {
                    showSuccessPage(baseModel);
                }

                @Override
                public void onFailure(Throwable e, int errCode, String errMsg, BaseModel<MineModel> baseModel) {
                    ToastUtils.showToast(errMsg);
                }
            });
        }
    }

    /**
     * Order matters here. The prompt check uses the response's own status before the static
     * faceRealStatus is updated further down. The session user is saved before any view is
     * touched.
     */
    private void showSuccessPage(BaseModel<MineModel> baseModel) {
        if (isUserVisible) {
            // This local shadows the static field. The prompt appears only when the tab is
            // visible, the status string is exactly "0" and the activity is not finishing, so the
            // dialog is built with status 0.
            String faceRealStatus = baseModel.getData().getRealStatus();
            if ("0".equals(faceRealStatus) && !getActivity().isFinishing()) {
                showRelaNameDialog(Integer.parseInt(faceRealStatus));
            }
        }

        UserSession.getInstance().getUser().getFaceRealStatus();
        UserModel user = UserSession.getInstance().getUser();
        user.setUsername(baseModel.getData().getUserName());
        // realStatus must be a numeric string: Integer.parseInt throws NumberFormatException on
        // anything else, before any view is updated.
        user.setFaceRealStatus(Integer.parseInt(baseModel.getData().getRealStatus()));
        user.setBoss(baseModel.getData().isBoss());
        user.setLead(baseModel.getData().isLead());
        user.setTag(baseModel.getData().getTag());

        // A null permission from the server leaves the user's previous permission in place rather
        // than clearing it.
        if (baseModel.getData().getPermission() != null) {
            user.setPermission(baseModel.getData().getPermission());
        }
        // Persisted under the key "user" so the updated name, status and flags survive outside
        // this fragment.
        PrefsUtils.saveUser(SystemApplication.getInstance(), "user", user);
        userName.setText(baseModel.getData().getUserName());
        String heardUrl = baseModel.getData().getHeadImg();
        staffVerify = baseModel.getData().getStaffVerify();
        staffInfoCommitCount = baseModel.getData().getStaffInfoCommitCount();
        // The IM profile is updated only while the IM SDK reports a logged-in user. The null
        // callback means the outcome is not checked.
        if (TUILogin.isUserLogined()) {
            V2TIMUserFullInfo TUIUserFullInfo = new V2TIMUserFullInfo();
            TUIUserFullInfo.setFaceUrl(baseModel.getData().getHeadImg());
            TUIUserFullInfo.setNickname(baseModel.getData().getUserName());
            V2TIMManager.getInstance().setSelfInfo(TUIUserFullInfo, null);
        }

        // -1 hides the staff-information row. The QR-entry visibility set in either branch is
        // replaced by the commit-count block below.
        if (-1 == staffVerify) {
            fragmentMineRelaGrxx.setVisibility(View.GONE);
            fragment_mine_rela_qrcode.setVisibility(View.VISIBLE);
        } else {
            fragmentMineRelaGrxx.setVisibility(View.VISIBLE);
            // The failure icon is hidden first and only turned back on for states 3 and 5. Other
            // values, including 0, keep whatever label, colour and arrow the row already had.
            fragmentMineIvFailGrxx.setVisibility(View.GONE);
            switch (staffVerify) {
                case 1:
                    // State 1 sets grey text but leaves the arrow's visibility as it was. States 2
                    // and 4 hide the arrow with blue text, 3 and 5 show it with red text plus the
                    // failure icon, and 6 shows it with grey text.
                    fragmentMineTvRealstatusGrxx.setText(getString(R.string.home_fragment_mine_tv_qws));
                    fragmentMineTvRealstatusGrxx.setTextColor(ContextCompat.getColor(mContext, R.color.color_888888));
                    break;
                case 2:
                case 4:
                    ivRightGrxx.setVisibility(View.GONE);
                    fragmentMineTvRealstatusGrxx.setText(getString(R.string.home_fragment_mine_tv_shz));
                    fragmentMineTvRealstatusGrxx.setTextColor(ContextCompat.getColor(mContext, R.color.color_0279FF));
                    break;
                case 3:
                case 5:
                    ivRightGrxx.setVisibility(View.VISIBLE);
                    fragmentMineTvRealstatusGrxx.setText(getString(R.string.home_fragment_mine_tv_shsb));
                    fragmentMineTvRealstatusGrxx.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF0E0E));
                    fragmentMineIvFailGrxx.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    ivRightGrxx.setVisibility(View.VISIBLE);
                    fragmentMineTvRealstatusGrxx.setText(getString(R.string.home_fragment_mine_tv_ysh));
                    fragmentMineTvRealstatusGrxx.setTextColor(ContextCompat.getColor(mContext, R.color.color_888888));
                    break;
                default:
                    break;

            }
        }

        // Example: count 0 with staffVerify 3 shows the my-QR entry. Count 2, or staffVerify 6,
        // hides it and posts "IM_LOGIN_IN" on the default EventBus if the IM SDK is not logged in.
        // The scan icon is shown in both branches.
        if (staffInfoCommitCount <= 0 && staffVerify != 6) {
            iv_qrCode.setVisibility(View.VISIBLE);
            fragment_mine_rela_qrcode.setVisibility(View.VISIBLE);
        } else {
            iv_qrCode.setVisibility(View.VISIBLE);
            fragment_mine_rela_qrcode.setVisibility(View.GONE);
            if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
                EventBus.getDefault().post("IM_LOGIN_IN");
            }
        }

        // An empty or null URL shows the default placeholder image and hides the cropped-avatar
        // frame. Otherwise the URL is loaded with 12 dp rounded corners.
        if (TextUtils.isEmpty(heardUrl)) {
            ucropFrame.setVisibility(View.INVISIBLE);
            ivIconNoraml.setVisibility(View.VISIBLE);
            ImageLoader.load(ivIconNoraml, R.drawable.set_photo_bg);
        } else {
            ImageLoader2.loadRoundedImageNoAnimation(getContext(), heardUrl, userIcon, DensityUtil2.dpToPx(12f));
            ucropFrame.setVisibility(View.VISIBLE);
            ivIconNoraml.setVisibility(View.GONE);
        }

        String status = "";
        // The ID comes from the session user's pid, not from the response.
        fragment_mine_tv_id.setText("ID:" + UserSession.getInstance().getUser().getPid().toString());
        // The static is updated here for the click handlers. Example: "2" shows the red failure
        // label and icon and stores verifyInfo in failRealInfo. Values outside 0 to 3 leave the
        // text empty in grey and keep the previous icons. Only 0 and 1 change the status badge
        // image.
        faceRealStatus = Integer.parseInt(baseModel.getData().getRealStatus());
        int textColor = R.color.color_888888;
        switch (faceRealStatus) {
            case 0:
                status = "未认证";
                textColor = R.color.color_888888;
                userStatus.setImageResource(R.drawable.noaudit);
                ivRight.setVisibility(View.VISIBLE);
                fragment_mine_iv_fail.setVisibility(View.GONE);
                break;

            case 1:
                status = "已认证";
                textColor = R.color.color_888888;
                userStatus.setImageResource(R.drawable.yesaudit);
                fragment_mine_iv_fail.setVisibility(View.GONE);
                ivRight.setVisibility(View.GONE);
                break;

            case 2:
                status = "审核失败";
                textColor = R.color.color_FF0E0E;
                fragment_mine_iv_fail.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.VISIBLE);
                failRealInfo = baseModel.getData().getVerifyInfo();
                break;

            case 3:
                status = "审核中";
                textColor = R.color.color_0279FF;
                ivRight.setVisibility(View.GONE);
                fragment_mine_iv_fail.setVisibility(View.GONE);
                break;
        }

        fragment_mine_tv_realstatus.setText(status);
        fragment_mine_tv_realstatus.setTextColor(ContextCompat.getColor(mContext, textColor));

        // Expects the online-status object in the response to be non-null; its id, image and name
        // feed the state entry.
        idState = baseModel.getData().getOnLineStatusDto().getId();
        ImageLoader.load(fragment_mine_image_state, baseModel.getData().getOnLineStatusDto().getImgUrl());
        fragment_mine_tv_state.setText(baseModel.getData().getOnLineStatusDto().getName());


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The only writer of isUserVisible, so visibility depends on the host calling this hint
        // method.
        isUserVisible = isVisibleToUser;
    }

    @Override
    public void onClick(View v, int id) {
        super.onClick(v, id);
    }

    @OnClick({R.id.user_icon, R.id.iv_icon_normal, R.id.fragment_mine_ya_jifen, R.id.fragment_mine_rela_smrz, R.id.fragment_mine_rela_xysm,
            R.id.fragment_mine_rela_lxwm, R.id.fragment_mine_rela_grxx, R.id.rl_setting,R.id.iv_qrCode,
            R.id.fragment_mine_state, R.id.fragment_mine_rela_qrcode})
    public void onViewClicked(View view) {
        Intent intentYes, intent;
        switch (view.getId()) {
            case R.id.fragment_mine_state://我的状态
                intent = new Intent(getContext(), MyStateActivity.class);
                intent.putExtra("id", idState);
                startActivity(intent);
                break;
            case R.id.fragment_mine_rela_xysm://协议声明
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                AgreementActivity.start(getContext());
                break;
            case R.id.fragment_mine_rela_smrz://实名认证
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // Opens the real-name flow only when the user is neither verified (1) nor under
                // review (3). For example, status 2 opens it with the stored failure info.
                if (1 != faceRealStatus && 3 != faceRealStatus) {
                    RealNameSelectActivity.start(getContext(), failRealInfo);
                }

                break;
            case R.id.fragment_mine_rela_lxwm://联系我们
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (1 == faceRealStatus) {
                    ContactUsActivity.start(getContext());
                } else {
                    showRelaNameDialog(faceRealStatus);
                }
                break;
            case R.id.fragment_mine_ya_jifen://积分中心
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (1 == faceRealStatus) {
                    IntegralCenterActivity.start(getContext());
                } else {
                    showRelaNameDialog(faceRealStatus);
                }
                break;
            case R.id.user_icon://用户头像
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (1 == faceRealStatus) {
                    photoPicker();
                } else {
                    showRelaNameDialog(faceRealStatus);
                }
                break;
            case R.id.iv_icon_normal:
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (1 == faceRealStatus) {
                    photoPicker();
                } else {
                    showRelaNameDialog(faceRealStatus);
                }
                break;
            case R.id.fragment_mine_rela_grxx:
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // With a verified user, state 1 opens the first-time form, 2 and 4 (under review)
                // do nothing, and 6 opens the information page. States 3 and 5 open the first-time
                // form if nothing was ever submitted, otherwise the edit form via getSaveData. Any
                // other value, such as -1 or 0, does nothing.
                if (1 == faceRealStatus) {
                    switch (staffVerify) {
                        case 1:
                            PersonalInformationAuditFirstActivity.start(getContext(), staffVerify);
                            break;
                        case 2:
                        case 4:
                            break;
                        case 3:
                        case 5:
                            if (0 == staffInfoCommitCount) {
                                PersonalInformationAuditFirstActivity.start(getContext(), staffVerify);
                            } else {
                                getSaveData();
                            }
                            break;
                        case 6:
                            UserInformationActivity.start(getContext());
                            break;
                    }
                } else {
                    showRelaNameDialog(faceRealStatus);
                }

                break;
            case R.id.rl_setting:
                // Settings and the my-QR page open without any real-name check.
                intentYes = new Intent(getContext(), SettingPage.class);
                startActivity(intentYes);
                break;
            case R.id.iv_qrCode://扫描二维码
                if (1 == faceRealStatus) {
                    intentYes = new Intent(getActivity(), QRCodeScanActivity.class);
                    startActivity(intentYes);
                } else {
                    showRelaNameDialog(faceRealStatus);
                }
                break;
            case R.id.fragment_mine_rela_qrcode:
                intentYes = new Intent(getContext(), MyQRCodeActivity.class);
                startActivity(intentYes);
                break;
        }
    }

    /**
     * Runs as a chain: the picker returns a bitmap, it is saved as a JPEG, uploaded through
     * CosUploadManager, and the first uploaded URL is sent to addFile. The loading indicator stays
     * on until one of the failure callbacks or the final success hides it.
     */
    public void photoPicker() {
        ImagePicker.BitmapCallback listener = new ImagePicker.BitmapCallback() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                List<String> files = new ArrayList<>();
                // The millisecond timestamp gives each saved image its own name in
                // AppConfig.dcimDir, so an earlier temp file is not overwritten.
                String timestamp = String.valueOf(System.currentTimeMillis());
                String fileName = "temp_image" + timestamp + ".jpg";
                File file = ImageFileUtils.saveBitmap(bitmap, AppConfig.dcimDir, fileName);
                files.add(file.getAbsolutePath());
                // The cast needs the host activity to be a HomeActivity; its _uiObject shows and
                // hides the loading indicator.
                HomeActivity activity = ((HomeActivity) getActivity());
                activity._uiObject.showLoading();
                // Only one path is in the list, and 2 is passed as the type argument.
                CosUploadManager.getInstance().uploadFilesWithType(mContext, files, new ResultCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> list) {
                        builder = new MultipartBody.Builder();
                        builder.setType(MultipartBody.FORM);
                        builder.addFormDataPart("pid", UserSession.getInstance().getUser().getPid().toString());
                        // Only the first URL returned by the upload is sent, together with the
                        // user's pid, as a form-encoded multipart body.
                        builder.addFormDataPart("imgUrl", list.get(0));
                        multipartBody = builder.build();
                        ApiWrapper.addFile(getContext(), multipartBody).subscribe(new BaseSubscriber<FileModel>() {
                            @Override
                            public void onSuccess(BaseModel<FileModel> baseModel) {
                                activity._uiObject.hideLoading();
                                // The avatar shown and saved is the first URL returned by addFile,
                                // not the upload URL sent to it.
                                String imagePath = baseModel.getData().getImageUrlList().get(0);
                                UserSession.getInstance().getUser().setHeardUrl(imagePath);
                                ucropFrame.setVisibility(View.VISIBLE);
                                ivIconNoraml.setVisibility(View.GONE);
                                ImageLoader.load(userIcon, imagePath, 12);
                                UserModel user = UserSession.getInstance().getUser();
                                user.setHeardUrl(imagePath);
                                // Saved under "user" as in showSuccessPage, so the new avatar URL
                                // is kept in prefs too.
                                PrefsUtils.saveUser(SystemApplication.getInstance(), "user", user);
                                if (TUILogin.isUserLogined()) {
                                    // 同步 IM 头像
                                    V2TIMUserFullInfo TUIUserFullInfo = new V2TIMUserFullInfo();
                                    TUIUserFullInfo.setFaceUrl(imagePath);
                                    V2TIMManager.getInstance().setSelfInfo(TUIUserFullInfo, null);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e, int errCode, String errMsg, BaseModel<FileModel> baseModel) {
                                activity._uiObject.hideLoading();
                                ToastUtils.showToast(errMsg);
                            }

                        });

                    }

                    @Override
                    public void onFailure(int i, String s) {
                        // Hides the loading indicator and shows the message on the UI thread
                        // through runOnUiThread rather than on whatever thread delivered the
                        // failure.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity._uiObject.hideLoading();
                                ToastUtils.showToast(s);
                            }
                        });
                    }
                }, 2);
            }


        };

        // A new picker is built for each call and kept in the field so onActivityResult reaches
        // this one.
        dialog = new ImagePicker(getActivity(), listener);
        dialog.setUseBackground(false);
        dialog.showPickerDialog(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are dropped until photoPicker has created a picker at least once. After that,
        // every result is handed to the latest one.
        if (dialog != null) {
            dialog.onActivityResult(requestCode, resultCode, data, 800, 800);
        }
    }

    public void showRelaNameDialog(int status) {
        if (dialogReal == null) {
            // The status is given to the dialog only when it is first built. The listener below is
            // attached again on every call and uses the status passed this time.
            dialogReal = new RealNameStatusDialog(getBaseActivity().isGrey, getContext(), status);
        }
        dialogReal.setClickListener(new RealNameStatusDialog.RealNameClickListener() {
            @Override
            public void onRealNameClick(@NonNull Dialog dialog) {
                // Status 0 opens real-name selection. Any other status switches the home activity
                // to tab index 3.
                if (status == 0) {
                    RealNameSelectActivity.start(getContext());
                } else {
                    UserSession.getInstance().getHomeActivity().selectTab(3);
                }
                dialog.dismiss();
                // Clearing the field after dismissing lets the next call construct a dialog with
                // the new status.
                dialogReal = null;
            }

            @Override
            public void onCancelClick(@NonNull Dialog dialog) {
                dialog.dismiss();
                dialogReal = null;
            }
        });
        dialogReal.show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any open dialog on destroy so it is not left showing for a fragment that no
        // longer exists.
        if (dialogReal != null) {
            dialogReal.dismiss();
            dialogReal = null;
        }
    }

    /**
     * Reads the cached staff information saved under "information". If none is cached the bundle
     * stays empty, and the edit screen still opens with the current staffVerify.
     */
    public void getSaveData() {
        StaffInfoModel staffInfoModel = PrefsUtils.getStaff(getContext(), "information");
        Bundle bundle = new Bundle();
        if (staffInfoModel != null) {
            bundle.putSerializable("object", staffInfoModel);
        }
        UserInformationChangeBaseActivity.start(getActivity(), staffVerify, bundle);

    }

    /**
     * Builds a new dialog on each call. Back presses and outside taps cannot close it, and tapping
     * the setting text opens RegisterActivity with flag "4" without dismissing it.
     */
    public void showDialog() {
        dialog1 = new Dialog(mContext, R.style.customDialog);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dialog_setting_login, null);
        TextView tv_setting = view.findViewById(R.id.tv_setting);
        tv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), RegisterActivity.class);
                intent.putExtra("flag", "4");
                startActivity(intent);
            }
        });
        dialog1.setCancelable(false);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setContentView(view);
        dialog1.show();
    }
}
