/*
 * Edits a staff member's personal record. It fills the form from a StaffInfoModel, which comes
 * either from the start bundle or from the server when staffVerify is 3 or 5. Dates and fixed
 * options are chosen through pickers. The social-insurance voucher photos and an attendance photo
 * are gathered through the camera or the gallery. On import, savaData checks the fields in a fixed
 * order and copies them into the model and into the param map, encrypting the sensitive ones, then
 * passes everything to UserInformationChangeEducationActivity. The filePaths list with its "add"
 * tile, the attendance path and URL, and the unmasked *Save fields are the state shared between
 * filling, picking and saving.
 */
package uni.UNIA9C3C07.activity.mine.personalInformation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pojo.mine.SelectOneBean;
import com.pojo.mine.StaffInfoModel;
import com.tencent.qcloud.tuikit.tuisearch.R;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;
import cyretec.utils.ImageLoader.GlideLoadEngine;
import cyretec.utils.ImageLoader.ImageLoadConfig;
import cyretec.utils.ImageLoader.ImageLoader;

import lib.common.ui.core.listener.TitleBarActionListener;

import app.config2.AppConfig;
import app.callback.ResultCallback;
import app.util2.ImageFileUtils;
import app.util2.UriPathResolver;
import app.util2.DateUtils;
import app.util2.ToastUtils;
import app.util2.DensityUtil2;
import app.util2.ClickThrottle;
import app.util2.RsaUtils;
import app.util2.ValidationUtils;
import app.util2.PrefsUtils;
import app.util2.EditTextUtils;
import app.upload.CosUploadManager;
import app.session.UserSession;
import ui.picker.DatePicker;
import ui.picker.ProvincePicker;
import app.dialog2.ChoiceDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.UNIA9C3C07.activity.live.ShowImageActivity;
import uni.UNIA9C3C07.adapter.mine.information.SocailPhotoAddAdapter;
import uni.UNIA9C3C07.iface.CallBackListener;
import uni.UNIA9C3C07.ui.dialog.PhotoBottomShow;
import uni.UNIA9C3C07.ui.view.EditTextWithScrollView;

/**
 * One activity holds the whole form: ButterKnife binds the fields, savaData reads them back, and
 * EventBus events from other screens can ask for a local save of the same data.
 */
public class UserInformationChangeBaseActivity extends BaseActivity {
    /**
     * Log tag, used while savaData rebuilds the voucher path list.
     */
    public static final String TAG = "UserInformationChangeBa";
    /**
     * Request parameters filled by savaData. initView creates the map first, and savaData
     * re-creates it if it is null. It is handed on as a Serializable in the next screen's bundle,
     * so its values are plain strings and ints.
     */
    public Map<String, Object> param;
    /**
     * Model fetched by loadData for a rejected record. The import button and the SAVEDATA event
     * use it only when staffInfoModel is null.
     */
    public StaffInfoModel data;
    /**
     * Title bar; its left button follows the same path as the back key.
     */
    @BindView(R.id.llTitleBar)
    public TitleBar2ButtonsView llTitleBar;
    /**
     * Selects which photo a camera or gallery result belongs to: 0 means the voucher list in
     * filePaths, 1 means the single attendance photo. requestPermission sets it before anything is
     * launched.
     */
    public int photoType = 0;
    //全部可填，true 有未填项，false
    public boolean isAllEdit = false;
    /**
     * Name field; showSuccessPage locks it and greys it out once a name is present.
     */
    @BindView(R.id.et_content_name)
    public EditText etContentName;

    @BindView(R.id.linear_first)
    public LinearLayout linearFirst;

    @BindView(R.id.et_content_company)
    public EditText etContentCompany;
    @BindView(R.id.et_content_positionPost)
    public EditText etContentPositionPost;
    @BindView(R.id.et_content_positionPay)
    public EditText etContentPositionPay;
    /**
     * Job duties field. It is one of the required fields in savaData and in isAllEdit.
     */
    @BindView(R.id.et_content_responsibility)
    public EditTextWithScrollView etContentResponsibility;

    @BindView(R.id.realDateBirth)
    public RelativeLayout realDateBirth;
    @BindView(R.id.tv_content_politicsStatus)
    public TextView tvContentPoliticsStatus;
    /**
     * Shows only the masked ID number; the real value lives in idCardSave, and only that value is
     * encrypted and submitted.
     */
    @BindView(R.id.et_content_idCard)
    public EditText etContentIdCard;
    /**
     * Shows only the masked phone number; contactWaySave holds the value that is submitted.
     */
    @BindView(R.id.et_content_phone)
    public EditText etContentPhone;

    /**
     * Shows the placeholder "请选择开始时间" until a date is picked; savaData compares against that exact
     * text to decide the date is still missing.
     */
    @BindView(R.id.tv_content_idCardStart)
    public TextView tv_content_idCardStart;
    /**
     * Row that opens the ID end-date picker. It is disabled while the card is marked as valid
     * indefinitely.
     */
    @BindView(R.id.real_idCardEnd)
    public RelativeLayout real_idCardEnd;
    /**
     * ID end date. It holds either a picked date, the text "长期有效" (valid indefinitely), or the
     * placeholder "请选择结束时间".
     */
    @BindView(R.id.tv_content_idCardEnd)
    public TextView tv_content_idCardEnd;
    @BindView(R.id.et_content_email)
    public EditText et_content_email;
    /**
     * Household type text. savaData maps its four titles to the codes 1 to 4, and showSuccessPage
     * maps the codes back to the titles.
     */
    @BindView(R.id.tv_content_householdCategory)
    public TextView tv_content_householdCategory;


    /**
     * Contact address. Text loaded from a record is masked, so savaData submits addressSave
     * whenever the shown text contains '*'.
     */
    @BindView(R.id.et_content_address)
    public EditText etContentAddress;
    @BindView(R.id.et_content_residenceAddress)
    public EditText etContentResidenceAddress;
    /**
     * Age derived from the birth date through DateUtils.getAge; the form never reads it back.
     */
    @BindView(R.id.et_content_age)
    public EditText et_content_age;

    @BindView(R.id.tv_content_payFormalTime)
    public TextView tv_content_payFormalTime;
    @BindView(R.id.et_content_bankOpen)
    public EditText et_content_bankOpen;
    @BindView(R.id.et_content_salaryCard)
    public EditText et_content_salaryCard;

    /**
     * Date of the first social-insurance payment. savaData rejects the placeholder "请选择您的初始缴纳日期".
     */
    @BindView(R.id.tv_content_socail)
    public TextView tv_content_socail;
    /**
     * Years of cumulative social-insurance payments; savaData accepts 0 to 100.
     */
    @BindView(R.id.et_year)
    public EditText et_year;
    /**
     * Extra months of cumulative payments; savaData accepts 0 to 11.
     */
    @BindView(R.id.et_month)
    public EditText et_month;
    /**
     * Horizontal strip that shows filePaths through the adapter, including the "add" tile.
     */
    @BindView(R.id.imageRecycler)
    public RecyclerView imageRecycler;
    /**
     * Holds the attendance thumbnail together with its view and delete controls.
     */
    @BindView(R.id.ll_attendance)
    public LinearLayout llAttendance;
    @BindView(R.id.iv_add_attendance)
    public ImageView ivAddAttendance;
    @BindView(R.id.iv_attendance)
    public ImageView ivAttendance;
    @BindView(R.id.iv_attendance_delete)
    public ImageView ivAttendanceDelete;
    @BindView(R.id.tv_attendance_look)
    public TextView tvAttendanceLook;
    /**
     * ID type. It is always disabled, and its text is chosen from the zjlx string resources
     * according to idType.
     */
    @BindView(R.id.et_content_cardType)
    public EditText etContentCardType;
    @BindView(R.id.et_content_nativePlace)
    public EditText etContentNativePlace;
    @BindView(R.id.et_content_nationality)
    public EditText etContentNationality;
    @BindView(R.id.tv_content_sex)
    public TextView tvContentSex;
    @BindView(R.id.tv_content_dateBirth)
    public TextView tvContentDateBirth;
    @BindView(R.id.tv_title_dateBirth)
    public TextView tvTitleDateBirth;
    @BindView(R.id.tv_content_entryTime)
    public TextView tvContentEntryTime;
    /**
     * Import button; a tap runs savaData(true, …), which goes on to the next screen only if every
     * check passes.
     */
    @BindView(R.id.tv_import)
    public TextView tvImport;
    /**
     * Rejection panel. loadData shows it and hides linearFirst.
     */
    @BindView(R.id.frame_fail)
    public FrameLayout frameFail;
    /**
     * Background behind the rejection reason; loadData sizes its height from the height of the
     * reason text.
     */
    @BindView(R.id.iv_bg)
    public ImageView iv_bg;
    @BindView(R.id.tv_title_fail)
    public TextView tvTitleFail;
    @BindView(R.id.tv_content_fail)
    public TextView tvContentFail;

    @BindView(R.id.relaSex)
    public RelativeLayout relaSex;
    @BindView(R.id.relaEntryTime)
    public RelativeLayout relaEntryTime;
    /**
     * Marital status text; savaData maps it back to "0" or "1" by comparing it with the hyqk
     * string resources.
     */
    @BindView(R.id.tv_content_merriage)
    public TextView tvtContentMerriage;
    //合同起止时间
    @BindView(R.id.tv_content_contractStartTime)
    public TextView tv_content_contractStartTime;
    @BindView(R.id.tv_content_contractEndTime)
    public TextView tv_content_contractEndTime;
    //试用期结束时间
    @BindView(R.id.tv_content_endTime)
    public TextView tv_content_endTime;
    /**
     * Flag for an ID valid indefinitely: "是" (yes), "否" (no), or the placeholder "请选择".
     */
    @BindView(R.id.tv_content_idflag)
    public TextView tv_content_idflag;
    /**
     * Formal (regular) start date. It is filled automatically with the day after the probation end
     * date, and savaData submits it without any check.
     */
    @BindView(R.id.et_content_time)
    public EditText et_content_time;
    /**
     * Model being edited. It comes from the start bundle or from an EventBus post and, when set,
     * takes precedence over data.
     */
    public StaffInfoModel staffInfoModel;


    /**
     * Each tapped row opens one picker, and the picker's result is written into the matching
     * TextView in bold black. All date rows keep the first 10 characters of the picker string, so
     * that string must be at least 10 characters long or substring throws
     * StringIndexOutOfBoundsException.
     */
    @OnClick({R.id.relaPayFormalTime, R.id.relaContractStartTime, R.id.relaContractEndTime, R.id.real_idCardEnd, R.id.relaHousehold, R.id.real_idCardStart, R.id.relaIdflag, R.id.relaSex,
            R.id.realDateBirth, R.id.relaEntryTime, R.id.tv_import, R.id.relaMarriage, R.id.relaPoliticsStatus, R.id.relaSocail, R.id.relaEndTime})
    public void onViewClicked(View view) {

        // 处理重复点击事件
        if (ClickThrottle.isFastClick()) {
            // ClickThrottle drops a second tap that comes too soon, so one double tap cannot open
            // two pickers.
            return;
        }
        switch (view.getId()) {
            case R.id.realDateBirth: //时间选择器

                DatePicker.getInstance().showPicker(UserInformationChangeBaseActivity.this, new CallBackListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The text keeps only the yyyy-MM-dd prefix, while the age below is
                        // computed from the full picker string.
                        tvContentDateBirth.setText(data.substring(0, 10));
                        tvContentDateBirth.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_000000));
                        tvContentDateBirth.getPaint().setFakeBoldText(true);
                        try {
                            // If getAge cannot parse the string, the exception is printed and the
                            // age field keeps its previous text.
                            et_content_age.setText(DateUtils.getAge(data) + "");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.real_idCardEnd:
                //时间选择器
                DatePicker.getInstance().showPicker(UserInformationChangeBaseActivity.this, new CallBackListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        tv_content_idCardEnd.setText(data.substring(0, 10));
                        tv_content_idCardEnd.getPaint().setFakeBoldText(true);
                        tv_content_idCardEnd.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_000000));
                    }
                });
                break;
            case R.id.real_idCardStart:
                //时间选择器
                DatePicker.getInstance().showPicker(UserInformationChangeBaseActivity.this, new CallBackListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        tv_content_idCardStart.setText(data.substring(0, 10));
                        tv_content_idCardStart.getPaint().setFakeBoldText(true);
                        tv_content_idCardStart.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_000000));

                    }
                });
                break;
            case R.id.relaHousehold:
                // Household options with codes 1 to 4. The picker returns a list index, not the
                // code, so the code is recovered later in savaData from the title text.
                List<SelectOneBean> householdCategoryBeans = new ArrayList<>();
                householdCategoryBeans.add(new SelectOneBean(1, "本市城镇"));
                householdCategoryBeans.add(new SelectOneBean(2, "本市农业"));
                householdCategoryBeans.add(new SelectOneBean(3, "外阜城镇"));
                householdCategoryBeans.add(new SelectOneBean(4, "外阜农业"));
                ProvincePicker.getInstance().showPicker(mContext, householdCategoryBeans, new CallBackListener<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        // data is the list index. For example, index 2 gives "外阜城镇" (non-local
                        // urban), which savaData later turns into code 3.
                        String text = householdCategoryBeans.get(data).getTitle();
                        tv_content_householdCategory.setText(text);
                        tv_content_householdCategory.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_000000));
                        tv_content_householdCategory.getPaint().setFakeBoldText(true);
                    }
                });
                break;
            case R.id.relaIdflag:
                // Choice for an ID valid indefinitely: "是" (yes) and "否" (no).
                List<SelectOneBean> selectOneBeans = new ArrayList<>();
                selectOneBeans.add(new SelectOneBean(0, "是"));
                selectOneBeans.add(new SelectOneBean(1, "否"));
                ProvincePicker.getInstance().showPicker(mContext, selectOneBeans, new CallBackListener<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        String text = selectOneBeans.get(data).getTitle();
                        tv_content_idflag.setText(text);
                        tv_content_idflag.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_000000));
                        tv_content_idflag.getPaint().setFakeBoldText(true);
                        // Yes: the end date becomes "长期有效" and its row is disabled. That text is
                        // not a placeholder, so savaData's end-date check passes.
                        if ("是".equals(text)) {
                            real_idCardEnd.setEnabled(false);
                            tv_content_idCardEnd.setText("长期有效");
                            tv_content_idCardEnd.getPaint().setFakeBoldText(true);
                            tv_content_idCardEnd.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_999999));

                        } else {
                            real_idCardEnd.setEnabled(true);
                            // No: the end date goes back to its placeholder and the row is enabled
                            // again, so savaData stops until a real date is picked.
                            tv_content_idCardEnd.setText("请选择结束时间");
                            tv_content_idCardEnd.getPaint().setFakeBoldText(false);
                            tv_content_idCardEnd.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_999999));

                        }
                    }
                });
                break;
            case R.id.relaPayFormalTime:
                DatePicker.getInstance().showPicker(UserInformationChangeBaseActivity.this, new CallBackListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Salary confirmation date. savaData later re-reads the text and rejects
                        // the placeholder "请选择薪资转正时间".
                        tv_content_payFormalTime.setText(data.substring(0, 10));
                        tv_content_payFormalTime.getPaint().setFakeBoldText(true);
                        tv_content_payFormalTime.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_000000));
                    }
                });
                break;
            case R.id.relaSocail:
                DatePicker.getInstance().showPicker(UserInformationChangeBaseActivity.this, new CallBackListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // First social-insurance payment date; the text savaData reads back is
                        // only this 10-character prefix.
                        tv_content_socail.setText(data.substring(0, 10));
                        tv_content_socail.getPaint().setFakeBoldText(true);
                        tv_content_socail.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_000000));
                    }
                });
                break;
            case R.id.relaSex:
                List<SelectOneBean> sexBeans = new ArrayList<>();
                // The titles shown here must equal the sex_1 and sex_2 string resources, because
                // savaData recognises the choice only by comparing text with those resources.
                sexBeans.add(new SelectOneBean(1, "男"));
                sexBeans.add(new SelectOneBean(2, "女"));
                ProvincePicker.getInstance().showPicker(mContext, sexBeans, new CallBackListener<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        String text = sexBeans.get(data).getTitle();
                        tvContentSex.setText(text);
                        tvContentSex.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_000000));
                        tvContentSex.getPaint().setFakeBoldText(true);
                    }
                });

                break;
            case R.id.relaEntryTime:
                //时间选择器
                DatePicker.getInstance().showPicker(UserInformationChangeBaseActivity.this, new CallBackListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Entry date. savaData rejects it while it still equals the time_hint
                        // string resource.
                        tvContentEntryTime.setText(data.substring(0, 10));
                        tvContentEntryTime.getPaint().setFakeBoldText(true);
                        tvContentEntryTime.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_000000));
                    }
                });

                break;
            case R.id.relaPoliticsStatus: //政治面貌
                // Political status options with codes 0, 1 and 2. savaData maps the text back
                // through the zzmm_0 to zzmm_2 resources, and showSuccessPage writes these same
                // literals.
                List<SelectOneBean> mList = new ArrayList<>();
                mList.add(new SelectOneBean(0, "群众"));
                mList.add(new SelectOneBean(1, "团员"));
                mList.add(new SelectOneBean(2, "党员"));
                ProvincePicker.getInstance().showPicker(mContext, mList, new CallBackListener<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        String text = mList.get(data).getTitle();
                        tvContentPoliticsStatus.setText(text);
                        tvContentPoliticsStatus.getPaint().setFakeBoldText(true);
                        tvContentPoliticsStatus.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_000000));
                    }
                });
                break;
            case R.id.relaMarriage://婚姻情况
                // Marital status: "已婚" (married) is code 0 and "未婚" (unmarried) is code 1.
                List<SelectOneBean> mListMarriage = new ArrayList<>();
                mListMarriage.add(new SelectOneBean(0, "已婚"));
                mListMarriage.add(new SelectOneBean(1, "未婚"));
                ProvincePicker.getInstance().showPicker(mContext, mListMarriage, new CallBackListener<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        String text = mListMarriage.get(data).getTitle();
                        tvtContentMerriage.setText(text);
                        tvtContentMerriage.getPaint().setFakeBoldText(true);
                        tvtContentMerriage.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_000000));
                    }
                });
                break;
            case R.id.tv_import:
                // The import button prefers staffInfoModel over the fetched data; if both are null
                // the tap does nothing.
                if (staffInfoModel == null) {
                    if (data == null) break;
                    // true asks savaData to open the next screen once every check passes.
                    savaData(true, data);
                } else {
                    savaData(true, staffInfoModel);
                }
                break;
            case R.id.relaContractStartTime:
                DatePicker.getInstance().showPicker(UserInformationChangeBaseActivity.this, new CallBackListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Contract start date; savaData rejects an empty value or the placeholder
                        // "请选择合同开始时间".
                        tv_content_contractStartTime.setText(data.substring(0, 10));
                        tv_content_contractStartTime.getPaint().setFakeBoldText(true);
                        tv_content_contractStartTime.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_000000));

                    }
                });

                break;
            case R.id.relaContractEndTime:
                DatePicker.getInstance().showPicker(UserInformationChangeBaseActivity.this, new CallBackListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Contract end date; savaData compares it with the placeholder
                        // "请选择截止合同时间".
                        tv_content_contractEndTime.setText(data.substring(0, 10));
                        tv_content_contractEndTime.getPaint().setFakeBoldText(true);
                        tv_content_contractEndTime.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_000000));
                    }
                });

                break;

            case R.id.relaEndTime:
                DatePicker.getInstance().showPicker(UserInformationChangeBaseActivity.this, new CallBackListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Probation end date. The formal start date below is derived from it.
                        tv_content_endTime.setText(data.substring(0, 10));
                        tv_content_endTime.getPaint().setFakeBoldText(true);
                        try {
                            // getTime adds one calendar day, so a probation that ends on a month's
                            // last day gives a formal start on the next month's first day. A parse
                            // failure only prints the error.
                            et_content_time.setText(getTime(data.substring(0, 10)));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                });

                break;

        }
    }

    /**
     * Request code for a gallery pick, matched in onActivityResult.
     */
    public int REQUEST_CODE_CHOOSE = 1;
    /**
     * Request code for a camera capture, matched in onActivityResult.
     */
    public int REQUEST_TAKE_PHOTO_CODE = 2;
    /**
     * Content URI the camera writes the full-size image to. onActivityResult reads it back.
     */
    public Uri mImageUri = null;
    /**
     * Temp file behind mImageUri. Its path is used to read the rotation angle of the captured
     * image.
     */
    public File imageFile = null;
    /**
     * Gallery selection limit: 5 minus the photos already in the voucher list, or 1 for the
     * attendance photo.
     */
    public int maxSize = 5;
    /**
     * Review status from the start intent. It is -1 when the intent has none; 3 and 5 select the
     * rejected flow.
     */
    public int staffVerify;

    /**
     * Voucher paths shown in the strip. While there are fewer than 5 photos, index 0 normally
     * holds the sentinel "add", which is the add tile and not a path.
     */
    public List<String> filePaths = new ArrayList<>();

    /**
     * Leaves staffVerify unset, so initView reads the model from the bundle's "object" key.
     */
    public static void start(Context context, Bundle bundle) {
        Intent starter = new Intent(context, UserInformationChangeBaseActivity.class);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    /**
     * Puts the review status under "staffVerify"; a value of 3 or 5 makes initView fetch the
     * record from the server instead.
     */
    public static void start(Context context, int status, Bundle bundle) {
        Intent starter = new Intent(context, UserInformationChangeBaseActivity.class);
        starter.putExtra("staffVerify", status);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_information_change_base);
        // Binding must happen before initView, because initView reads and configures the bound
        // views straight away.
        ButterKnife.bind(this);

        initView();

        // Registration makes the two Event methods receive posts; onDestroy removes it.
        EventBus.getDefault().register(this);


    }


    private void initView() {
        llTitleBar.setCenterText(getString(com.tencent.live.R.string.home_fragment_mine_tv_grxx));
        llTitleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                // A rejected record (3 or 5) gets the "first" dialog and any other status gets the
                // "change" dialog, the same choice the back key makes.
                if (3 == staffVerify || 5 == staffVerify) {
                    initFailDialog();
                } else {
                    initDialog();
                }
            }

            @Override
            public void onRightButtonClick() {
            }
        });

        // Created before initImport and savaData can run, so savaData's null guard only matters
        // after external changes.
        param = new HashMap<>();
        // Called while the fields are still empty, so the button's state does not depend on any
        // loaded data.
        initImport(isAllEdit());
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // -1 means the intent carried no status, which is the case for the plain start(Context,
        // Bundle).
        staffVerify = intent.getIntExtra("staffVerify", -1);
        // The bundle path needs both a bundle and no status. isLoad is passed on as
        // showSuccessPage's decrypt flag. A status of 3 or 5 fetches the record instead, and any
        // other status loads nothing.
        if (bundle != null && -1 == staffVerify) {
            //添加员工基本信息页面
            staffInfoModel = (StaffInfoModel) bundle.getSerializable("object");
            boolean isLoad = bundle.getBoolean("isLoad");
            showSuccessPage(staffInfoModel, isLoad);
        } else if (3 == staffVerify || 5 == staffVerify) {
            //驳回
            loadData(staffVerify);
        }
        // Focusing an address field empties it, so editing starts from a blank field rather than
        // from masked '*' text. savaData then encrypts whatever is typed.
        etContentAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etContentAddress.getText().clear();
                }
            }
        });
        etContentResidenceAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etContentResidenceAddress.getText().clear();
                }
            }
        });
        EditTextUtils.limitInput(etContentName);
        EditTextUtils.limitInput(etContentNationality);
        EditTextUtils.limitInput(etContentAddress);
        EditTextUtils.limitInput(etContentNativePlace);
        EditTextUtils.limitInput(etContentResidenceAddress);
        EditTextUtils.limitInput(etContentCompany);
        EditTextUtils.limitInput(etContentPositionPost);
        EditTextUtils.limitInput(etContentPositionPay);
        EditTextUtils.limitInput(etContentResponsibility);
        EditTextUtils.limitInput(et_year);
        EditTextUtils.limitInput(et_month);
        EditTextUtils.limitInput(et_content_email);
        EditTextUtils.limitInput(et_content_bankOpen);
        EditTextUtils.limitInput(et_content_salaryCard);
    }

    /**
     * Returns true only when ten EditTexts are non-empty after trimming and the sex, political
     * status and entry date texts no longer equal their hint resources. The result is also cached
     * in isAllEdit.
     */
    public boolean isAllEdit() {
        String adress = etContentAddress.getText().toString().trim();
        String commpany = etContentCompany.getText().toString().trim();
        String positionPost = etContentPositionPost.getText().toString().trim();
        String positionPay = etContentPositionPay.getText().toString().trim();
        String responsibility = etContentResponsibility.getText().toString().trim();
        String sex = tvContentSex.getText().toString();
        String politicsStatus = tvContentPoliticsStatus.getText().toString();
        String entryTime = tvContentEntryTime.getText().toString();
        String et_content_bankOpen_str = et_content_bankOpen.getText().toString().trim();
        String et_content_salaryCard_str = et_content_salaryCard.getText().toString().trim();
        String et_content_nationality_str = etContentNationality.getText().toString().trim();
        String et_content_nativePlace_str = etContentNativePlace.getText().toString().trim();
        String et_contentResidenceAddress_str = etContentResidenceAddress.getText().toString().trim();

        // The TextView values are compared untrimmed against the hint strings; a trimmed hint
        // would still count as filled.
        if (!TextUtils.isEmpty(et_content_nationality_str) &&
                !TextUtils.isEmpty(et_content_nativePlace_str) &&
                !TextUtils.isEmpty(et_contentResidenceAddress_str) &&
                !TextUtils.isEmpty(et_content_bankOpen_str) &&
                !TextUtils.isEmpty(et_content_salaryCard_str) &&
                !TextUtils.isEmpty(adress) &&
                !TextUtils.isEmpty(commpany) &&
                !TextUtils.isEmpty(positionPost) &&
                !TextUtils.isEmpty(positionPay) &&
                !TextUtils.isEmpty(responsibility) &&
                !sex.equals(getString(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_sex_hint)) &&
                !politicsStatus.equals(getString(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_zzmm_hint)) &&
                !entryTime.equals(getString(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_time_hint))) {
            isAllEdit = true;
        } else {
            isAllEdit = false;
        }
        return isAllEdit;
    }

    @OnClick({R.id.iv_add_attendance, R.id.tv_attendance_look, R.id.iv_attendance_delete})
    public void onClicked(View view) {
        // The add icon opens the photo chooser with photoType 1, so the result goes to the
        // attendance photo and not to the voucher list.
        if (view.getId() == R.id.iv_add_attendance) {
            //添加照片
            showChooseDialog(getSupportFragmentManager(), 1);
        } else if (view.getId() == R.id.iv_attendance_delete) {
            // Clearing both the local path and the uploaded URL makes savaData stop with "请上传考勤照片"
            // until a new photo is uploaded.
            attendancePhotoPath = "";
            attendancePhotoUrl = "";
            refreshAttendancePhoto(attendancePhotoPath);
        } else if (view.getId() == R.id.tv_attendance_look) {
            // The local path is preferred for preview. The URL is used only when the photo came
            // from the loaded record.
            if (!TextUtils.isEmpty(attendancePhotoPath)) {
                ShowImageActivity.show(mContext, attendancePhotoPath);
            } else if (!TextUtils.isEmpty(attendancePhotoUrl)) {
                ShowImageActivity.show(mContext, attendancePhotoUrl);
            }
        }
    }

    /**
     * For a rejected record (3 or 5) the stored photo can be replaced, so the delete icon or the
     * add button is shown. For any other status the photo is view-only, and the block is hidden
     * when there is no photo.
     */
    public void initAttendancePhoto(String attendancePhotoUrl) {
        if (5 == staffVerify || 3 == staffVerify) {
            if (TextUtils.isEmpty(attendancePhotoUrl)) {
                //添加上传图片按钮
                ivAddAttendance.setVisibility(View.VISIBLE);
            } else {
                // Keeping the loaded URL lets savaData submit it as workImgUrl without a new
                // upload.
                this.attendancePhotoUrl = attendancePhotoUrl;
                //上传添加照片
                ivAddAttendance.setVisibility(View.GONE);
                llAttendance.setVisibility(View.VISIBLE);
                tvAttendanceLook.setVisibility(View.VISIBLE);
                ivAttendanceDelete.setVisibility(View.VISIBLE);
                ImageLoadConfig config = ImageLoader.getImageLoadConfig(R.mipmap.img_socail_add, 1);
                // An "http" prefix means a remote URL; any other text is loaded as a local File.
                if (attendancePhotoUrl.startsWith("http")) {
                    ImageLoader.load(ivAttendance, attendancePhotoUrl, 4, config);
                } else {
                    ImageLoader.load(ivAttendance, new File(attendancePhotoUrl), 4, config);
                }
            }
        } else {
            if (TextUtils.isEmpty(attendancePhotoUrl)) {
                llAttendance.setVisibility(View.GONE);
            } else {
                this.attendancePhotoUrl = attendancePhotoUrl;
                //上传添加照片
                ivAddAttendance.setVisibility(View.GONE);
                llAttendance.setVisibility(View.VISIBLE);
                tvAttendanceLook.setVisibility(View.VISIBLE);
                ImageLoadConfig config = ImageLoader.getImageLoadConfig(R.mipmap.img_socail_add, 1);
                if (attendancePhotoUrl.startsWith("http")) {
                    ImageLoader.load(ivAttendance, attendancePhotoUrl, 4, config);
                } else {
                    ImageLoader.load(ivAttendance, new File(attendancePhotoUrl), 4, config);
                }
            }
        }
    }


    public String attendancePhotoPath;
    public String attendancePhotoUrl;

    /**
     * An empty path brings back the add button; any other path shows the thumbnail with its view
     * and delete controls.
     */
    private void refreshAttendancePhoto(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            llAttendance.setVisibility(View.GONE);
            ivAddAttendance.setVisibility(View.VISIBLE);
        } else {
            llAttendance.setVisibility(View.VISIBLE);
            ivAttendanceDelete.setVisibility(View.VISIBLE);
            tvAttendanceLook.setVisibility(View.VISIBLE);
            ivAddAttendance.setVisibility(View.GONE);
            ImageLoadConfig config = ImageLoader.getImageLoadConfig(R.mipmap.img_socail_add, 1);
            if (imagePath.startsWith("http")) {
                ImageLoader.load(ivAttendance, imagePath, 4, config);
            } else {
                ImageLoader.load(ivAttendance, new File(imagePath), 4, config);
            }
        }
    }

    /**
     * Both branches leave tvImport enabled with the same background, so only savaData's checks
     * stop an incomplete form from moving on.
     */
    private void initImport(boolean isAllEdit) {
        if (isAllEdit) {
            tvImport.setBackgroundResource(R.drawable.shape_btn_enable);
            tvImport.setEnabled(true);
        } else {
            tvImport.setBackgroundResource(R.drawable.shape_btn_enable);
            tvImport.setEnabled(true);
        }
    }

    /**
     * EventBus delivers this on the main thread. From then on, the SAVEDATA event and the import
     * button work on the posted model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(StaffInfoModel staffInfoModel1) {
        this.staffInfoModel = staffInfoModel1;
    }

    /**
     * Other screens steer this form through string events; "UPDATEINFORMATIONNEXT" is accepted and
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String flag) {
        switch (flag) {
            case "UPDATEINFORMATIONNEXT":
                break;
            case "SAVEDATA": //切换页面本地存储
                // savaData always returns its model, with the fields copied up to the first failed
                // check, so a partly filled form is still saved under the "information" key.
                if (this.staffInfoModel == null) {
                    if (data == null) break;
                    StaffInfoModel staffModel = savaData(false, data);
                    PrefsUtils.saveStaff(this, "information", staffModel);
                } else {
                    StaffInfoModel staffModelFail = savaData(false, this.staffInfoModel);
                    PrefsUtils.saveStaff(this, "information", staffModelFail);
                }
                break;
            case "LOADDATA": //读取本地存储
                PrefsUtils.getStaff(this, "information");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    //重写返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed to the same dialogs as the title bar's left button, so the
        // activity is not finished directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (3 == staffVerify || 5 == staffVerify) {
                initFailDialog();
            } else {
                initDialog();
            }
            return true;//响应事件，事件将不会再往后传递
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the "change" confirmation dialog. Text and icon are set after showDialog, in the
     * order the dialog class is given.
     */
    public void initDialog() {
        ChoiceDialog dialog = new ChoiceDialog(this, "change", R.style.ChoiceDialogStyle);
        dialog.showDialog();
        dialog.setIconResource(R.mipmap.quit_asking);
        dialog.setTitleText(com.tencent.live.R.string.dialog_change_title);
        dialog.setLeftText(com.tencent.live.R.string.cancle_quit);
        dialog.setRightText(com.tencent.live.R.string.sure_change);

    }

    //点击导入保存数据
    public StaffInfoModel savaData(boolean isNet, StaffInfoModel data) {
        if (param == null) {
            param = new HashMap<>();
        }
        StaffInfoModel.StaffBaseDtoBean staffBaseDto = data.getStaffBaseDto();
        StaffInfoModel.PartnerStaffInformationDtoBean partnerStaffInformationDto = data.getPartnerStaffInformationDto();
        //证件有效期开始时间
        String idCardStart = tv_content_idCardStart.getText().toString().trim();
        // These first writes copy raw texts, placeholders included. The contract and salary dates
        // are overwritten below once their own checks pass.
        param.put("idStartTime", idCardStart);

        //证件有效期结束时间
        String idCardEnd = tv_content_idCardEnd.getText().toString().trim();
        param.put("idEndTime", idCardEnd);

        //合同开始时间
        String contractStartTime = tv_content_contractStartTime.getText().toString().trim();
        param.put("contractStartTime", contractStartTime);

        //合同结束时间
        String contractEndTime = tv_content_contractEndTime.getText().toString().trim();
        param.put("contractEndTime", contractEndTime);
        //工资转正时间
        String payFormalTime = tv_content_payFormalTime.getText().toString().trim();
        param.put("payFormalTime", payFormalTime);

        //开户行信息
        String bankOpen = et_content_bankOpen.getText().toString().trim();
        param.put("bankOpen", bankOpen);

        //工资卡号
        String salaryCard = et_content_salaryCard.getText().toString().trim();
        param.put("salaryCard", salaryCard);


        //户口性质
        int householdCategory = 0;
        String householdCategorStr = tv_content_householdCategory.getText().toString().trim();
        // Titles map to codes 1 to 4. For example, "本市农业" (local agricultural) gives 2, and any
        // other text, such as the placeholder, leaves 0.
        switch (householdCategorStr) {
            case "本市城镇":
                householdCategory = 1;
                break;
            case "本市农业":
                householdCategory = 2;
                break;
            case "外阜城镇":
                householdCategory = 3;
                break;
            case "外阜农业":
                householdCategory = 4;
                break;
        }

        param.put("householdCategory", householdCategory);
        staffBaseDto.setHouseholdCategory(householdCategory + "");
        //邮箱
        String emailStr = et_content_email.getText().toString().trim();

        // Email is optional. An empty value is sent as "", but a non-empty value that fails
        // isEmail stops the save.
        if (!emailStr.isEmpty()) {
            if (!ValidationUtils.isEmail(et_content_email.getText().toString().trim())) {
                ToastUtils.show("请填写正确的企业邮箱");
                return data;
            }
            param.put("email", et_content_email.getText().toString().trim());
        } else {
            param.put("email", "");

        }
        staffBaseDto.setEmail(et_content_email.getText().toString().trim());

        //staffName
        String staffName = etContentName.getText().toString();
        param.put("informationName", staffName);
        // Up to here, staffBaseDto has already been used for the household type and the email.
        if (staffBaseDto == null) return data;
        staffBaseDto.setInformationName(staffName);

        String sex = tvContentSex.getText().toString();
        // The shown text is matched against the sex_1 and sex_2 resources. Anything else stores -1
        // in the model and stops with the hint as toast.
        if (getString(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_sex_1).equals(sex)) {
            param.put("sex", "1");
            staffBaseDto.setSex(1);

        } else if (getString(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_sex_2).equals(sex)) {
            param.put("sex", "2");
            staffBaseDto.setSex(2);

        } else {
            staffBaseDto.setSex(-1);

            ToastUtils.show(getString(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_sex_hint));
            return data;
        }

        // While the birth date still shows its hint, the model and param get an empty date and the
        // save stops.
        if (getString(com.tencent.live.R.string.activity_personal_information_audit_jcxx_csny_hint).equals(tvContentDateBirth.getText().toString())) {
            ToastUtils.show(com.tencent.live.R.string.activity_personal_information_audit_jcxx_csny_hint);

            param.put("dateBirth", "");

            staffBaseDto.setDateBirth("");
            return data;

        }
        param.put("dateBirth", tvContentDateBirth.getText().toString());

        staffBaseDto.setDateBirth(tvContentDateBirth.getText().toString());

        // Political status texts map to 0, 1 and 2 through the zzmm_0 to zzmm_2 resources. An
        // unmatched text stores -1 and stops.
        String mjStr = tvContentPoliticsStatus.getText().toString();
        if (getString(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_zzmm_0).equals(mjStr)) {
            param.put("politicsStatus", "0");
            staffBaseDto.setPoliticsStatus(0);
        } else if (getString(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_zzmm_1).equals(mjStr)) {
            param.put("politicsStatus", "1");
            staffBaseDto.setPoliticsStatus(1);
        } else if (getString(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_zzmm_2).equals(mjStr)) {
            param.put("politicsStatus", "2");
            staffBaseDto.setPoliticsStatus(2);
        } else {
            staffBaseDto.setPoliticsStatus(-1);

            ToastUtils.show(getString(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_zzmm_hint));
            return data;
        }

        //婚姻情况
        String marriageStr = tvtContentMerriage.getText().toString();

        // Marital status text maps to "0" or "1". Any other text stores "" and stops.
        if (getString(com.tencent.live.R.string.activity_personal_information_audit_jcxx_hyqk_0).equals(marriageStr)) {
            param.put("marriage", "0");
            staffBaseDto.setMarriage("0");
        } else if (getString(com.tencent.live.R.string.activity_personal_information_audit_jcxx_hyqk_1).equals(marriageStr)) {
            param.put("marriage", "1");
            staffBaseDto.setMarriage("1");
        } else {
            param.put("marriage", "");
            staffBaseDto.setMarriage("");
            ToastUtils.show("请选择婚姻情况");
            return data;

        }
        //民族
        if (!etContentNationality.getText().toString().trim().equals("")) {
            param.put("nationality", etContentNationality.getText().toString().trim());
            staffBaseDto.setNationality(etContentNationality.getText().toString().trim());

        } else {
            ToastUtils.show("请填写民族");

            return data;

        }
        // The ID number is encrypted from idCardSave, the unmasked value set by showSuccessPage,
        // and not from the masked EditText. If encryption throws, the error is printed and the
        // "idCard" entry is not updated.
        try {
            param.put("idCard", RsaUtils.crypt(idCardSave, RsaUtils.toPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB")));//证件号
        } catch (Exception e) {
            e.printStackTrace();
        }
        staffBaseDto.setIdCard(idCardSave);

        //证件类型 etContentCardType 只展示"身份证" 传输为0
        String idCardType = etContentCardType.getText().toString();

        // ID type maps to 0, 1 or 2 through the zjlx resources. An unmatched text stores -1 but
        // does not stop the save.
        if (getString(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_zjlx_0).equals(idCardType)) {
            param.put("idType", "0");//证件类型
            staffBaseDto.setIdType(0);
        } else if (getString(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_zjlx_1).equals(idCardType)) {
            param.put("idType", "1");//证件类型

            staffBaseDto.setIdType(1);
        } else if (getString(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_zjlx_2).equals(idCardType)) {
            param.put("idType", "2");//证件类型
            staffBaseDto.setIdType(2);
        } else {
            param.put("idType", "-1");//证件类型
            staffBaseDto.setIdType(-1);
        }
        String idTrueStr = tv_content_idflag.getText().toString();
        // Stops while the indefinite-validity flag still shows "请选择".
        if (idTrueStr.equals("请选择")) {
            ToastUtils.show("请选择证件是否长期有效");

            return data;
        }
        staffBaseDto.setIdCardFlag(tv_content_idflag.getText().toString());

        String idCardStartStr = tv_content_idCardStart.getText().toString();
        // Stops while the ID start date still shows its placeholder.
        if (idCardStartStr.equals("请选择开始时间")) {
            ToastUtils.show("请选择证件有效期开始时间");

            return data;
        }
        staffBaseDto.setIdStartTime(tv_content_idCardStart.getText().toString());


        String idCardEndStr = tv_content_idCardEnd.getText().toString();
        // "长期有效" passes here because only the placeholder is rejected, so a card valid
        // indefinitely needs no end date.
        if (idCardEndStr.equals("请选择结束时间")) {
            ToastUtils.show("请选择证件有效期结束时间");

            return data;
        }
        staffBaseDto.setIdEndTime(tv_content_idCardEnd.getText().toString());

        //联系方式
        try {
            // The phone number is encrypted from contactWaySave for the same reason as the ID
            // number.
            param.put("contactWay", RsaUtils.crypt(contactWaySave, RsaUtils.toPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        staffBaseDto.setContactWay(contactWaySave);

        //联系地址
        String address = etContentAddress.getText().toString().trim();
        // Address is required, and an empty value stops here before any encryption.
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show(getString(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_adress_hint));
            return data;
        }
        try {
            // 含 * 的是脱敏后的显示文本，此时提交原始地址
            if (!address.contains("*")) {
                param.put("address", RsaUtils.crypt(address, RsaUtils.toPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB")));
                staffBaseDto.setAddress(address);
            } else {
                param.put("address", RsaUtils.crypt(addressSave, RsaUtils.toPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB")));
                staffBaseDto.setAddress(addressSave);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //籍贯
        if (!etContentNativePlace.getText().toString().trim().equals("")) {
            param.put("nativePlace", etContentNativePlace.getText().toString().trim());
            staffBaseDto.setNativePlace(etContentNativePlace.getText().toString().trim());
        } else {
            ToastUtils.show("请填写籍贯");

            return data;

        }

        //户籍所在地
        String residenceAddress = etContentResidenceAddress.getText().toString().trim();
        // Same masked-or-typed choice as the address. An empty residence address stops the save.
        if (!residenceAddress.equals("")) {
            try {
                if (!residenceAddress.contains("*")) {

                    param.put("residenceAddress", RsaUtils.crypt(residenceAddress, RsaUtils.toPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB")));
                    staffBaseDto.setResidenceAddress(residenceAddress);
                } else {
                    param.put("residenceAddress", RsaUtils.crypt(residenceAddressSave, RsaUtils.toPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB")));
                    staffBaseDto.setResidenceAddress(residenceAddressSave);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Repeats the model write from the branch above, so the model holds the unmasked
            // residence address even if encryption threw.
            staffBaseDto.setResidenceAddress(residenceAddress.contains("*") ? residenceAddressSave : residenceAddress);

        } else {
            ToastUtils.show("请填写户籍所在地");

            return data;

        }
        //户口性质
        String householdCategoryStr = tv_content_householdCategory.getText().toString().trim();
        // The placeholder is checked against the untrimmed text; the code is then recomputed from
        // the trimmed text, and unknown text still gives 0.
        if (tv_content_householdCategory.getText().toString().equals("请选择户口性质")) {
            ToastUtils.show("请选择户口性质");
            return data;
        }
        int householdCategor = 0;
        switch (householdCategoryStr) {
            case "本市城镇":
                householdCategor = 1;
                break;
            case "本市农业":
                householdCategor = 2;
                break;
            case "外阜城镇":
                householdCategor = 3;
                break;
            case "外阜农业":
                householdCategor = 4;
                break;
        }

        staffBaseDto.setHouseholdCategory(householdCategor + "");

        //所在公司
        String company = etContentCompany.getText().toString().trim();
        // Company is required, and the toast shows the xrzgs hint resource.
        if (TextUtils.isEmpty(company)) {
            ToastUtils.show(getString(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_xrzgs_hint));
            return data;
        }
        param.put("company", company);
        staffBaseDto.setCompany(company);

        //入职时间
        String entryTime = tvContentEntryTime.getText().toString();
        // Entry date is rejected while it equals the time_hint resource.
        if (entryTime.equals(getString(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_time_hint))) {
            ToastUtils.show(getString(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_time_hint));
            return data;
        }
        param.put("entryTime", entryTime);
        staffBaseDto.setEntryTime(entryTime);


        //合同起始时间
        contractStartTime = tv_content_contractStartTime.getText().toString();
        if (TextUtils.isEmpty(contractStartTime) || "请选择合同开始时间".equals(contractStartTime)) {
            ToastUtils.show("请选择合同开始时间");

            return data;
        }
        param.put("contractStartTime", contractStartTime);
        staffBaseDto.setContractStartTime(contractStartTime);


        //合同截止时间
        contractEndTime = tv_content_contractEndTime.getText().toString();
        // Matches the view's placeholder "请选择截止合同时间", while the toast shows a different wording.
        if (TextUtils.isEmpty(contractEndTime) || "请选择截止合同时间".equals(contractEndTime)) {
            ToastUtils.show("请选择合同截止时间");

            return data;
        }
        param.put("contractEndTime", contractEndTime);
        staffBaseDto.setContractEndTime(contractEndTime);


        //工资转正时间
        payFormalTime = tv_content_payFormalTime.getText().toString();

        // Salary confirmation date must be picked; the earlier raw entry in param is replaced
        // here.
        if (TextUtils.isEmpty(payFormalTime) || "请选择薪资转正时间".equals(payFormalTime)) {
            ToastUtils.show("请选择薪资转正时间");

            return data;
        }
        param.put("payFormalTime", payFormalTime);
        staffBaseDto.setPayFormalTime(payFormalTime);


        //试用期结束时间
        String endTime = tv_content_endTime.getText().toString();

        // Probation end is required, and it is sent as "probationEndTime".
        if (TextUtils.isEmpty(endTime) || "请选择试用期结束时间".equals(endTime)) {
            ToastUtils.show("请选择试用期结束时间");

            return data;
        }
        param.put("probationEndTime", endTime);
        staffBaseDto.setProbationEndTime(endTime);
        //转正时间
        String formalTime = et_content_time.getText().toString();
        param.put("formalTime", formalTime);
        staffBaseDto.setFormalTime(formalTime);
        //岗位
        String positionPost = etContentPositionPost.getText().toString().trim();
        // Post, pay, bank and salary card number are required in this order. The first empty one
        // stops the save with its own toast.
        if (TextUtils.isEmpty(positionPost)) {
            ToastUtils.show(getString(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_gw_hint));
            return data;
        }
        param.put("positionPost", positionPost);
        staffBaseDto.setPositionPost(positionPost);

        //岗位薪资 positionPay
        String positionPay = etContentPositionPay.getText().toString().trim();
        if (TextUtils.isEmpty(positionPay)) {
            ToastUtils.show(getString(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_gwxz_hint));
            return data;
        }
        param.put("positionPay", positionPay);
        staffBaseDto.setPositionPay(positionPay);

        //开户行信息
        bankOpen = et_content_bankOpen.getText().toString().trim();

        if (TextUtils.isEmpty(bankOpen)) {
            ToastUtils.show("请填写开户行信息");

            return data;
        }
        param.put("bankOpen", bankOpen);
        staffBaseDto.setBankOpen(bankOpen);

        //工资卡号
        salaryCard = et_content_salaryCard.getText().toString().trim();

        if (TextUtils.isEmpty(salaryCard)) {
            ToastUtils.show("请填写工资卡号");

            return data;
        }
        param.put("salaryCard", salaryCard);
        staffBaseDto.setSalaryCard(salaryCard);

        //岗位职责 responsibility
        String responsibility = etContentResponsibility.getText().toString().trim();
        // Duties text is required, after trimming.
        if (TextUtils.isEmpty(responsibility)) {
            ToastUtils.show(getString(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_gwzz_hint));
            return data;
        }
        param.put("responsibility", responsibility);
        staffBaseDto.setResponsibility(responsibility);

        //社保信息初始缴纳日期
        String socialPayStartTime = tv_content_socail.getText().toString();

        // Stops while the first payment date still shows its placeholder.
        if (socialPayStartTime.equals("请选择您的初始缴纳日期")) {
            ToastUtils.show("请选择社保信息初始缴纳日期");

            return data;
        }
        param.put("socialPayStartTime", socialPayStartTime);
        partnerStaffInformationDto.setSocialPayStartTime(socialPayStartTime);

        //社保信息累计缴纳时间 year
        String year = et_year.getText().toString();
        param.put("socialPayYear", year);
        partnerStaffInformationDto.setSocialPayYear(year);

        //社保信息累计缴纳时间 month
        String month = et_month.getText().toString();
        partnerStaffInformationDto.setSocialPayMonth(month);
        param.put("socialPayMonth", month);

        //校验
        if (TextUtils.isEmpty(month) && TextUtils.isEmpty(year)) {
            ToastUtils.show("请填写社保信息累计缴纳时间");

            return data;
        } else if (TextUtils.isEmpty(year) && !TextUtils.isEmpty(month)) {
            int m = Integer.parseInt(month);
            if (m > 11 || m < 0) {
                ToastUtils.show("社保信息连续缴纳时间错误，请重新填写");

                return data;
            }
        } else if (!TextUtils.isEmpty(year) && TextUtils.isEmpty(month)) {
            int y = Integer.parseInt(year);
            if (y > 100 || y < 0) {
                ToastUtils.show("社保信息连续缴纳时间错误，请重新填写");

                return data;
            }
        } else {
            int m = Integer.parseInt(month);
            if (m > 11 || m < 0) {
                ToastUtils.show("社保信息连续缴纳时间错误，请重新填写");

                return data;
            }
            int y = Integer.parseInt(year);
            if (y > 100 || y < 0) {
                ToastUtils.show("社保信息连续缴纳时间错误，请重新填写");

                return data;
            }
        }

        // More than one entry means at least one photo besides the add tile. The model's path list
        // is cleared and rebuilt from filePaths.
        if (filePaths.size() > 1) {
            partnerStaffInformationDto.getPath().clear();
            for (int i = 0; i < filePaths.size(); i++) {
                Log.d(TAG, "savaData: " + filePaths.get(i));
                // With no "add" tile each index is copied as is. With the tile, each i copies
                // entry i+1: for example, ["add", a, b] copies a at i=0 and b at i=1, then breaks
                // because i equals size-2.
                if (!filePaths.contains("add")) {
                    StaffInfoModel.PartnerStaffInformationDtoBean.PartnerStaffSocialPayDto partnerStaffSocialPayDto = new StaffInfoModel.PartnerStaffInformationDtoBean.PartnerStaffSocialPayDto();
                    partnerStaffSocialPayDto.setPath(filePaths.get(i));
                    partnerStaffInformationDto.getPath().add(i, partnerStaffSocialPayDto);

                } else {
                    StaffInfoModel.PartnerStaffInformationDtoBean.PartnerStaffSocialPayDto partnerStaffSocialPayDto = new StaffInfoModel.PartnerStaffInformationDtoBean.PartnerStaffSocialPayDto();
                    partnerStaffSocialPayDto.setPath(filePaths.get(i + 1));
                    partnerStaffInformationDto.getPath().add(i, partnerStaffSocialPayDto);
                    if (i == filePaths.size() - 2) {
                        Log.d(TAG, "savaData: true");
                        break;
                    }

                }
            }


        } else {

            // Reached with at most one entry, for example only the add tile. The first stored path
            // becomes the "add" sentinel and the save stops.
            if (partnerStaffInformationDto.getPath().size() > 0) {

                StaffInfoModel.PartnerStaffInformationDtoBean.PartnerStaffSocialPayDto partnerStaffSocialPayDto = partnerStaffInformationDto.getPath().get(0);
                partnerStaffSocialPayDto.setPath("add");
            }
            ToastUtils.show("请上传社保信息凭证");
            return data;

        }


        // attendancePhotoUrl is set only by a finished upload or by a loaded record, so a photo
        // that is still uploading fails this check.
        if (TextUtils.isEmpty(attendancePhotoUrl)) {
            ToastUtils.show("请上传考勤照片");

            return data;
        }
        param.put("workImgUrl", attendancePhotoUrl);
        // The next screen gets the model as "object", the parameters as "param" and the photo list
        // as "photo". The ArrayList cast holds because filePaths is created as an ArrayList.
        if (isNet) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("object", data);
            bundle.putSerializable("param", (Serializable) param);
            bundle.putStringArrayList("photo", (ArrayList<String>) filePaths);
            UserInformationChangeEducationActivity.start(this, bundle);

        }
        // The same model object is returned in every case; callers cannot tell a stopped save from
        // a complete one.
        return data;
    }

    /**
     * Unmasked values kept by showSuccessPage. savaData submits them whenever the field still
     * shows masked text or is left as loaded.
     */
    public String addressSave;
    public String residenceAddressSave;
    public String idCardSave;
    public String contactWaySave;

    /**
     * Fetches the record of the signed-in user's pid. On success it switches to the rejection
     * layout and fills the form with decryption on; on failure it only shows the server message.
     */
    private void loadData(int staffVerify) {
        _uiObject.showLoading();
        Map<String, Object> param = new HashMap<>();
        param.put("pid", UserSession.getInstance().getUser().getPid());
        ApiWrapper.getStaffInfo(this, param)
                .subscribe(new BaseSubscriber<StaffInfoModel>() {
                    @Override
                    public void onSuccess(BaseModel<StaffInfoModel> data) {
                        _uiObject.dismissLoading();
                        linearFirst.setVisibility(View.GONE);
                        frameFail.setVisibility(View.VISIBLE);
                        // Status 3 shows the company administrator's reason and status 5 shows the
                        // head office's reason.
                        if (3 == staffVerify) {
                            tvContentFail.setText(data.getData().getAuditDto().getAuditCauseAdmin());
                            tvTitleFail.setText("公司管理员审核未通过原因：");
                        } else if (5 == staffVerify) {
                            tvTitleFail.setText("总部审核未通过原因：");

                            tvContentFail.setText(data.getData().getAuditDto().getAuditCauseHq());

                        }
                        // The background image takes the height of the reason text on the first global
                        // layout pass; the listener then removes itself, as setLayoutParams asks for another pass.
                        ViewTreeObserver vto = tvContentFail.getViewTreeObserver();
                        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                tvContentFail.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                int textHeigth = tvContentFail.getHeight();
                                ViewGroup.LayoutParams layoutParams = iv_bg.getLayoutParams();
                                layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                                // Height is 66dp plus half the text height, held between 93dp and
                                // 122dp. At density 2, text 100px tall gives 132+50=182px, which
                                // is below 186px, so the height becomes 186px.
                                int layoutParams_height = dip2px(UserInformationChangeBaseActivity.this, 66) + textHeigth / 2;

                                if (layoutParams_height > dip2px(UserInformationChangeBaseActivity.this, 122)) {
                                    layoutParams.height = dip2px(UserInformationChangeBaseActivity.this, 122);
                                } else if (layoutParams_height < dip2px(UserInformationChangeBaseActivity.this, 93)) {
                                    layoutParams.height = dip2px(UserInformationChangeBaseActivity.this, 93);
                                } else {
                                    layoutParams.height = layoutParams_height;
                                }
                                iv_bg.setLayoutParams(layoutParams);
                                iv_bg.setImageResource(R.mipmap.userinfomation_fail_bg);
                                iv_bg.setScaleType(ImageView.ScaleType.FIT_XY);

                            }
                        });
                        // The fetched model is kept in data so that the import button and SAVEDATA
                        // can use it, since staffInfoModel is still null on this path.
                        UserInformationChangeBaseActivity.this.data = data.getData();
                        showSuccessPage(UserInformationChangeBaseActivity.this.data, true);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg, BaseModel<StaffInfoModel> data) {
                        _uiObject.dismissLoading();
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Writes each non-empty model value into its view, and leaves hints where there is none. When
     * isTrue, ID number, phone and both addresses are decrypted first. Each of those is kept
     * unmasked in its *Save field and shown masked. The partner DTO must be non-null, because the
     * social-insurance part reads it without a check.
     */
    private void showSuccessPage(StaffInfoModel data, boolean isTrue) {
        StaffInfoModel.StaffBaseDtoBean staffBaseDto = data.getStaffBaseDto();
        StaffInfoModel.PartnerStaffInformationDtoBean partnerStaffInformationDto = data.getPartnerStaffInformationDto();
        if (staffBaseDto == null) return;

        String informationName = staffBaseDto.getInformationName();

        // A known name is locked, so the name cannot be changed through this form.
        if (!TextUtils.isEmpty(informationName)) {
            etContentName.setText(informationName);
            etContentName.getPaint().setFakeBoldText(true);
            etContentName.setEnabled(false);
            etContentName.setTextColor(ContextCompat.getColor(this, com.tencent.live.R.color.color_999999));

        }

        // Codes 1 and 2 show the sex resources; any other code shows the grey hint, which savaData
        // rejects.
        int sex = staffBaseDto.getSex();
        if (1 == sex) {
            tvContentSex.setText(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_sex_1);
            tvContentSex.getPaint().setFakeBoldText(true);

        } else if (2 == sex) {
            tvContentSex.setText(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_sex_2);
            tvContentSex.getPaint().setFakeBoldText(true);
        } else {
            tvContentSex.setText(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_sex_hint);
            tvContentSex.getPaint().setFakeBoldText(false);
            tvContentSex.setTextColor(ContextCompat.getColor(this, com.tencent.live.R.color.color_999999));

        }

        String dateBirth = staffBaseDto.getDateBirth();
        if (!TextUtils.isEmpty(dateBirth)) {
            tvContentDateBirth.setText(dateBirth);
            tvContentDateBirth.getPaint().setFakeBoldText(true);
            tvContentDateBirth.setTextColor(ContextCompat.getColor(this, com.tencent.live.R.color.color_000000));
            try {
                et_content_age.setText(DateUtils.getAge(dateBirth) + "");


            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // A null political status leaves the view as laid out; only a non-null value outside 0 to
        // 2 shows the grey hint.
        if (staffBaseDto.getPoliticsStatus() != null) {
            int politicsStatus = staffBaseDto.getPoliticsStatus();

            switch (politicsStatus) {

                case 0:
                    tvContentPoliticsStatus.setText("群众");
                    tvContentPoliticsStatus.getPaint().setFakeBoldText(true);

                    break;
                case 1:

                    tvContentPoliticsStatus.setText("团员");
                    tvContentPoliticsStatus.getPaint().setFakeBoldText(true);

                    break;
                case 2:
                    tvContentPoliticsStatus.setText("党员");
                    tvContentPoliticsStatus.getPaint().setFakeBoldText(true);

                    break;
                default:
                    tvContentPoliticsStatus.setText(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_zzmm_hint);
                    tvContentPoliticsStatus.setTextColor(ContextCompat.getColor(this, com.tencent.live.R.color.color_999999));
                    tvContentPoliticsStatus.getPaint().setFakeBoldText(false);


                    break;
            }


        }
        //婚姻情况
        String marriage = staffBaseDto.getMarriage();
        // "0" shows married and "1" unmarried; any other non-empty value shows the grey hint.
        if (!TextUtils.isEmpty(marriage)) {
            tvtContentMerriage.getPaint().setFakeBoldText(true);
            tvtContentMerriage.setTextColor(ContextCompat.getColor(this, com.tencent.live.R.color.color_000000));

            if (marriage.equals("0")) {
                tvtContentMerriage.setText("已婚");
                tvtContentMerriage.getPaint().setFakeBoldText(true);


            } else if (marriage.equals("1")) {
                tvtContentMerriage.setText("未婚");
                tvtContentMerriage.getPaint().setFakeBoldText(true);


            } else {
                tvtContentMerriage.setTextColor(ContextCompat.getColor(this, com.tencent.live.R.color.color_999999));
                tvtContentMerriage.setText(com.tencent.live.R.string.activity_personal_information_audit_jcxx_hyqk_hint);
                tvtContentMerriage.getPaint().setFakeBoldText(false);


            }
        }

        // ID type is never editable; its text comes only from idType.
        etContentCardType.setEnabled(false);
        //证件类型
        if (staffBaseDto.getIdType() != null) {
            int idType = staffBaseDto.getIdType();

            switch (idType) {

                case 0:
                    etContentCardType.setText(getString(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_zjlx_0));

                    break;
                case 1:
                    etContentCardType.setText(getString(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_zjlx_1));
                    break;
                case 2:
                    etContentCardType.setText(getString(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_zjlx_2));
                    break;
            }
        }
        //民族
        String informationIntegrity = staffBaseDto.getNationality();
        if (!TextUtils.isEmpty(informationIntegrity)) {
            etContentNationality.setText(informationIntegrity);
            etContentNationality.setTextColor(ContextCompat.getColor(this, com.tencent.live.R.color.color_000000));
            etContentNationality.getPaint().setFakeBoldText(true);


        }
        //证件号
        String idCard = staffBaseDto.getIdCard();
        // With isTrue the stored value is decrypted first. Either way idCardSave gets the plain
        // value and the field shows only the masked form.
        if (!TextUtils.isEmpty(idCard)) {
            if (isTrue) {
                idCard = RsaUtils.decrypt(idCard, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB");
                idCardSave = idCard;
                etContentIdCard.setText(ValidationUtils.maskIdNumber(idCard));
            } else {
                idCardSave = idCard;
                etContentIdCard.setText(ValidationUtils.maskIdNumber(idCard));
            }
        }
        //证件开始时间
        String idStartTime = staffBaseDto.getIdStartTime();

        if (!TextUtils.isEmpty(idStartTime)) {
            tv_content_idCardStart.setText(idStartTime);
            tv_content_idCardStart.getPaint().setFakeBoldText(true);
            tv_content_idCardStart.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_000000));
        }
        //证件结束时间
        String idEndTime = staffBaseDto.getIdEndTime();
        // "长期有效" sets the flag to "是" and disables the end-date row; any other end date sets "否"
        // and enables it, so the flag always matches the loaded date.
        if (!TextUtils.isEmpty(idEndTime)) {
            tv_content_idCardEnd.setText(idEndTime);
            tv_content_idCardEnd.getPaint().setFakeBoldText(true);
            tv_content_idflag.getPaint().setFakeBoldText(true);
            if (idEndTime.equals("长期有效")) {
                tv_content_idflag.setText("是");
                tv_content_idCardEnd.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_999999));
                real_idCardEnd.setEnabled(false);
            } else {
                tv_content_idflag.setText("否");
                tv_content_idCardEnd.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_000000));
                real_idCardEnd.setEnabled(true);
            }
        }

        //邮箱
        if (staffBaseDto.getEmail() != null && !staffBaseDto.getEmail().isEmpty()) {
            et_content_email.setText(staffBaseDto.getEmail());
            et_content_email.getPaint().setFakeBoldText(true);

        }
        //户口性质
        String householdCategoryStr = staffBaseDto.getHouseholdCategory();
        // The string code "1" to "4" selects the title. Any other non-null value keeps the current
        // text but still turns it bold black.
        if (householdCategoryStr != null) {

            int householdCategor = 0;
            switch (householdCategoryStr) {
                case "1":
                    householdCategor = 1;
                    break;
                case "2":
                    householdCategor = 2;
                    break;
                case "3":
                    householdCategor = 3;
                    break;
                case "4":
                    householdCategor = 4;
                    break;
            }
            switch (householdCategor) {
                case 1:
                    tv_content_householdCategory.setText("本市城镇");
                    break;
                case 2:
                    tv_content_householdCategory.setText("本市农业");
                    break;
                case 3:
                    tv_content_householdCategory.setText("外阜城镇");
                    break;
                case 4:
                    tv_content_householdCategory.setText("外阜农业");
                    break;
            }
            tv_content_householdCategory.setTextColor(ContextCompat.getColor(this, com.tencent.live.R.color.color_000000));
            tv_content_householdCategory.getPaint().setFakeBoldText(true);


        }

        //工资转正时间
        String payFormalTime = staffBaseDto.getPayFormalTime();
        if (!TextUtils.isEmpty(payFormalTime)) {
            tv_content_payFormalTime.setText(payFormalTime);
            tv_content_payFormalTime.setTextColor(ContextCompat.getColor(this, com.tencent.live.R.color.color_000000));
            tv_content_payFormalTime.getPaint().setFakeBoldText(true);


        }

        //开户行信息
        String bankOpen = staffBaseDto.getBankOpen();

        if (!TextUtils.isEmpty(bankOpen)) {
            et_content_bankOpen.setText(bankOpen);
            et_content_bankOpen.setTextColor(ContextCompat.getColor(this, com.tencent.live.R.color.color_000000));
            et_content_bankOpen.getPaint().setFakeBoldText(true);


        }
        //工资卡号
        String salaryCard = staffBaseDto.getSalaryCard();
        if (!TextUtils.isEmpty(salaryCard)) {

            et_content_salaryCard.setText(salaryCard);
            et_content_salaryCard.setTextColor(ContextCompat.getColor(this, com.tencent.live.R.color.color_000000));
            et_content_salaryCard.getPaint().setFakeBoldText(true);

        }
        //联系方式 contactWaySave
        String contactWay = staffBaseDto.getContactWay();
        if (!TextUtils.isEmpty(contactWay)) {
            // Same decrypt-then-mask handling as the ID number, with contactWaySave holding the
            // plain number.
            if (isTrue) {
                String decryptContactWay = RsaUtils.decrypt(contactWay, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB");
                contactWaySave = decryptContactWay;
                etContentPhone.setText(ValidationUtils.maskPhoneNumber(decryptContactWay));
            } else {
                contactWaySave = contactWay;
                etContentPhone.setText(ValidationUtils.maskPhoneNumber(contactWay));
            }
        }

        //通讯地址
        String address = staffBaseDto.getAddress();
        // The address is masked with maskSensitiveText, and savaData's '*' check relies on this
        // masking.
        if (!TextUtils.isEmpty(address)) {

            if (isTrue) {
                address = RsaUtils.decrypt(address, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB");
                addressSave = address;
                etContentAddress.setText(ValidationUtils.maskSensitiveText(address));
            } else {
                addressSave = address;
                etContentAddress.setText(ValidationUtils.maskSensitiveText(address));
            }
            etContentAddress.setTextColor(ContextCompat.getColor(this, com.tencent.live.R.color.color_000000));
            etContentAddress.getPaint().setFakeBoldText(true);

        }
        //籍贯
        String nativePlace = staffBaseDto.getNativePlace();
        if (!TextUtils.isEmpty(nativePlace)) {

            etContentNativePlace.setText(nativePlace);
            etContentNativePlace.setTextColor(ContextCompat.getColor(this, com.tencent.live.R.color.color_000000));
            etContentNativePlace.getPaint().setFakeBoldText(true);

        }
        //户籍所在地
        String residenceAddress = staffBaseDto.getResidenceAddress();
        if (!TextUtils.isEmpty(residenceAddress)) {
            if (isTrue) {
                residenceAddress = RsaUtils.decrypt(residenceAddress, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB");
                residenceAddressSave = residenceAddress;
                etContentResidenceAddress.setText(ValidationUtils.maskSensitiveText(residenceAddress));

            } else {
                residenceAddressSave = residenceAddress;
                etContentResidenceAddress.setText(ValidationUtils.maskSensitiveText(residenceAddress));

            }
            etContentResidenceAddress.setTextColor(ContextCompat.getColor(this, com.tencent.live.R.color.color_000000));
            etContentResidenceAddress.getPaint().setFakeBoldText(true);

        }
        //所在公司
        String enterpriseNamed = staffBaseDto.getCompany();
        if (!TextUtils.isEmpty(enterpriseNamed)) {

            etContentCompany.setText(enterpriseNamed);
            etContentCompany.setTextColor(ContextCompat.getColor(this, com.tencent.live.R.color.color_000000));
            etContentCompany.getPaint().setFakeBoldText(true);

        }
        //入职时间
        String entryTime = staffBaseDto.getEntryTime();
        // An entry date that equals the hint is skipped, so a saved placeholder does not look like
        // a chosen date.
        if (!TextUtils.isEmpty(entryTime) && !getString(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_time_hint).equals(entryTime)) {
            tvContentEntryTime.setText(entryTime);
            tvContentEntryTime.getPaint().setFakeBoldText(true);
            tvContentEntryTime.setTextColor(ContextCompat.getColor(this, com.tencent.live.R.color.color_000000));


        }
        //合同起始时间
        String contractStartTime = staffBaseDto.getContractStartTime();
        if (!TextUtils.isEmpty(contractStartTime)) {
            tv_content_contractStartTime.setText(contractStartTime);
            tv_content_contractStartTime.getPaint().setFakeBoldText(true);
            tv_content_contractStartTime.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_000000));


        }
        //截止合同时间
        String contractEndTime = staffBaseDto.getContractEndTime();

        if (!TextUtils.isEmpty(contractEndTime)) {
            tv_content_contractEndTime.setText(contractEndTime);
            tv_content_contractEndTime.getPaint().setFakeBoldText(true);
            tv_content_contractEndTime.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_000000));

        }
        //试用期结束时间
        String endTime = staffBaseDto.getProbationEndTime();
        if (!TextUtils.isEmpty(endTime)) {
            tv_content_endTime.setText(endTime);
            tv_content_endTime.getPaint().setFakeBoldText(true);
        }
        //转正时间
        String formalTime = staffBaseDto.getFormalTime();
        if (!TextUtils.isEmpty(formalTime)) {
            et_content_time.setText(formalTime);
        }


        //岗位
        String positionPost = staffBaseDto.getPositionPost();
        if (!TextUtils.isEmpty(positionPost)) {
            etContentPositionPost.setText(positionPost);
            etContentPositionPost.setTextColor(ContextCompat.getColor(this, com.tencent.live.R.color.color_000000));
            etContentPositionPost.getPaint().setFakeBoldText(true);

        }
        //岗位工资
        String positionPay = staffBaseDto.getPositionPay();
        if (!TextUtils.isEmpty(positionPay)) {

            etContentPositionPay.setText(positionPay);
            etContentPositionPay.setTextColor(ContextCompat.getColor(this, com.tencent.live.R.color.color_000000));
            etContentPositionPay.getPaint().setFakeBoldText(true);

        }
        //岗位职责
        String responsibility = staffBaseDto.getResponsibility();
        if (!TextUtils.isEmpty(responsibility)) {

            etContentResponsibility.setText(responsibility);
            etContentResponsibility.setTextColor(ContextCompat.getColor(this, com.tencent.live.R.color.color_000000));
            etContentResponsibility.getPaint().setFakeBoldText(true);

        }


        //社保信息初始缴纳日期 socialPayStartTime
        String socialPayStartTime = partnerStaffInformationDto.getSocialPayStartTime();

        if (!TextUtils.isEmpty(socialPayStartTime)) {

            tv_content_socail.setText(socialPayStartTime);
            tv_content_socail.setTextColor(ContextCompat.getColor(this, com.tencent.live.R.color.color_000000));
            tv_content_socail.getPaint().setFakeBoldText(true);


        }
        //社保信息累计缴纳时间 年 月
        String month = partnerStaffInformationDto.getSocialPayMonth();
        // Year and month are written even when null, which clears both fields.
        String year = partnerStaffInformationDto.getSocialPayYear();
        et_year.setText(year);
        et_month.setText(month);
        et_year.getPaint().setFakeBoldText(true);
        et_month.getPaint().setFakeBoldText(true);

        List<StaffInfoModel.PartnerStaffInformationDtoBean.PartnerStaffSocialPayDto> list = partnerStaffInformationDto.getPath();
        // initData rebuilds filePaths and the adapter from the stored voucher paths.
        initData(imageRecycler, list);


        //考勤照片
        String attendancePhotoUrl = staffBaseDto.getWorkImgUrl();
        // The attendance view mode depends on staffVerify, which initView has already read.
        initAttendancePhoto(attendancePhotoUrl);

    }


    /**
     * Converts dp to pixels and rounds half up; for example, 66dp at density 2.75 gives 181.5 +
     * 0.5, so 182px.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    /**
     * Builds the "first" dialog used while a record is rejected; it uses the plain cancel and
     * confirm texts.
     */
    public void initFailDialog() {

        ChoiceDialog dialog = new ChoiceDialog(this, "first", R.style.ChoiceDialogStyle);
        dialog.showDialog();
        dialog.setIconResource(R.mipmap.quit_asking);
        dialog.setTitleText(com.tencent.live.R.string.dialog_first_title);
        dialog.setLeftText(com.tencent.live.R.string.cancle);
        dialog.setRightText(com.tencent.live.R.string.sure);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        onTouchEvent(ev);
        return false;
    }


    /**
     * Parses a yyyy-MM-dd date, adds one day through Calendar so that month and year roll over,
     * and formats the result the same way. ParseException goes to the caller.
     */
    private String getTime(String date) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date sDate = sdf.parse(date);
        System.out.println("String类型转Date类型 " + sDate);
        Format f = new SimpleDateFormat("yyyy-MM-dd");
        String datetime1 = f.format(sDate);
        System.out.println("Date结束日期:" + datetime1);

        //结束日期加一天
        Calendar c = Calendar.getInstance();
        c.setTime(sDate);
        c.add(Calendar.DAY_OF_MONTH, +1);
        sDate = c.getTime();
        datetime1 = f.format(sDate);
        System.out.println("Date结束日期+1 " + datetime1);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        return sdf1.format(sDate);
    }


    /**
     * Uploads the one photo. On success the first returned URL becomes attendancePhotoUrl, and the
     * thumbnail is refreshed from the local path on the UI thread. On failure only the error
     * message is shown.
     */
    private void uploadAttendancePhoto(final String photoPath) {

        List<String> attendanceUrlList = new ArrayList<>();
        attendanceUrlList.add(photoPath);

        CosUploadManager.getInstance().uploadFilesWithType(this, attendanceUrlList, new ResultCallback<List<String>>() {

            @Override
            public void onSuccess(List<String> uploadUrls) {
                if (uploadUrls != null && uploadUrls.size() > 0) {
                    attendancePhotoUrl = uploadUrls.get(0);
                    runOnUiThread(() -> refreshAttendancePhoto(photoPath));
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // 上传失败回调
                runOnUiThread(() -> {
                    ToastUtils.show(errorMessage);
                });
            }


        }, 5);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<Uri> mSelected;
            // 相册选取照片
            if (photoType == 1) {
                // Only the first selected path is used, since photoPicker limits the attendance
                // pick to 1.
                List<String> mSelectPath = com.zhihu.matisse.Matisse.obtainPathResult(intent);
                if (mSelectPath != null && mSelectPath.size() > 0) {
                    attendancePhotoPath = mSelectPath.get(0);
                    uploadAttendancePhoto(attendancePhotoPath);
                }


            } else {
                mSelected = com.zhihu.matisse.Matisse.obtainResult(intent);
                for (Uri uri : mSelected) {
                    // photoPicker removed "add" before launching. For [a, b] and a new c: "add"
                    // goes back to index 0 and c is inserted at 1, giving ["add", c, a, b]. Once
                    // the list holds more than four entries, "add" is dropped and new paths go to
                    // the front.
                    if (filePaths.size() > 4) {   //删除加号+

                        filePaths.remove("add");
                        filePaths.add(0, UriPathResolver.resolvePath(mContext, uri));
                    } else {
                        if (!filePaths.contains("add") && filePaths.size() != 4) {
                            filePaths.add(0, "add");
                        }
                        if (filePaths.contains("add")) {
                            filePaths.add(1, UriPathResolver.resolvePath(mContext, uri));
                        } else {
                            filePaths.add(0, UriPathResolver.resolvePath(mContext, uri));
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
        // A cancelled pick or one that failed restores the add tile that was removed before the
        // gallery opened.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode != RESULT_OK) {
            restoreAddTile();
        }
        if (requestCode == REQUEST_TAKE_PHOTO_CODE && resultCode == RESULT_OK) {
            // 相机取得照片
            try {
                // Camera result: the full-size image written to mImageUri is decoded, rotated by
                // the angle read from imageFile, and saved at quality 50 under a time-stamped
                // name. Only IOException is caught.
                Bitmap bitmap;
                try (InputStream in = this.getContentResolver().openInputStream(mImageUri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                String fileName = "temp_image" + System.currentTimeMillis() + ".jpg";
                int degree = ImageFileUtils.getRotationAngle(imageFile.getAbsolutePath());
                //旋转照片
                Bitmap rotateBitmap = ImageFileUtils.rotateBitmap(degree, bitmap);
                //压缩照片
                File bitmapFile = ImageFileUtils.saveBitmap(rotateBitmap, AppConfig.dcimDir, fileName, 50);

                // Attendance photos upload at once; the voucher photo is only added to the list.
                if (photoType == 1) {

                    //取得照片路径
                    attendancePhotoPath = bitmapFile.getAbsolutePath();
                    uploadAttendancePhoto(attendancePhotoPath);

                } else {
                    // The new photo is appended after removing "add", and the tile comes back at
                    // the front while fewer than 5 entries remain. For example, ["add", a, b, c]
                    // becomes ["add", a, b, c, x].
                    filePaths.remove("add");
                    filePaths.add(bitmapFile.getAbsolutePath());
                    if (filePaths.size() < 5) {
                        filePaths.add(0, "add");
                    }
                    adapter.notifyDataSetChanged();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


    // 请求权限 type 1:相机 2:相册
    public void requestPermission(int type, int photoType, List<String> filePath) {

        UserInformationChangeBaseActivity.this.photoType = photoType;

        if (photoType == 0) {
            filePaths.remove("add");
        }

        // Camera and both storage permissions are requested together, and granted is true only if
        // all of them are given.
        com.permissionx.guolindev.PermissionX.init(UserInformationChangeBaseActivity.this)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new com.permissionx.guolindev.callback.RequestCallback() {
                    @Override
                    public void onResult(boolean granted, List<String> grantedList, List<String> deniedList) {
                        if (granted) {
                            // 权限授予成功打开相机选择相册
                            if (type == 1) {
                                takePhoto();
                            } else if (type == 2) {
                                photoPicker();
                            }
                        } else {

                            ToastUtils.show("此功能需要相机存储权限，请在设置-应用-示例应用中开启!");
                            restoreAddTile();

                        }
                    }
                });


    }

    /**
     * Runs only if an app can handle the capture intent. The full-size image is written to a temp
     * file, so the result intent carries no bitmap and onActivityResult must read mImageUri.
     */
    private void takePhoto() {

        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {

            imageFile = createImageFile();

            // The add tile is put back before capture, because the camera branch of
            // onActivityResult removes it and adds it again itself.
            if (photoType == 0) {
                if (!filePaths.contains("add")) {
                    filePaths.add(0, "add");
                }
            }

            if (imageFile != null) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mImageUri = FileProvider.getUriForFile(this, "com.cyretec.app.partner.fileprovider", imageFile);
                } else {
                    //从拍摄获取原图大图
                    mImageUri = Uri.fromFile(imageFile);
                }

                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);//指定存储路径，这样就可以保存原图了
                startActivityForResult(takePhotoIntent, REQUEST_TAKE_PHOTO_CODE);
            }
        }
    }

    /**
     * Creates a uniquely named JPEG in AppConfig.dcimDir with a timestamp prefix; if creation
     * throws IOException it returns null, and then takePhoto launches nothing.
     */
    private File createImageFile() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File imageFile = null;
        try {
            imageFile = File.createTempFile(imageFileName, /* prefix */
                    ".jpg", /* suffix */
                    new File(AppConfig.dcimDir) /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFile;
    }

    // 打开相册选择照片
    private void photoPicker() {
        // For vouchers the limit is 5 minus the real photos: with [a, b] left after removing
        // "add", up to 3 more can be picked.
        if (photoType == 0) {
            filePaths.remove("add");
            maxSize = 5 - filePaths.size();
        } else {
            maxSize = 1;
        }

        SelectionCreator creator = com.zhihu.matisse.Matisse
                .from(this)
                .choose(MimeType.ofImage(), false);
        creator.countable(true);
        //设置选中照片的样式
        creator.theme(com.tencent.live.R.style.Matisse_Cyretec);
        //最大图片张数
        creator.maxSelectable(maxSize);
        // Each grid cell targets a quarter of the screen width, so about four thumbnails fit in a
        // row.
        creator.gridExpectedSize((DensityUtil2.getScreenWidth(this)) / 4);
        creator.restrictOrientation(1);
        //图片显示的比例 如0.85
        creator.thumbnailScale(0.85f);

        creator.imageEngine(new GlideLoadEngine());
        creator.forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * Puts "add" back only for the voucher list, only if it is missing, and only while fewer than
     * 5 entries exist.
     */
    private void restoreAddTile() {
        if (photoType == 0 && !filePaths.contains("add") && filePaths.size() < 5) {
            filePaths.add(0, "add");
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The dialog's integer is passed to requestPermission as the camera-or-gallery type, together
     * with the photo target given by the caller.
     */
    private void showChooseDialog(FragmentManager manager, int photoType) {
        PhotoBottomShow dialog = new PhotoBottomShow();
        //选择拍照或者相册回调
        dialog.setCallBackListener(new CallBackListener<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                UserInformationChangeBaseActivity.this.requestPermission(data, photoType, filePaths);
            }
        });
        dialog.show(manager, "123");
    }


    /**
     * Adapter built in initData over filePaths. Every change to filePaths is followed by
     * notifyDataSetChanged.
     */
    public SocailPhotoAddAdapter adapter;

    /**
     * Replaces filePaths with the stored paths and prepends "add" while fewer than 5 exist; for
     * example, two paths give ["add", p1, p2].
     */
    private void initData(RecyclerView mRecyclerView, List<StaffInfoModel.PartnerStaffInformationDtoBean.PartnerStaffSocialPayDto> list) {
        filePaths.clear();
        for (StaffInfoModel.PartnerStaffInformationDtoBean.PartnerStaffSocialPayDto dto : list) {
            filePaths.add(dto.getPath());
        }
        if (filePaths.size() < 5) {
            filePaths.add(0, "add");
        }

        adapter = new SocailPhotoAddAdapter(R.layout.item_socail_photo_add, filePaths);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);


        // 设置子项的点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {

                    case R.id.ivFileAdd:
                        // The add icon acts only at position 0, and only when the list holds "add"
                        // or is not full.
                        if ((filePaths.contains("add") || filePaths.size() != 5) && position == 0) {
                            showChooseDialog(getSupportFragmentManager(), 0);
                        }

                        break;
                    case R.id.iv_photo:
                    case R.id.tv_look_image:
                        // Preview opens whatever entry sits at the tapped position; the add tile's picture opens the chooser.
                        if ("add".equals(filePaths.get(position))) {
                            showChooseDialog(getSupportFragmentManager(), 0);
                        } else {
                            ShowImageActivity.show(mContext, filePaths.get(position));
                        }
                        break;
                    case R.id.iv_delete:
                    case R.id.iv_delate_2:
                    case R.id.ivFileDelete:
                        // Removes the tapped entry, then makes sure "add" is at the front. For
                        // example, deleting index 2 from five photos leaves four photos behind a
                        // new add tile.
                        filePaths.remove(position);
                        if (!filePaths.contains("add")) {
                            filePaths.add(0, "add");
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }

            }
        });
    }
}
