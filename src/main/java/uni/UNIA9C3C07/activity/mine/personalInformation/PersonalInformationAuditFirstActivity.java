/*
 * Loads the signed-in user's staff record, shows it as an editable form, and submits the edited
 * form for audit. loadData fetches the record, and showSuccessPage builds the basic-info,
 * social-insurance and emergency-contact lists, the education blocks and the attendance photo
 * before it calls initListener, whose pickers write straight into the list rows. Decrypted
 * sensitive values are kept in the *Param fields while the rows show masked copies. photoType
 * tells the camera and gallery results whether they feed the attendance photo or the
 * social-insurance voucher list. onViewClicked reads every adapter and block back, validates them
 * in a fixed order, uploads new local images and posts one multipart request.
 */
package uni.UNIA9C3C07.activity.mine.personalInformation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pojo.NullModel;
import com.pojo.mine.PersonalInformationAuditFirstBaseEntity;
import com.pojo.mine.SelectOneBean;
import com.pojo.mine.StaffInfoModel;
import com.tencent.live.R;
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

import app.callback.ResultCallback;
import app.config2.AppConfig;
import app.util2.ClickThrottle;
import app.util2.DateUtils;
import app.util2.DensityUtil2;
import app.util2.RsaUtils;
import app.util2.SoftKeyBoardListener;
import app.util2.EditTextUtils;
import app.util2.ToastUtils;
import app.util2.ImageFileUtils;
import app.util2.UriPathResolver;
import app.util2.ValidationUtils;
import app.upload.CosUploadManager;

import app.session.UserSession;
import app.mine.info.BirthDateCallback;
import app.mine.info.DateTextApplier;
import app.mine.info.DateTextCallback;
import app.mine.info.DateTextCallbackC;
import app.mine.info.DateTextCallbackD;
import app.mine.info.DateTextSetter;
import app.mine.info.IdCardLongTermCallback;
import app.mine.info.SelectOneTitleCallback;
import app.mine.info.SelectTitleCallback;
import ui.picker.DatePicker;
import ui.picker.DateTimePicker;
import ui.picker.ProvincePicker;
import ui.picker.ProvinceSelector;
import app.dialog2.ChoiceDialog;
import app.dialog2.ToastHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.RequestBody;

import uni.UNIA9C3C07.activity.live.ShowImageActivity;
import uni.UNIA9C3C07.adapter.mine.information.PersonalInformationAiditFirstContactAdapter;
import uni.UNIA9C3C07.adapter.mine.information.PersonalInformationAiditFirstSocailAdapter;
import uni.UNIA9C3C07.adapter.mine.information.PersonalInformationAuditFirstBaseAdapter;
import uni.UNIA9C3C07.fragment.homepage.HomeFragment;
import uni.UNIA9C3C07.iface.CallBackListener;
import uni.UNIA9C3C07.ui.dialog.PhotoBottomShow;
import uni.UNIA9C3C07.ui.view.GridItemDecoration;

/**
 * Extends BaseActivity, which supplies the _uiObject loading indicator and the mContext used below
 * for toasts and string lookups; neither is declared in this class.
 */
public class PersonalInformationAuditFirstActivity extends BaseActivity {


    /**
     * Bound by ButterKnife.bind in onCreate, so none of these views can be touched before that
     * call runs.
     */
    @BindView(com.tencent.qcloud.tuikit.tuisearch.R.id.llTitleBar)
    public TitleBar2ButtonsView llTitleBar;
    @BindView(R.id.mRecyclerViewBase)
    public RecyclerView mRecyclerViewBase;
    @BindView(R.id.mRecyclerViewSocial)
    public RecyclerView mRecyclerViewSocial;
    @BindView(R.id.mRecyclerViewPerson)
    public RecyclerView mRecyclerViewPerson;
    @BindView(R.id.tv_import)
    public TextView tvImport;
    @BindView(R.id.add_edu_linear)
    public LinearLayout addEduLinear;
    @BindView(R.id.linearlayout_education)
    public LinearLayout linearlayoutEducation;
    @BindView(R.id.linear_first)
    public LinearLayout linearFirst;
    @BindView(R.id.frame_fail)
    public FrameLayout frameFail;

    /**
     * These three views belong to the failure frame, which is shown only when the staffStatus
     * extra is not 1; the background height is set after layout in showSuccessPage.
     */
    @BindView(R.id.iv_bg)
    public ImageView iv_bg;
    @BindView(R.id.tv_title_fail)
    public TextView tvTitleFail;
    @BindView(R.id.tv_content_fail)
    public TextView tvContentFail;
    /**
     * The attendance-photo views: the add tile shows when there is no photo, and llAttendance
     * holds the image with its delete and preview controls; refreshAttendancePhoto switches
     * between the two states.
     */
    @BindView(R.id.iv_add_attendance)
    public ImageView ivAddAttendance;
    @BindView(R.id.iv_attendance)
    public ImageView ivAttendance;
    @BindView(R.id.iv_attendance_delete)
    public ImageView ivAttendanceDelete;
    @BindView(R.id.ll_attendance)
    public LinearLayout llAttendance;
    @BindView(R.id.tv_attendance_look)
    public TextView tvAttendanceLook;


    /**
     * Holds the most recently inflated education block; each block's own listeners capture the
     * reference passed to getViewInstance, not this field.
     */
    public View childView;
    /**
     * Kept in the same insertion order as viewHolders; both are created in initView and appended
     * to in getViewInstance.
     */
    public List<View> childViews;

    /**
     * 基本信息
     */

    public final int item_name = 0;
    /**
     * Row positions in mRecyclerViewBase. Each value equals the item type and list index that
     * showSuccessPage gives the matching entity, so the click switch in initListener and every
     * getViewByPosition lookup rely on the entities being added in exactly this order, 0 through
     * 28.
     */
    public final int item_sex = 1;
    public final int item_birth = 2;
    public final int item_age = 3;
    public final int item_politicsStatus = 4;
    public final int item_marital = 5;
    public final int item_nation = 6;

    public final int item_idType = 7;
    public final int item_idflag = 8;
    public final int item_idCard = 9;
    public final int item_idCardStarttime = 10;
    public final int item_idCardEndTime = 11;

    public final int item_contactWay = 12;
    public final int item_address = 13;
    public final int item_native_place = 14;
    public final int item_location = 15;
    public final int item_nature = 16;

    public final int item_company = 17;
    public final int item_entryTime = 18;
    public final int item_contractStartTime = 19;
    public final int item_contractEndTime = 20;
    public final int item_salaryPositiveTime = 21;
    public final int item_endOfProbation = 22;
    public final int item_positiveTime = 23;
    public final int item_positionPost = 24;
    public final int item_positionPay = 25;
    public final int item_bankOfDeposit = 26;
    public final int item_salaryCardNo = 27;

    public final int item_responsibility = 28;


    /**
     * 紧急联系人
     */

    public final int item_name_contact = 0;
    /**
     * Positions of the three emergency-contact rows, in the order contactsList is filled in
     * showSuccessPage.
     */
    public final int item_relation_contact = 1;
    public final int item_contactWay_contact = 2;

    /**
     * 社保信息
     */

    public final int item_socail_start = 0;
    /**
     * Positions of the three social-insurance rows; only position 0, the initial payment date, has
     * a click action in initListener.
     */
    public final int item_socail_time = 1;
    public final int item_socail_photo = 2;

    /**
     * Decrypted plain values behind the masked rows. showSuccessPage fills them, and onViewClicked
     * encrypts them again at submit: idCard and contactWay always come from here, while address
     * and residence come from here only while the shown text still carries the '*' mask. If
     * decryption throws, the field keeps its previous value, null on first load.
     */
    public String residenceAddressParam;
    public String addressParam;
    public String idCardParam;
    public String contactWayParam;
    /**
     * showSuccessPage sets this from whether the stored end time equals the long-term marker text;
     * while it is true, tapping the end-time row opens no date picker.
     */
    public boolean idCardIsLong = false;

    /**
     * Rebuilt on every tap of a single-choice row, so it only ever holds the options of the picker
     * opened last.
     */
    public ArrayList<SelectOneBean> dataLIst;
    /**
     * These two request codes let onActivityResult tell a gallery result from a camera result.
     */
    public int REQUEST_CODE_CHOOSE = 1;
    public int REQUEST_TAKE_PHOTO_CODE = 2;
    /**
     * The camera writes its picture to mImageUri; imageFile is the file behind that URI, read
     * again afterwards for its orientation.
     */
    public Uri mImageUri = null;
    public File imageFile = null;
    /**
     * Chooses where a picked or captured picture goes: 1 means the attendance photo, any other
     * value (0 as passed here) the social-insurance voucher list. requestPermission sets it before
     * the picker opens.
     */
    public int photoType = 0;
    /**
     * Voucher paths and URLs for the social-insurance photo row, plus a literal "add" entry that
     * stands for the add tile. At most five real entries are kept; onActivityResult updates the
     * list and hands it to adapter.updata.
     */
    public final List<String> filePaths = new ArrayList<>();
    /**
     * Local file of the attendance photo, used for display and preview; it is set before the
     * upload starts.
     */
    public String attendancePhotoPath;
    /**
     * Server URL of the attendance photo, either loaded with the record or returned by
     * uploadAttendancePhoto; submission is refused while it is empty.
     */
    public String attendancePhotoUrl;
    public PersonalInformationAiditFirstSocailAdapter adapter;
    public PersonalInformationAuditFirstBaseAdapter baseAdapter;
    /**
     * Taken from the loaded record and sent as its own form part in onViewClicked.
     */
    public String informationId;
    public StaffInfoModel staffInfoModel;
    public PersonalInformationAiditFirstContactAdapter contactAdapter;
    /**
     * Built in onViewClicked by splitting the voucher list into files still to upload and URLs
     * already on the server; the upload callback reads both.
     */
    public List<String> localPaths = null;
    public List<String> httpPaths = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind has to come after setContentView and before initView, because initView
        // immediately uses the bound title bar and layouts.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information_audit_first);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        llTitleBar.setCenterText(getString(R.string.home_fragment_mine_tv_grxx));
        // The left title button opens the same exit confirmation as the back key rather than
        // closing the screen directly.
        llTitleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                initDialog();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        // loadData is asynchronous. The two lists below are created right after it is called, and
        // getViewInstance appends to both once showSuccessPage handles the response, so they have
        // to exist by then.
        loadData();
        childViews = new ArrayList<>();
        viewHolders = new ArrayList<>();
        // currentPosition is at once the block count, the insert index and the view id. A block is
        // added only while the count is 0 or 1, and the button hides once a second block exists,
        // so at most two blocks can exist. For example, with one block a tap inserts at index 1,
        // the count becomes 2 and the button is hidden.
        addEduLinear.setOnClickListener(v -> {
            if (currentPosition <= 1) {
                // 添加视图
                childView = LayoutInflater.from(this).inflate(R.layout.item_education_experience_edit, linearlayoutEducation, false);
                childView.setId(currentPosition);
                linearlayoutEducation.addView(childView, currentPosition);
                // Registers the new block in viewHolders and childViews and wires its date pickers
                // and delete button.
                getViewInstance(childView);
                currentPosition++;
                if (currentPosition > 1) {
                    addEduLinear.setVisibility(View.GONE);
                }
            }

        });

    }

    /**
     * Attaches the row click handlers. It dereferences adapter and baseAdapter, so it must run
     * only after showSuccessPage has created them, which is why that method calls it last.
     */
    private void initListener() {

        // Only the first social-insurance row reacts here. The picked string is cut to its first
        // ten characters, the yyyy-MM-dd part, and shown bold in black to mark the row as filled.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (position == 0) {
                DatePicker.getInstance().showPicker(PersonalInformationAuditFirstActivity.this,
                        data -> {
                        TextView socailTime = (TextView) adapter1.getViewByPosition(mRecyclerViewSocial, position, R.id.tv_content);

                            socailTime.setText(data.substring(0, 10));
                            socailTime.setTextColor(ContextCompat.getColor(PersonalInformationAuditFirstActivity.this, R.color.color_000000));
                            socailTime.getPaint().setFakeBoldText(true);
                        });
            }
        });

        // The switch keys on row position, so each case label has to match the entity order built
        // in showSuccessPage; positions without a case get no click action here.
        baseAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                // The two sex options use codes 1 and 2, the same codes showSuccessPage maps from
                // getSex when it fills this row.
                case item_sex:
                    TextView sex = (TextView) adapter.getViewByPosition(mRecyclerViewBase, position, R.id.tv_content);
                    List<SelectOneBean> mList = new ArrayList<>();
                    mList.add(new SelectOneBean(1, "男"));
                    mList.add(new SelectOneBean(2, "女"));
                    new ProvinceSelector(sex, PersonalInformationAuditFirstActivity.this, mList);
                    break;
                // Today's date is formatted as yyyy-MM-dd and passed as the picker's third
                // argument; BirthDateCallback receives both the birth row and the adapter.
                case item_birth:

                    Date date = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String str = sdf.format(date);
                    TextView birthTv = (TextView) adapter.getViewByPosition(mRecyclerViewBase, position, R.id.tv_content);
                    DatePicker.getInstance().showPicker(PersonalInformationAuditFirstActivity.this,
                            new BirthDateCallback(PersonalInformationAuditFirstActivity.this,
                                    birthTv ,
                                    adapter
                            ),
                            str
                    );

                    break;
                // The marital options use codes 0 and 1, matching the "0" and "1" strings that
                // showSuccessPage maps from getMarriage and that onViewClicked sends back.
                case item_marital:
                    TextView tv_marital = (TextView) adapter.getViewByPosition(mRecyclerViewBase, position, R.id.tv_content);


                    dataLIst = new ArrayList<>();
                    dataLIst.add(new SelectOneBean(0, "已婚"));
                    dataLIst.add(new SelectOneBean(1, "未婚"));


                    ProvincePicker.getInstance().showPicker(PersonalInformationAuditFirstActivity.this, dataLIst, new SelectOneTitleCallback(PersonalInformationAuditFirstActivity.this, tv_marital));

                    break;
                // Political-status codes 0, 1 and 2 are the same codes the load switch in
                // showSuccessPage and the submit switch in onViewClicked use.
                case item_politicsStatus:
                    TextView tv_politicsStatus = (TextView) adapter.getViewByPosition(mRecyclerViewBase, position, R.id.tv_content);
                    List<SelectOneBean> mList_politicsStatus = new ArrayList<>();
                    mList_politicsStatus.add(new SelectOneBean(0, "群众"));
                    mList_politicsStatus.add(new SelectOneBean(1, "团员"));
                    mList_politicsStatus.add(new SelectOneBean(2, "党员"));

                    new ProvinceSelector(tv_politicsStatus, PersonalInformationAuditFirstActivity.this, mList_politicsStatus);

                    break;

                // The household-nature codes 1 to 4 equal the values onViewClicked maps from the
                // chosen label at submit.
                case item_nature:

                    TextView natureTv = (TextView) adapter.getViewByPosition(mRecyclerViewBase, position, R.id.tv_content);

                    dataLIst = new ArrayList<>();
                    dataLIst.add(new SelectOneBean(1, "本市城镇"));
                    dataLIst.add(new SelectOneBean(2, "本市农业"));
                    dataLIst.add(new SelectOneBean(3, "外阜城镇"));
                    dataLIst.add(new SelectOneBean(4, "外阜农业"));

                    ProvincePicker.getInstance().showPicker(PersonalInformationAuditFirstActivity.this, dataLIst, new SelectTitleCallback(PersonalInformationAuditFirstActivity.this, natureTv));

                    break;

                // The end-time row is fetched as well, so IdCardLongTermCallback receives both the
                // flag row and the end-time row it belongs with.
                case item_idflag:
                    TextView id_flag = (TextView) adapter.getViewByPosition(mRecyclerViewBase, position, R.id.tv_content);

                    TextView tv_content_idCardEnd = (TextView) adapter.getViewByPosition(mRecyclerViewBase, item_idCardEndTime, R.id.tv_content);


                    dataLIst = new ArrayList<>();
                    dataLIst.add(new SelectOneBean(0, "是"));
                    dataLIst.add(new SelectOneBean(1, "否"));


                    ProvincePicker.getInstance().showPicker(PersonalInformationAuditFirstActivity.this, dataLIst, new IdCardLongTermCallback(PersonalInformationAuditFirstActivity.this, id_flag, tv_content_idCardEnd));

                    break;
                // No date picker opens for a long-term document; the end-time row is left to the
                // flag callback.
                case item_idCardEndTime:
                    if (!idCardIsLong) {
                        TextView cardEndTv = (TextView) adapter.getViewByPosition(mRecyclerViewBase, position, R.id.tv_content);

                        DatePicker.getInstance().showPicker(PersonalInformationAuditFirstActivity.this,
                                new DateTextSetter(PersonalInformationAuditFirstActivity.this, cardEndTv));
                    }
                    break;
                case item_idCardStarttime:
                    TextView cardStartTv = (TextView) adapter.getViewByPosition(mRecyclerViewBase, position, R.id.tv_content);
                    DatePicker.getInstance().showPicker(PersonalInformationAuditFirstActivity.this,
                            new DateTextApplier(PersonalInformationAuditFirstActivity.this, cardStartTv));
                    break;
                // A picked entry date is written into both the entry-time row and the
                // contract-start row, so contract start defaults to the entry date; the
                // contract-start row can still be changed through its own case.
                case item_entryTime:
                    TextView userTime = (TextView) adapter.getViewByPosition(mRecyclerViewBase, position, R.id.tv_content);

                    TextView contractStartTime = (TextView) adapter.getViewByPosition(mRecyclerViewBase, item_contractStartTime, R.id.tv_content);

                    adapter.getViewByPosition(mRecyclerViewBase, item_positiveTime, R.id.et_content);

                    DatePicker.getInstance().showPicker(PersonalInformationAuditFirstActivity.this,
                            data -> {
                                userTime.setText(data.substring(0, 10));
                                userTime.getPaint().setFakeBoldText(true);
                                userTime.setTextColor(ContextCompat.getColor(PersonalInformationAuditFirstActivity.this, R.color.color_000000));

                                contractStartTime.setText(data.substring(0, 10));
                                contractStartTime.getPaint().setFakeBoldText(true);
                                contractStartTime.setTextColor(ContextCompat.getColor(PersonalInformationAuditFirstActivity.this, R.color.color_000000));


                            });
                    break;
                case item_contractStartTime:
                    TextView contractStartTimeTv = (TextView) adapter.getViewByPosition(mRecyclerViewBase, position, R.id.tv_content);

                    DatePicker.getInstance().showPicker(PersonalInformationAuditFirstActivity.this, new DateTextCallbackC(PersonalInformationAuditFirstActivity.this, contractStartTimeTv));
                    break;
                case item_contractEndTime:
                    TextView contractEndTimeTv = (TextView) adapter.getViewByPosition(mRecyclerViewBase, position, R.id.tv_content);
                    DatePicker.getInstance().showPicker(PersonalInformationAuditFirstActivity.this,
                            new DateTextCallbackD(PersonalInformationAuditFirstActivity.this, contractEndTimeTv));
                    break;
                case item_salaryPositiveTime:
                    TextView salaryPositiveTimeTv = (TextView) adapter.getViewByPosition(mRecyclerViewBase, position, R.id.tv_content);
                    DatePicker.getInstance().showPicker(PersonalInformationAuditFirstActivity.this, new DateTextCallback(PersonalInformationAuditFirstActivity.this, salaryPositiveTimeTv));
                    break;
                // Besides setting the probation end, the positive-time field (row
                // item_positiveTime, view R.id.editText) is filled with the following day from
                // getTime. A ParseException is only logged and leaves that field as it was.
                case item_endOfProbation:
                    TextView endOfProbation = (TextView) adapter.getViewByPosition(mRecyclerViewBase, position, R.id.tv_content);
                    EditText positiveTime1 = (EditText) adapter.getViewByPosition(mRecyclerViewBase, item_positiveTime, R.id.editText);
                    DatePicker.getInstance().showPicker(PersonalInformationAuditFirstActivity.this,
                            data -> {
                                endOfProbation.setText(data.substring(0, 10));

                                endOfProbation.setTextColor(ContextCompat.getColor(PersonalInformationAuditFirstActivity.this, R.color.color_000000));
                                endOfProbation.getPaint().setFakeBoldText(true);


                                try {

                                    String time = getTime(data.substring(0, 10));
                                    positiveTime1.setText(time);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                //日期字符串转为时间戳
                                try {
                                    DateUtils.parseMillis(data.substring(0, 10), "yyyy-MM-dd");
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            });
                    break;
            }
        });


    }

    /**
     * The loading indicator is hidden on both outcomes. On failure only the server message is
     * toasted, so the form stays empty and baseAdapter stays null, which makes onViewClicked
     * return early.
     */
    private void loadData() {
        _uiObject.showLoading();
        Map<String, Object> param = new HashMap<>();
        param.put("pid", UserSession.getInstance().getUser().getPid());
        ApiWrapper.getStaffInfo(this, param).subscribe(new BaseSubscriber<StaffInfoModel>() {
            @Override
            public void onSuccess(BaseModel<StaffInfoModel> baseModel) {
                _uiObject.hideLoading();
                showSuccessPage(baseModel);
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<StaffInfoModel> cache) {
                _uiObject.hideLoading();
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Fills the whole form from one response: chooses first-submission or resubmission mode,
     * builds the three lists and the education blocks, shows the attendance photo and finally
     * wires the row listeners.
     */
    private void showSuccessPage(BaseModel<StaffInfoModel> baseModel) {
        // The status comes from the extra set by start; a missing extra reads as 0 and so takes
        // the resubmission branch.
        int staffStatus = getIntent().getIntExtra("staffStatus", 0);
        if (1 == staffStatus) {
            linearFirst.setVisibility(View.VISIBLE);
            frameFail.setVisibility(View.GONE);
        } else {
            // Any status other than 1 switches to resubmission mode: the submit button gets the
            // resubmit label and enabled background, and the failure frame with the rejection
            // reason replaces the first-time header.
            tvImport.setText("重新提交");
            tvImport.setBackgroundResource(R.drawable.shape_btn_enable);
            linearFirst.setVisibility(View.GONE);
            frameFail.setVisibility(View.VISIBLE);
            StaffInfoModel.AuditDtoBean auditDtoBean = baseModel.getData().getAuditDto();
            int auditStatusAdmin = auditDtoBean.getAuditStatusAdmin();
            int auditStatusHq = auditDtoBean.getAuditStatusHq();
            // The admin reason is shown when admin status is 1; the head-office reason only when
            // admin status is 2 and head-office status is 1. Any other pair leaves the title and
            // content views as the layout defines them.
            if (1 == auditStatusAdmin) {
                tvTitleFail.setText("公司管理员审核未通过原因：");
                tvContentFail.setText(auditDtoBean.getAuditCauseAdmin());
            } else if (2 == auditStatusAdmin && 1 == auditStatusHq) {
                tvTitleFail.setText("总部审核未通过原因：");
                tvContentFail.setText(auditDtoBean.getAuditCauseHq());
            }
            ViewTreeObserver viewTreeObserver = tvContentFail.getViewTreeObserver();
            // On the first layout pass the listener sizes the background and removes itself (setLayoutParams
            // asks for another pass). Height is half the reason text's height plus 66dp, clamped to 93dp to
            // 122dp. For example, at density 2 a 100px text gives 50 + 132 = 182px, which is
            // raised to the 186px minimum.
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    tvContentFail.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int height = tvContentFail.getHeight();
                    ViewGroup.LayoutParams layoutParams = iv_bg.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    int max = height / 2 + dip2px(PersonalInformationAuditFirstActivity.this, 66);
                    if (max > dip2px(PersonalInformationAuditFirstActivity.this, 122)) {
                        layoutParams.height = dip2px(PersonalInformationAuditFirstActivity.this, 122);
                    } else {
                        layoutParams.height = Math.max(max, dip2px(PersonalInformationAuditFirstActivity.this, 93));
                    }
                    iv_bg.setLayoutParams(layoutParams);
                    iv_bg.setImageResource(R.mipmap.userinfomation_fail_bg);
                    iv_bg.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            });
        }
        // The whole record is kept on the activity, while the base DTO below feeds every
        // basic-info row.
        staffInfoModel = baseModel.getData();
        StaffInfoModel.StaffBaseDtoBean staffBaseDto = baseModel.getData().getStaffBaseDto();
        StaffInfoModel.PartnerStaffInformationDtoBean partnerStaffInformationDto = baseModel.getData().getPartnerStaffInformationDto();
        String name = staffBaseDto.getInformationName();
        staffBaseDto.getContactWay();
        informationId = staffBaseDto.getInformationId();

        //基本信息
        List<PersonalInformationAuditFirstBaseEntity> baseEntityList = new ArrayList<>();

        // Entities are added in item-type order 0 to 28, and each type doubles as the row position
        // that the item_ constants and the click switch expect.
        PersonalInformationAuditFirstBaseEntity nameEntity = new PersonalInformationAuditFirstBaseEntity();
        nameEntity.setItemType(0);
        nameEntity.setContentText(staffBaseDto.getInformationName());
        nameEntity.setTitleText(getString(R.string.activity_personal_information_audit_first_jcxx_name));
        nameEntity.setHintText(name);
        baseEntityList.add(nameEntity);

        PersonalInformationAuditFirstBaseEntity sexEntity = new PersonalInformationAuditFirstBaseEntity();
        sexEntity.setItemType(1);
        // A sex code other than 1 or 2 leaves the content unset, so the row shows its hint and
        // submit later rejects it.
        int sex = staffBaseDto.getSex();
        if (1 == sex) {
            sexEntity.setContentText("男");
        } else if (2 == sex) {
            sexEntity.setContentText("女");
        }
        sexEntity.setTitleText(getString(R.string.activity_personal_information_audit_first_jcxx_sex));
        sexEntity.setHintText(getString(R.string.activity_personal_information_audit_first_jcxx_sex_hint));
        baseEntityList.add(sexEntity);


        PersonalInformationAuditFirstBaseEntity birthEntity = new PersonalInformationAuditFirstBaseEntity();
        birthEntity.setItemType(2);
        birthEntity.setTitleText("出生年月");
        birthEntity.setHintText("请选择出生年月");
        birthEntity.setContentText(staffBaseDto.getDateBirth());
        baseEntityList.add(birthEntity);

        PersonalInformationAuditFirstBaseEntity ageEntity = new PersonalInformationAuditFirstBaseEntity();
        ageEntity.setItemType(3);
        ageEntity.setTitleText("年龄");

        // Age is derived from the birth date with DateUtils.getAge. A missing or empty birth date
        // gives an empty row, and a ParseException leaves the content unset.
        if (staffBaseDto.getDateBirth() == null || staffBaseDto.getDateBirth().isEmpty()) {
            ageEntity.setContentText("");

        } else {
            try {
                ageEntity.setContentText(DateUtils.getAge(staffBaseDto.getDateBirth()) + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        baseEntityList.add(ageEntity);

        PersonalInformationAuditFirstBaseEntity politicsStatuEntity = new PersonalInformationAuditFirstBaseEntity();
        politicsStatuEntity.setItemType(4);
        // A null status, or a value outside 0 to 2, leaves the content unset and the row falls
        // back to its hint; the marriage and id-type switches below follow the same rule.
        if (staffBaseDto.getPoliticsStatus() != null) {
            switch (staffBaseDto.getPoliticsStatus()) {
                case 0:
                    politicsStatuEntity.setContentText("群众");
                    break;
                case 1:
                    politicsStatuEntity.setContentText("团员");
                    break;
                case 2:
                    politicsStatuEntity.setContentText("党员");
                    break;
            }

        }
        politicsStatuEntity.setTitleText(getString(R.string.activity_personal_information_audit_first_jcxx_zzmm));
        politicsStatuEntity.setHintText(getString(R.string.activity_personal_information_audit_first_jcxx_zzmm_hint));

        baseEntityList.add(politicsStatuEntity);

        PersonalInformationAuditFirstBaseEntity maritalEntity = new PersonalInformationAuditFirstBaseEntity();
        maritalEntity.setItemType(5);
        maritalEntity.setTitleText("婚姻情况");
        maritalEntity.setHintText("请选择婚姻情况");

        if (staffBaseDto.getMarriage() != null) {
            switch (staffBaseDto.getMarriage()) {

                case "0":
                    maritalEntity.setContentText("已婚");
                    break;
                case "1":
                    maritalEntity.setContentText("未婚");
                    break;
            }
        }

        baseEntityList.add(maritalEntity);

        PersonalInformationAuditFirstBaseEntity nationEntity = new PersonalInformationAuditFirstBaseEntity();
        nationEntity.setItemType(6);
        nationEntity.setTitleText("民族");
        nationEntity.setHintText("请填写民族");
        nationEntity.setContentText(staffBaseDto.getNationality());
        baseEntityList.add(nationEntity);


        PersonalInformationAuditFirstBaseEntity idTypeEntity = new PersonalInformationAuditFirstBaseEntity();
        idTypeEntity.setItemType(7);
        if (staffBaseDto.getIdType() != null) {
            switch (staffBaseDto.getIdType()) {
                case 0:
                    idTypeEntity.setContentText(getString(R.string.activity_personal_information_audit_first_jcxx_zjlx_0));
                    break;
                case 1:
                    idTypeEntity.setContentText(getString(R.string.activity_personal_information_audit_first_jcxx_zjlx_1));
                    break;
                case 2:
                    idTypeEntity.setContentText(getString(R.string.activity_personal_information_audit_first_jcxx_zjlx_2));
                    break;
            }
        }

        idTypeEntity.setTitleText(getString(R.string.activity_personal_information_audit_first_jcxx_zjlx));

        baseEntityList.add(idTypeEntity);

        PersonalInformationAuditFirstBaseEntity idFlagEntity = new PersonalInformationAuditFirstBaseEntity();
        idFlagEntity.setItemType(8);
        idFlagEntity.setTitleText("证件是否长期有效");
        idFlagEntity.setHintText("请选择");
        // The flag row and idCardIsLong are both derived from the end-time text equalling the
        // long-term marker; any other value, null included, counts as not long term.
        if (staffBaseDto.getIdEndTime() != null && staffBaseDto.getIdEndTime().equals("长期有效")) {
            idFlagEntity.setContentText("是");
            idCardIsLong = true;

        } else {
            idFlagEntity.setContentText("否");
            idCardIsLong = false;
        }

        baseEntityList.add(idFlagEntity);


        PersonalInformationAuditFirstBaseEntity idCardEntity = new PersonalInformationAuditFirstBaseEntity();
        idCardEntity.setItemType(9);
        // The stored value is decrypted with the key string passed to RsaUtils, the plain text is
        // kept in idCardParam for resubmission, and only the masked copy is displayed. If any step
        // throws, whatever the variable holds at that point is displayed and idCardParam keeps its
        // earlier value.
        String idCardText = staffBaseDto.getIdCard();
        try {
            idCardText = RsaUtils.decrypt(idCardText, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB");
            idCardParam = idCardText;
            idCardText = ValidationUtils.maskIdNumber(idCardText);

        } catch (Exception e) {
            e.printStackTrace();
        }
        idCardEntity.setContentText(idCardText);
        idCardEntity.setTitleText(getString(R.string.activity_personal_information_audit_first_jcxx_sfzhm));
        idCardEntity.setHintText(getString(R.string.activity_personal_information_audit_first_jcxx_sfzhm_hint));
        baseEntityList.add(idCardEntity);

        PersonalInformationAuditFirstBaseEntity idCardStarttimeEntity = new PersonalInformationAuditFirstBaseEntity();
        idCardStarttimeEntity.setItemType(10);
        idCardStarttimeEntity.setTitleText("证件有效期开始时间");
        idCardStarttimeEntity.setHintText("请选择开始时间");
        idCardStarttimeEntity.setContentText(staffBaseDto.getIdStartTime());
        baseEntityList.add(idCardStarttimeEntity);

        PersonalInformationAuditFirstBaseEntity idCardendtimeEntity = new PersonalInformationAuditFirstBaseEntity();
        idCardendtimeEntity.setItemType(11);
        idCardendtimeEntity.setTitleText("证件有效期结束时间");
        idCardendtimeEntity.setHintText("请选择结束时间");
        String idEndTime = staffBaseDto.getIdEndTime();
        idCardendtimeEntity.setContentText(idEndTime);
        baseEntityList.add(idCardendtimeEntity);


        PersonalInformationAuditFirstBaseEntity contactWayEntity = new PersonalInformationAuditFirstBaseEntity();
        contactWayEntity.setItemType(12);
        // Same pattern for the phone number, whose masked copy also serves as the row hint.
        String contactWayText = staffBaseDto.getContactWay();
        try {
            contactWayText = RsaUtils.decrypt(contactWayText, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB");
            contactWayParam = contactWayText;
            contactWayText = ValidationUtils.maskPhoneNumber(contactWayText);


        } catch (Exception e) {
            e.printStackTrace();
        }

        contactWayEntity.setContentText(contactWayText);
        contactWayEntity.setTitleText(getString(R.string.activity_personal_information_audit_first_jcxx_lxfs));
        contactWayEntity.setHintText(contactWayText);
        baseEntityList.add(contactWayEntity);

        PersonalInformationAuditFirstBaseEntity addressEntity = new PersonalInformationAuditFirstBaseEntity();
        addressEntity.setItemType(13);
        // The masked address shown here is what onViewClicked later tests for '*' to tell an
        // untouched value from a newly typed one.
        String addressText = staffBaseDto.getAddress();
        try {
            addressText = RsaUtils.decrypt(addressText, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB");
            addressParam = addressText;
            addressText = ValidationUtils.maskSensitiveText(addressText);

        } catch (Exception e) {
            e.printStackTrace();
        }

        addressEntity.setContentText(addressText);
        addressEntity.setTitleText(getString(R.string.activity_personal_information_audit_first_jcxx_adress));
        addressEntity.setHintText(getString(R.string.activity_personal_information_audit_first_jcxx_adress_hint));
        baseEntityList.add(addressEntity);


        PersonalInformationAuditFirstBaseEntity nativePlaceEntity = new PersonalInformationAuditFirstBaseEntity();
        nativePlaceEntity.setItemType(14);
        nativePlaceEntity.setTitleText("籍贯");
        nativePlaceEntity.setHintText("请填写籍贯");
        nativePlaceEntity.setContentText(staffBaseDto.getNativePlace());
        baseEntityList.add(nativePlaceEntity);

        PersonalInformationAuditFirstBaseEntity locationEntity = new PersonalInformationAuditFirstBaseEntity();
        locationEntity.setItemType(15);
        locationEntity.setTitleText("户籍所在地");
        locationEntity.setHintText("请填写户籍所在地");

        // Same decrypt-and-mask pattern for the residence address, with the plain text kept in
        // residenceAddressParam.
        String residenceAddressText = staffBaseDto.getResidenceAddress();
        try {
            residenceAddressText = RsaUtils.decrypt(residenceAddressText, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB");
            residenceAddressParam = residenceAddressText;
            residenceAddressText = ValidationUtils.maskSensitiveText(residenceAddressText);

        } catch (Exception e) {
            e.printStackTrace();
        }

        locationEntity.setContentText(residenceAddressText);
        baseEntityList.add(locationEntity);

        PersonalInformationAuditFirstBaseEntity natureEntity = new PersonalInformationAuditFirstBaseEntity();
        natureEntity.setItemType(16);
        natureEntity.setTitleText("户口性质");
        natureEntity.setContentText(staffBaseDto.getHouseholdCategory());
        natureEntity.setHintText("请选择户口性质");
        baseEntityList.add(natureEntity);


        PersonalInformationAuditFirstBaseEntity ompanyEntity = new PersonalInformationAuditFirstBaseEntity();
        ompanyEntity.setItemType(17);
        ompanyEntity.setContentText(staffBaseDto.getCompany());
        ompanyEntity.setTitleText(getString(R.string.activity_personal_information_audit_first_jcxx_xrzgs));
        ompanyEntity.setHintText(getString(R.string.activity_personal_information_audit_first_jcxx_xrzgs_hint));
        baseEntityList.add(ompanyEntity);

        PersonalInformationAuditFirstBaseEntity entryTimeEntity = new PersonalInformationAuditFirstBaseEntity();
        entryTimeEntity.setItemType(18);
        entryTimeEntity.setContentText(staffBaseDto.getEntryTime());
        entryTimeEntity.setTitleText(getString(R.string.activity_personal_information_audit_first_jcxx_time));
        entryTimeEntity.setHintText(getString(R.string.activity_personal_information_audit_first_jcxx_time_hint));
        baseEntityList.add(entryTimeEntity);

        PersonalInformationAuditFirstBaseEntity contractStartTimeEntity = new PersonalInformationAuditFirstBaseEntity();
        contractStartTimeEntity.setItemType(19);
        contractStartTimeEntity.setContentText(staffBaseDto.getContractStartTime());
        contractStartTimeEntity.setTitleText("合同开始时间");
        contractStartTimeEntity.setHintText("请选择合同开始时间");
        baseEntityList.add(contractStartTimeEntity);

        PersonalInformationAuditFirstBaseEntity contractEndTimeEntity = new PersonalInformationAuditFirstBaseEntity();
        contractEndTimeEntity.setItemType(20);
        contractEndTimeEntity.setContentText(staffBaseDto.getContractEndTime());
        contractEndTimeEntity.setTitleText("合同截止时间");
        contractEndTimeEntity.setHintText("请选择合同截止时间");
        baseEntityList.add(contractEndTimeEntity);

        PersonalInformationAuditFirstBaseEntity salaryPositiveTimeEntity = new PersonalInformationAuditFirstBaseEntity();
        salaryPositiveTimeEntity.setItemType(21);
        salaryPositiveTimeEntity.setContentText(staffBaseDto.getPayFormalTime());
        salaryPositiveTimeEntity.setTitleText("薪资转正时间");
        salaryPositiveTimeEntity.setHintText("请选择薪资转正时间");
        baseEntityList.add(salaryPositiveTimeEntity);

        PersonalInformationAuditFirstBaseEntity endOfProbationEntity = new PersonalInformationAuditFirstBaseEntity();
        endOfProbationEntity.setItemType(22);
        endOfProbationEntity.setTitleText("试用期结束");
        endOfProbationEntity.setHintText("请选择试用期结束时间");
        endOfProbationEntity.setContentText(staffBaseDto.getProbationEndTime());
        baseEntityList.add(endOfProbationEntity);

        PersonalInformationAuditFirstBaseEntity positiveTimeEntity = new PersonalInformationAuditFirstBaseEntity();
        positiveTimeEntity.setItemType(23);
        positiveTimeEntity.setTitleText("转正时间");

        positiveTimeEntity.setContentText(staffBaseDto.getFormalTime());
        baseEntityList.add(positiveTimeEntity);

        PersonalInformationAuditFirstBaseEntity positionPostEntity = new PersonalInformationAuditFirstBaseEntity();
        positionPostEntity.setItemType(24);
        positionPostEntity.setContentText(staffBaseDto.getPositionPost());

        positionPostEntity.setTitleText(getString(R.string.activity_personal_information_audit_first_jcxx_gw));
        positionPostEntity.setHintText(getString(R.string.activity_personal_information_audit_first_jcxx_gw_hint));
        baseEntityList.add(positionPostEntity);

        PersonalInformationAuditFirstBaseEntity positionPayEntity = new PersonalInformationAuditFirstBaseEntity();
        positionPayEntity.setItemType(25);
        positionPayEntity.setContentText(staffBaseDto.getPositionPay());

        positionPayEntity.setTitleText(getString(R.string.activity_personal_information_audit_first_jcxx_gwxz));
        positionPayEntity.setHintText(getString(R.string.activity_personal_information_audit_first_jcxx_gwxz_hint));
        baseEntityList.add(positionPayEntity);

        PersonalInformationAuditFirstBaseEntity bankOfDepositEntity = new PersonalInformationAuditFirstBaseEntity();
        bankOfDepositEntity.setItemType(26);
        bankOfDepositEntity.setTitleText("开户行");
        bankOfDepositEntity.setHintText("请填写开户行信息");

        bankOfDepositEntity.setContentText(staffBaseDto.getBankOpen());
        baseEntityList.add(bankOfDepositEntity);

        PersonalInformationAuditFirstBaseEntity salaryCardNoEntity = new PersonalInformationAuditFirstBaseEntity();
        salaryCardNoEntity.setItemType(27);
        salaryCardNoEntity.setTitleText("工资卡号");
        salaryCardNoEntity.setHintText("请填写工资卡号");
        salaryCardNoEntity.setContentText(staffBaseDto.getSalaryCard());
        baseEntityList.add(salaryCardNoEntity);


        PersonalInformationAuditFirstBaseEntity responsibilityEntity = new PersonalInformationAuditFirstBaseEntity();
        responsibilityEntity.setItemType(28);
        responsibilityEntity.setContentText(staffBaseDto.getResponsibility());
        responsibilityEntity.setTitleText(getString(R.string.activity_personal_information_audit_first_jcxx_gwzz));
        responsibilityEntity.setHintText(getString(R.string.activity_personal_information_audit_first_jcxx_gwzz_hint));
        baseEntityList.add(responsibilityEntity);

        // setStackFromEnd(true) anchors the list content to the end, so a list taller than the
        // view opens scrolled to its last rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        linearLayoutManager.setStackFromEnd(true);
        mRecyclerViewBase.setLayoutManager(linearLayoutManager);
        baseAdapter = new PersonalInformationAuditFirstBaseAdapter(baseEntityList);
        // A one-column GridItemDecoration draws the divider drawable between the basic-info rows.
        GridItemDecoration gridItemDecoration = new GridItemDecoration(this, 1);
        gridItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.divider_line)));
        mRecyclerViewBase.addItemDecoration(gridItemDecoration);
        mRecyclerViewBase.setAdapter(baseAdapter);


        // One education block is inflated per stored record, each inserted at index
        // currentPosition and filled by initEduView. Exactly two records hide the add button, and
        // no records yield one empty block.
        List<StaffInfoModel.StudyDtoListBean> studyDtoList = baseModel.getData().getStudyDtoList();
        if (studyDtoList.size() > 0) {
            if (studyDtoList.size() == 2) {
                addEduLinear.setVisibility(View.GONE);
            }
            for (int i = 0; i < studyDtoList.size(); i++) {
                childView = LayoutInflater.from(this).inflate(R.layout.item_education_experience_edit, linearlayoutEducation, false);
                childView.setId(currentPosition);
                linearlayoutEducation.addView(childView, currentPosition);
                EducationViewHolder vh = getViewInstance(childView);
                initEduView(studyDtoList.get(i), vh);
                currentPosition++;
            }
        } else {
            childView = LayoutInflater.from(this).inflate(R.layout.item_education_experience_edit, linearlayoutEducation, false);
            childView.setId(currentPosition);
            linearlayoutEducation.addView(childView, currentPosition);
            getViewInstance(childView);
            currentPosition++;
        }

        List<PersonalInformationAuditFirstBaseEntity> socailList = new ArrayList<>();

        PersonalInformationAuditFirstBaseEntity socailStartEntity = new PersonalInformationAuditFirstBaseEntity();
        socailStartEntity.setItemType(0);
        socailStartEntity.setTitleText("初始缴纳日期");
        socailStartEntity.setHintText("请选择您的初始缴纳日期");
        socailStartEntity.setContentText(partnerStaffInformationDto.getSocialPayStartTime());
        socailList.add(socailStartEntity);


        PersonalInformationAuditFirstBaseEntity socailTimeEntity = new PersonalInformationAuditFirstBaseEntity();
        socailTimeEntity.setItemType(1);
        // A year or month of "-1" means the duration was never set, so the row stays blank;
        // otherwise it shows year and month joined by a dash, so year 3 and month 5 display as
        // "3-5".
        if ("-1".equals(partnerStaffInformationDto.getSocialPayYear()) || "-1".equals(partnerStaffInformationDto.getSocialPayMonth())) {
            socailTimeEntity.setContentText("");
        } else {
            String socailTimeText = partnerStaffInformationDto.getSocialPayYear() + "-" + partnerStaffInformationDto.getSocialPayMonth();
            socailTimeEntity.setContentText(socailTimeText);

        }
        socailTimeEntity.setTitleText("累计缴纳时间");
        socailList.add(socailTimeEntity);

        PersonalInformationAuditFirstBaseEntity socailPhotoEntity = new PersonalInformationAuditFirstBaseEntity();
        socailPhotoEntity.setItemType(2);
        socailPhotoEntity.setTitleText("上传凭证");
        // The stored voucher paths go to the photo row, where the social adapter renders them.
        socailPhotoEntity.setPahts(partnerStaffInformationDto.getPath());
        socailList.add(socailPhotoEntity);

        //考勤照片
        attendancePhotoUrl = staffBaseDto.getWorkImgUrl();
        refreshAttendancePhoto(attendancePhotoUrl);

        adapter = new PersonalInformationAiditFirstSocailAdapter(socailList, getSupportFragmentManager(), this);
        mRecyclerViewSocial.setLayoutManager(new LinearLayoutManager(this));
        GridItemDecoration gridItemDecoration1 = new GridItemDecoration(this, 1);
        gridItemDecoration1.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.divider_line)));
        mRecyclerViewSocial.addItemDecoration(gridItemDecoration1);
        mRecyclerViewSocial.setAdapter(adapter);

        // The emergency-contact list is built from contactDto with the three rows in the order of
        // the item_*_contact constants.
        StaffInfoModel.ContactDtoBean contactDto = baseModel.getData().getContactDto();

        List<PersonalInformationAuditFirstBaseEntity> contactsList = new ArrayList<>();

        PersonalInformationAuditFirstBaseEntity contactNameEntity = new PersonalInformationAuditFirstBaseEntity();
        contactNameEntity.setItemType(0);

        contactNameEntity.setContentText(contactDto.getName());
        contactNameEntity.setTitleText(getString(R.string.activity_personal_information_audit_first_jcxx_name));
        contactNameEntity.setHintText(getString(R.string.activity_personal_information_audit_first_jjlxr_name_hint));
        contactsList.add(contactNameEntity);

        PersonalInformationAuditFirstBaseEntity contactRelationEntity = new PersonalInformationAuditFirstBaseEntity();
        contactRelationEntity.setItemType(1);

        contactRelationEntity.setContentText(contactDto.getRelation());
        contactRelationEntity.setTitleText(getString(R.string.activity_personal_information_audit_first_jjlxr_gx));
        contactRelationEntity.setHintText(getString(R.string.activity_personal_information_audit_first_jjlxr_gx_hint));
        contactsList.add(contactRelationEntity);

        PersonalInformationAuditFirstBaseEntity contactPhoneEntity = new PersonalInformationAuditFirstBaseEntity();
        contactPhoneEntity.setItemType(2);

        contactPhoneEntity.setContentText(contactDto.getPhone());
        contactPhoneEntity.setTitleText("手机号");
        contactPhoneEntity.setHintText("请填写紧急情况联系人手机号");
        contactsList.add(contactPhoneEntity);


        contactAdapter = new PersonalInformationAiditFirstContactAdapter(contactsList);
        mRecyclerViewPerson.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.divider_line)));
        mRecyclerViewPerson.addItemDecoration(dividerItemDecoration);
        mRecyclerViewPerson.setAdapter(contactAdapter);


        // Called last because its handlers dereference adapter and baseAdapter, which only exist
        // from this point on.
        initListener();
    }

    /**
     * Launches the screen; staffStatus 1 shows the first-submission form, any other value the
     * rejection reason and the resubmit button.
     */
    public static void start(Context context, int staffStatus) {
        Intent intent = new Intent(context, PersonalInformationAuditFirstActivity.class);
        intent.putExtra("staffStatus", staffStatus);
        context.startActivity(intent);
    }


    @OnClick({R.id.iv_add_attendance, R.id.tv_attendance_look, R.id.iv_attendance_delete})
    public void onClicked(View v) {
        if (v.getId() == R.id.iv_add_attendance) {
            // The bottom sheet reports the chosen source, which requestPermission treats as 1 for
            // camera and 2 for gallery; passing photoType 1 routes the result to the attendance
            // photo.
            PhotoBottomShow dialog = new PhotoBottomShow();
            dialog.setCallBackListener(new CallBackListener<Integer>() {
                @Override
                public void onSuccess(Integer chooseType) {
                    requestPermission(chooseType, 1, null);
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        } else if (v.getId() == R.id.iv_attendance_delete) {
            // Clearing both the local path and the URL puts the add tile back and makes submit ask
            // for a new photo.
            attendancePhotoPath = "";
            attendancePhotoUrl = "";
            refreshAttendancePhoto(attendancePhotoPath);


        } else if (v.getId() == R.id.tv_attendance_look) {
            // Preview prefers the local file, so a freshly picked photo can be opened even before
            // its upload finishes.
            if (!TextUtils.isEmpty(attendancePhotoPath)) {
                ShowImageActivity.show(mContext, attendancePhotoPath);
            } else if (!TextUtils.isEmpty(attendancePhotoUrl)) {
                ShowImageActivity.show(mContext, attendancePhotoUrl);
            }
        }
    }

    /**
     * 刷新考勤照片
     */
    private void refreshAttendancePhoto(String attendancePhotoPath) {
        // An empty path shows the add tile. Otherwise the photo container is shown and the image
        // is loaded, as a URL when the text starts with "http" and as a local file for anything
        // else, with the add icon set in the load config.
        if (TextUtils.isEmpty(attendancePhotoPath)) {
            ivAddAttendance.setVisibility(View.VISIBLE);
            llAttendance.setVisibility(View.GONE);
        } else {
            ivAddAttendance.setVisibility(View.GONE);
            llAttendance.setVisibility(View.VISIBLE);
            ivAttendanceDelete.setVisibility(View.VISIBLE);
            tvAttendanceLook.setVisibility(View.VISIBLE);
            ImageLoadConfig config = ImageLoader.getImageLoadConfig(R.mipmap.img_socail_add, 1);
            if (attendancePhotoPath.startsWith("http")) {
                ImageLoader.load(ivAttendance, attendancePhotoPath, 4, config);
            } else {
                ImageLoader.load(ivAttendance, new File(attendancePhotoPath), 4, config);
            }
        }
    }

    @OnClick(R.id.tv_import)
    public void onViewClicked() {
        // Rapid repeated taps are dropped by ClickThrottle before any work starts.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // A null baseAdapter means the record never loaded, so there is nothing to submit.
        if (baseAdapter == null) {
            return;
        }
        // Each adapter's isEdit returns a Bundle of current row values keyed by field name. Rows
        // never picked carry their hint text, which is why many checks below compare a value with
        // its hint string.
        Bundle edit = baseAdapter.isEdit();

        Bundle contactBundle = contactAdapter.isEdit();

        Bundle socailBundle = adapter.isEdit();

        String socialPayStartTime = socailBundle.getString("socialPayStartTime");
        String socialPayYear = socailBundle.getString("socialPayYear");
        String socialPayMonth = socailBundle.getString("socialPayMonth");
        ArrayList<String> files = socailBundle.getStringArrayList("files");
        edit.getString("probationStartTime");
        String probationEndTime = edit.getString("probationEndTime");
        String formalTime = edit.getString("formalTime");


        String emergencyName = contactBundle.getString("emergencyName");
        String emergencyPhone = contactBundle.getString("emergencyPhone");
        String relation = contactBundle.getString("relation");
        int paramSex;
        int paramPoliticsStatus = 0;
        int paramIdtype = 0;


        //基本信息
        String name = edit.getString("name");
        String sex = edit.getString("sex");
        String birthText = edit.getString("dateBirth");
        String maritalText = edit.getString("marriage");
        String nationText = edit.getString("nationality");

        String idStartText = edit.getString("idStartTime");
        String idEndText = edit.getString("idEndTime");

        String contractStartText = edit.getString("contractStartTime");
        String contractEndText = edit.getString("contractEndTime");
        String bankOfDepositText = edit.getString("bankOpen");
        String salaryCardNoText = edit.getString("salaryCard");

        String natureText = edit.getString("householdCategory");
        String nativePlaceText = edit.getString("nativePlace");
        String locationText = edit.getString("residenceAddress");

        String salaryPositiveText = edit.getString("payFormalTime");

        String idflagText = edit.getString("idflag");

        // Any value other than the male label becomes 2; the unselected hint is caught by the
        // check further down before the request is sent.
        if ("男".equals(sex)) {
            paramSex = 1;
        } else {
            paramSex = 2;
        }

        final String idType = edit.getString("idType");

        // The id-type label is mapped back to 0, 1 or 2, and a label matching none of the three
        // resources leaves 0. idType must not be null here.
        if (idType.equals(getString(R.string.activity_personal_information_audit_first_jcxx_zjlx_0))) {
            paramIdtype = 0;
        } else if (idType.equals(getString(R.string.activity_personal_information_audit_first_jcxx_zjlx_1))) {
            paramIdtype = 1;
        } else if (idType.equals(getString(R.string.activity_personal_information_audit_first_jcxx_zjlx_2))) {
            paramIdtype = 2;
        }

        // The id card and the phone number are always sent by re-encrypting the decrypted values
        // kept at load time, not the text in their rows. If encryption throws, an empty string is
        // sent.
        String idCard = "";
        try {
            idCard = RsaUtils.encrypt(idCardParam, RsaUtils.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        String politicsStatus = edit.getString("politicsStatus");


        // requireNonNull throws NullPointerException when the bundle has no political status. An
        // unmatched label such as the hint leaves 0, but the hint is rejected below before
        // anything is sent.
        switch (Objects.requireNonNull(politicsStatus)) {

            case "群众":
                paramPoliticsStatus = 0;
                break;
            case "团员":
                paramPoliticsStatus = 1;
                break;
            case "党员":
                paramPoliticsStatus = 2;
                break;
        }


        String contactWay = "";
        try {
            contactWay = RsaUtils.encrypt(contactWayParam, RsaUtils.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        String address = edit.getString("address");


        String company = edit.getString("company");
        String positionPost = edit.getString("positionPost");
        String positionPay = edit.getString("positionPay");
        String responsibility = edit.getString("responsibility");
        String time = edit.getString("time");

        // Validation runs in a fixed order, and the first failing field shows its toast and ends
        // the method. Choice and date rows fail when they still hold their hint text; free-text
        // rows fail when empty.
        if (sex.equals(mContext.getString(R.string.activity_personal_information_audit_first_jcxx_sex_hint))) {
            ToastUtils.showToast(mContext.getString(R.string.activity_personal_information_audit_first_jcxx_sex_hint));
            return;
        }
        if (birthText.equals("请选择出生年月")) {
            ToastUtils.showToast("请选择出生年月");
            return;
        }
        if (politicsStatus.equals(mContext.getString(R.string.activity_personal_information_audit_first_jcxx_zzmm_hint))) {
            ToastUtils.showToast(mContext.getString(R.string.activity_personal_information_audit_first_jcxx_zzmm_hint));
            return;
        }
        if (maritalText.equals("请选择婚姻情况")) {
            ToastUtils.showToast("请选择婚姻情况");
            return;
        }
        if (nationText.isEmpty()) {
            ToastUtils.showToast("请填写民族");
            return;
        }
        if (idflagText.equals("请选择")) {
            ToastUtils.showToast("请选择证件是否长期有效");
            return;
        }

        if (idStartText.equals("请选择开始时间")) {
            ToastUtils.showToast("请选择证件有效期开始时间");
            return;
        }
        if (idEndText.equals("请选择结束时间")) {
            ToastUtils.showToast("请选择证件有效期结束时间");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast(mContext.getString(R.string.activity_personal_information_audit_first_jcxx_adress_hint));
            return;
        }

        if (nativePlaceText.isEmpty()) {
            ToastUtils.showToast("请填写籍贯");
            return;
        }

        if (locationText.isEmpty()) {
            ToastUtils.showToast("请填写户籍所在地");
            return;
        }
        if (natureText.equals("请选择户口性质")) {
            ToastUtils.showToast("请选择户口性质");
            return;
        }

        if (TextUtils.isEmpty(company)) {
            ToastUtils.showToast(mContext.getString(R.string.activity_personal_information_audit_first_jcxx_xrzgs_hint));
            return;
        }

        if (time.equals(mContext.getString(R.string.activity_personal_information_audit_first_jcxx_time_hint))) {
            ToastUtils.showToast(mContext.getString(R.string.activity_personal_information_audit_first_jcxx_time_hint));
            return;
        }
        if (contractStartText.equals("请选择合同开始时间")) {
            ToastUtils.showToast("请选择合同开始时间");
            return;
        }

        if (contractEndText.equals("请选择合同截止时间")) {
            ToastUtils.showToast("请选择合同截止时间");
            return;
        }
        if (salaryPositiveText.equals("请选择薪资转正时间")) {
            ToastUtils.showToast("请选择薪资转正时间");
            return;
        }
        if (probationEndTime.equals("请选择试用期结束时间")) {
            ToastUtils.showToast("请选择试用期结束时间");
            return;
        }

        if (TextUtils.isEmpty(positionPost)) {
            ToastUtils.showToast(mContext.getString(R.string.activity_personal_information_audit_first_jcxx_gw_hint));
            return;
        }

        if (TextUtils.isEmpty(positionPay)) {
            ToastUtils.showToast(mContext.getString(R.string.activity_personal_information_audit_first_jcxx_gwxz_hint));
            return;
        }
        if (TextUtils.isEmpty(bankOfDepositText)) {
            ToastUtils.showToast("请填写开户行信息");
            return;
        }
        if (TextUtils.isEmpty(salaryCardNoText)) {
            ToastUtils.showToast("请填写工资卡号");
            return;
        }

        if (TextUtils.isEmpty(responsibility)) {
            ToastUtils.showToast(mContext.getString(R.string.activity_personal_information_audit_jyjl_zz_hint));
            return;
        }
        if (socialPayStartTime.equals("请选择您的初始缴纳日期")) {
            ToastUtils.showToast("请选择社保信息初始缴纳日期");
            return;
        }

        // Both duration parts empty is rejected, and one empty part becomes "0". Months must be 0
        // to 11 and years 0 to 100. For example, year empty with month "7" becomes year "0" and
        // month 7 and passes, while year "2" with month "12" is rejected.
        if (TextUtils.isEmpty(socialPayMonth) && TextUtils.isEmpty(socialPayYear)) {
            ToastUtils.showToast("请填写社保信息累计缴纳时间");
            return;
        } else if (TextUtils.isEmpty(socialPayYear) && !TextUtils.isEmpty(socialPayMonth)) {
            socialPayYear = "0";
            int month = Integer.parseInt(socialPayMonth);
            if (month > 11 || month < 0) {
                ToastUtils.showToast("社保信息累计缴纳时间错误，请重新填写");
                return;
            }
        } else if (!TextUtils.isEmpty(socialPayYear) && TextUtils.isEmpty(socialPayMonth)) {
            socialPayMonth = "0";
            int year = Integer.parseInt(socialPayYear);
            if (year > 100 || year < 0) {
                ToastUtils.showToast("社保信息累计缴纳时间错误，请重新填写");
                return;
            }
        } else {
            int month = Integer.parseInt(socialPayMonth);
            if (month > 11 || month < 0) {
                ToastUtils.showToast("社保信息累计缴纳时间错误，请重新填写");
                return;
            }
            int year = Integer.parseInt(socialPayYear);
            if (year > 100 || year < 0) {
                ToastUtils.showToast("社保信息累计缴纳时间错误，请重新填写");
                return;
            }
        }


        // A list holding only the "add" entry means no voucher has been added.
        if (files.size() == 1 && files.contains("add")) {
            ToastUtils.showToast("请上传社保信息凭证");
            return;
        }

        // The uploaded URL is required, not the local path, so a photo whose upload failed or has
        // not finished still blocks submission.
        if (TextUtils.isEmpty(attendancePhotoUrl)) {
            ToastUtils.showToast("请上传考勤照片");
            return;
        }

        // getEducationList shows its own toast before returning null, so nothing more is needed
        // here.
        List<StaffInfoModel.StudyDtoListBean> educationList = getEducationList();
        if (educationList == null) {
            return;
        }


        if (TextUtils.isEmpty(emergencyName)) {
            ToastUtils.showToast(mContext.getString(R.string.activity_personal_information_audit_first_jjlxr_name_hint));
            return;
        }
        if (TextUtils.isEmpty(relation)) {
            ToastUtils.showToast(mContext.getString(R.string.activity_personal_information_audit_first_jjlxr_gx_hint));
            return;
        }
        if (TextUtils.isEmpty(emergencyPhone)) {
            ToastUtils.showToast(mContext.getString(R.string.activity_personal_information_audit_first_jjlxr_lxfs_hint));
            return;
        }
        // Position pay must pass ValidationUtils.isNumeric and the emergency phone
        // ValidationUtils.isChinaMobile; each failure shows its own toast.
        boolean numeric = ValidationUtils.isNumeric(positionPay);
        if (!numeric) {
            ToastUtils.showToast("请输入阿拉伯数字，不允许输入小数");
            return;
        }
        boolean chinaMobile = ValidationUtils.isChinaMobile(emergencyPhone);

        if (!chinaMobile) {
            ToastUtils.showToast("紧急联系人手机号不正确");
            return;
        }

        // Everything put into this map is serialized with Gson into the "req" part, the education
        // list included.
        Map<String, Object> map = new HashMap<>();
        map.put("studyDtoList", educationList);
        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM);

        String addressParams = null;
        try {
            // Text still containing '*' is the untouched masked display, so the decrypted
            // addressParam is encrypted; otherwise the newly typed address is. If encryption
            // throws, addressParams stays null.
            if (address.contains("*")) {
                addressParams = RsaUtils.encrypt(addressParam, RsaUtils.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB"));
            } else {
                addressParams = RsaUtils.encrypt(address, RsaUtils.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("pid", UserSession.getInstance().getUser().getPid().toString());
        // staffId is always sent as the string "-1"; the record is identified by pid and the
        // separate informationId part.
        map.put("staffId", "-1");
        map.put("informationName", name);
        map.put("sex", "" + paramSex);
        map.put("idType", "" + paramIdtype);
        map.put("idCard", idCard);
        map.put("politicsStatus", "" + paramPoliticsStatus);
        map.put("contactWay", contactWay);
        map.put("address", addressParams);
        map.put("company", company);
        map.put("entryTime", time);
        map.put("probationEndTime", probationEndTime);
        map.put("formalTime", formalTime);
        map.put("positionPost", positionPost);
        map.put("positionPay", positionPay);
        map.put("responsibility", responsibility);
        map.put("socialPayStartTime", socialPayStartTime);
        map.put("socialPayYear", socialPayYear);
        map.put("socialPayMonth", socialPayMonth);
        map.put("dateBirth", birthText);
        // marriage is put only when the label matches one of the two marital strings; otherwise
        // the key is absent from the JSON.
        if (getString(R.string.activity_personal_information_audit_jcxx_hyqk_0).equals(maritalText)) {
            map.put("marriage", "0");
        } else if (getString(R.string.activity_personal_information_audit_jcxx_hyqk_1).equals(maritalText)) {
            map.put("marriage", "1");
        }
        map.put("nationality", nationText);

        map.put("idStartTime", idStartText);
        map.put("idEndTime", idEndText);
        map.put("contractStartTime", contractStartText);
        map.put("contractEndTime", contractEndText);

        map.put("bankOpen", bankOfDepositText);
        map.put("salaryCard", salaryCardNoText);

        int householdCategoryText = 0;

        // The household label is mapped back to code 1 to 4; any other text, including the hint,
        // gives 0.
        switch (natureText) {
            case "本市城镇":
                householdCategoryText = 1;
                break;
            case "本市农业":
                householdCategoryText = 2;
                break;
            case "外阜城镇":
                householdCategoryText = 3;
                break;
            case "外阜农业":
                householdCategoryText = 4;
                break;
        }
        map.put("householdCategory", householdCategoryText + "");
        map.put("nativePlace", nativePlaceText);

        // Same masked-or-typed rule as the address, using residenceAddressParam; if encryption
        // throws, the key is left out.
        if (!locationText.equals("")) {
            try {
                if (locationText.contains("*")) {
                    map.put("residenceAddress", RsaUtils.encrypt(residenceAddressParam, RsaUtils.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB")));
                } else {
                    map.put("residenceAddress", RsaUtils.encrypt(locationText, RsaUtils.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB")));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        map.put("payFormalTime", salaryPositiveText);


        map.put("relation", relation);
        map.put("emergencyPhone", emergencyPhone);
        map.put("emergencyName", emergencyName);
        if (!TextUtils.isEmpty(attendancePhotoUrl)) {
            map.put("workImgUrl", attendancePhotoUrl);
        }


        // informationId travels as a plain form field, separate from the JSON part.
        builder.addFormDataPart("informationId",informationId);
        // The whole map goes as one part named "req" with file name "aaa" and a JSON UTF-8 body.
        builder.addFormDataPart("req", "aaa", RequestBody.create(okhttp3.MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(map)));
        localPaths = new ArrayList<>();
        httpPaths = new ArrayList<>();

        // The "add" entry is skipped, entries containing "http" count as already uploaded, and
        // every other entry is a local file still to upload.
        for (String it : files) {
            if (!it.equals("add")) {
                if (it.contains("http")) {
                    httpPaths.add(it);
                } else {
                    localPaths.add(it);
                }
            }
        }
        // The loading indicator stays up until importData's callback or an upload failure hides
        // it.
        _uiObject.showLoading();

        // Local files are uploaded first, with type argument 5. fileString lists the returned
        // URLs, then the kept server URLs, each followed by a comma, so one new upload u1 and one
        // kept URL h1 give "u1,h1,".
        if (localPaths.size() > 0) {
            CosUploadManager.getInstance().uploadFilesWithType(PersonalInformationAuditFirstActivity.this, localPaths, new ResultCallback<List<String>>() {
                @Override
                public void onSuccess(List<String> data) {
                    StringBuffer fileString = new StringBuffer();
                    for (int i = 0; i < data.size(); i++) {
                        fileString.append(data.get(i) + ",");
                    }
                    if (httpPaths.size() > 0) {
                        for (int i = 0; i < httpPaths.size(); i++) {
                            fileString.append(httpPaths.get(i) + ",");
                        }
                    }
                    builder.addFormDataPart("fileString", fileString.toString());
                    importData(builder);
                }

                @Override
                public void onFailure(int code, final String failMsg) {
                    // Upload failure hides the loading indicator and toasts on the UI thread; no
                    // request is sent, so the user can retry.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            _uiObject.hideLoading();
                            ToastUtils.showToast(failMsg);
                        }
                    });
                }
            }, 5);
        } else {
            // With no new files only the existing URLs are joined; with none at all an empty
            // fileString part is sent.
            StringBuffer fileString = new StringBuffer();

            if (httpPaths.size() > 0) {
                for (int i = 0; i < httpPaths.size(); i++) {
                    fileString.append(httpPaths.get(i) + ",");
                }
            }

            builder.addFormDataPart("fileString", fileString.toString());
            importData(builder);

        }

    }

    /**
     * Uploads one file. On success the first returned URL becomes attendancePhotoUrl and the view
     * is refreshed with the local path; an empty result changes nothing. Failure only toasts, and
     * the caller has already set attendancePhotoPath, so the local preview remains either way.
     */
    private void uploadAttendancePhoto(String path) {
        List<String> attendanceUrlList = new ArrayList<>();
        attendanceUrlList.add(path);
        CosUploadManager.getInstance().uploadFilesWithType(PersonalInformationAuditFirstActivity.this, attendanceUrlList, new ResultCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                if (data != null && data.size() > 0) {
                    attendancePhotoUrl = data.get(0);
                    runOnUiThread(() -> {
                        refreshAttendancePhoto(path);
                    });
                }
            }

            @Override
            public void onFailure(int code, String failMsg) {
                runOnUiThread(() -> {
                    ToastUtils.showToast(failMsg);
                });
            }
        }, 5);


    }

    /**
     * Sends the finished multipart request. On success it hides the loading indicator, calls
     * loadNation with HomeFragment.id, shows the success toast, posts "UPDATEMINE" on the default
     * EventBus and closes the screen; on failure the server message is toasted and the form stays
     * for a retry.
     */
    private void importData(okhttp3.MultipartBody.Builder builder) {

        ApiWrapper.firstImportStaff(this, builder.build()).subscribe(new BaseSubscriber<NullModel>() {
            @Override
            public void onSuccess(BaseModel<NullModel> baseModel) {
                _uiObject.hideLoading();
                loadNation(HomeFragment.id);
                ToastHelper builder = ToastHelper.getInstance();
                builder.setIcon(R.mipmap.success_toast_icon);
                builder.setText("提交成功");
                builder.show();
                EventBus.getDefault().post("UPDATEMINE");
                finish();
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<NullModel> cache) {
                _uiObject.hideLoading();
                ToastUtils.showToast(msg);

            }
        });
    }

    /**
     * The back key opens the exit confirmation and is consumed; every other key gets the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            initDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The dialog is created with the tag "first" and shown before its icon, title and button texts
     * are set.
     */
    public void initDialog() {
        ChoiceDialog dialog = new ChoiceDialog(PersonalInformationAuditFirstActivity.this, "first", R.style.ChoiceDialogStyle);
        dialog.showDialog();
        dialog.setIconResource(R.mipmap.quit_asking);
        dialog.setTitleText(R.string.dialog_first_title);

        dialog.setLeftText(R.string.cancle);
        dialog.setRightText(R.string.sure);
    }


    /**
     * When the keyboard hides, the submit button is enabled only if both the basic-info and the
     * contact adapters report "isEdit" as true in their bundles; otherwise it is disabled with the
     * unable background.
     */
    private void setSoftKeyBoardListener() {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.KeyBoardListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {

                Bundle bundleContact = contactAdapter.isEdit();

                boolean editBase = baseAdapter.isEdit().getBoolean("isEdit");
                boolean isEdit = bundleContact.getBoolean("isEdit");

                if (isEdit && editBase) {
                    tvImport.setBackgroundResource(R.drawable.shape_btn_enable);
                    tvImport.setEnabled(true);
                } else {
                    tvImport.setBackgroundResource(R.drawable.shape_btn_unable);
                    tvImport.setEnabled(false);
                }
            }
        });
    }


    /**
     * Receives String events on the main thread; the switch has no cases, so each event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        switch (event) {

        }
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel; for example 93dp at density 1.5
     * gives 139.5 + 0.5, which is 140px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5F);
    }


    /**
     * Sends pid and the given id and does nothing with the result, since both callbacks are empty.
     */
    public void loadNation(String id) {
        Map<String, Object> param = new HashMap<>();
        param.put("pid", UserSession.getInstance().getUser().getPid());
        param.put("id", id);
        ApiWrapper.msgNation(this, param).subscribe(new BaseSubscriber<NullModel>() {
            @Override
            public void onSuccess(BaseModel<NullModel> baseModel) {
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<NullModel> cache) {
            }
        });
    }


    /**
     * 点击空白区域时，隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN the keyboard is hidden and focus cleared when isShouldHideInput says so,
        // then the event is dispatched normally. Every other action goes to the window first and
        // falls back to onTouchEvent, returning false.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 获得当前得到焦点的View
                View v = getCurrentFocus();
                if (isShouldHideInput(v, ev)) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        v.clearFocus();
                    }
                }
                return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        onTouchEvent(ev);
        return false;
    }


    /**
     * type 1 opens the camera and type 2 the gallery once camera and storage permissions are
     * granted; a denial only shows a toast. photoType 0 replaces filePaths with a copy of
     * filePath, which must then be non-null, while photoType 1 ignores it.
     */
    public void requestPermission(int type, int photoType, List<String> filePath) {
        this.photoType = photoType;
        if (photoType == 0) {
            filePaths.clear();
            filePaths.addAll(filePath);
        }
        com.permissionx.guolindev.PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request(new com.permissionx.guolindev.callback.RequestCallback() {
            @Override
            public void onResult(boolean result, List<String> grantList, List<String> denyList) {
                if (result) {  //允许授权
                    if (type == 1) {
                        takePhoto();
                    } else if (type == 2) {
                        photoPicker();
                    }
                } else {
                    ToastUtils.showToast("此功能需要相机存储权限，请在设置-应用-数字众智中开启!");
                }
            }
        });
    }

    private void takePhoto() {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {
            imageFile = createImageFile();
            if (photoType == 0) {
                if (!filePaths.contains("add")) {
                    filePaths.add("add");
                }
            }
            if (null != imageFile) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mImageUri = FileProvider.getUriForFile(this, "com.example.app.partner.fileprovider", imageFile);
                } else {
                    mImageUri = Uri.fromFile(imageFile);
                }
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                startActivityForResult(takePhotoIntent, REQUEST_TAKE_PHOTO_CODE);
            }
        }
    }

    /**
     * The name prefix is "JPEG_", a yyyyMMdd_HHmmss timestamp and an underscore; createTempFile
     * appends unique digits and ".jpg" in AppConfig.dcimDir. An IOException returns null, which
     * stops takePhoto.
     */
    private File createImageFile() {
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File imageFile = null;
        try {
            imageFile = File.createTempFile(imageFileName, ".jpg", new File(AppConfig.dcimDir));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFile;
    }

    /**
     * How many pictures the gallery may return, recomputed by photoPicker before each opening.
     */
    public int maxSize = 5;

    /**
     * In voucher mode the "add" entry is removed and the limit becomes five minus the remaining
     * entries, so two existing vouchers allow three more; attendance mode allows one.
     * onActivityResult puts the "add" entry back.
     */
    private void photoPicker() {
        if (photoType == 0) {

            filePaths.remove("add");
            maxSize = 5 - filePaths.size();

        } else {
            maxSize = 1;

        }
        SelectionCreator selectionCreator = com.zhihu.matisse.Matisse.from(PersonalInformationAuditFirstActivity.this).choose(MimeType.ofImage(), false);
        selectionCreator.countable(true);
        selectionCreator.theme(R.style.Matisse_Cyretec);
        selectionCreator.maxSelectable(maxSize);
        selectionCreator.gridExpectedSize(DensityUtil2.getScreenWidth(this) / 4);
        selectionCreator.restrictOrientation(1);
        selectionCreator.thumbnailScale(0.85f);
        selectionCreator.imageEngine(new GlideLoadEngine());
        selectionCreator.forResult(REQUEST_CODE_CHOOSE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // In attendance mode only the first returned path is used; it becomes the local
            // preview and is uploaded.
            if (photoType == 1) {
                List<String> list = com.zhihu.matisse.Matisse.obtainPathResult(data);
                if (list != null && list.size() > 0) {
                    attendancePhotoPath = list.get(0);
                    uploadAttendancePhoto(attendancePhotoPath);
                }
            } else {
                // Each URI is inserted right after the "add" entry, which is put at the front
                // unless four entries already exist. Trace from ["x"] with one pick "y": size 1,
                // so "add" goes to index 0, giving ["add","x"], then "y" goes to index 1, giving
                // ["add","y","x"]. Once five or more entries exist, "add" is removed and the
                // picture goes to index 0.
                List<Uri> list = com.zhihu.matisse.Matisse.obtainResult(data);
                for (Uri it : list) {
                    if (filePaths.size() > 4) {
                        filePaths.remove("add");
                        filePaths.add(0, UriPathResolver.getPath(mContext, it));

                    } else {
                        if (!filePaths.contains("add") && filePaths.size() != 4) {
                            filePaths.add(0, "add");
                        }
                        if (filePaths.contains("add")) {
                            filePaths.add(1, UriPathResolver.getPath(mContext, it));
                        } else {
                            filePaths.add(0, UriPathResolver.getPath(mContext, it));
                        }
                    }
                }
                adapter.updata(filePaths);
            }
        }
        // The captured file is decoded, rotated by the orientation read from imageFile, and saved
        // at quality 100 under a new timestamped name in AppConfig.dcimDir; that copy is what gets
        // used.
        if (requestCode == REQUEST_TAKE_PHOTO_CODE && resultCode == RESULT_OK) {
            try (InputStream imageStream = getContentResolver().openInputStream(mImageUri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                String fileName = "temp_image" + System.currentTimeMillis() + ".jpg";
                int orientationDegree = ImageFileUtils.getOrientationDegree(imageFile.getAbsolutePath());
                Bitmap rotateBitmap = ImageFileUtils.getRotatingBitmap(orientationDegree, bitmap);
                File filePhoto = ImageFileUtils.saveBitmapFile(rotateBitmap, AppConfig.dcimDir, fileName, 100);
                if (photoType == 1) {
                    attendancePhotoPath = filePhoto.getAbsolutePath();
                    uploadAttendancePhoto(attendancePhotoPath);
                } else {
                    // The "add" entry is removed, the new photo appended, and "add" put back at
                    // the front while fewer than five entries exist. From ["add","a"] a new photo
                    // b gives ["add","a","b"]; with four photos the fifth fills the list and "add"
                    // is not restored.
                    filePaths.remove("add");
                    filePaths.add(filePhoto.getAbsolutePath());
                    if (filePaths.size() < 5) {
                        filePaths.add(0, "add");
                    }
                    adapter.updata(filePaths);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses a yyyy-MM-dd date, adds one calendar day and formats it back. Calendar handles
     * rollover, so the last day of a month becomes the first of the next and the year advances at
     * year end. The println calls only write to standard output.
     */
    private String getTime(String data) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date sDate = sdf.parse(data);
        System.out.println("String类型转Date类型 " + sDate);
        Format f = new SimpleDateFormat("yyyy-MM-dd");
        System.out.println("Date结束日期:" + f.format(sDate));

        Calendar   c   =   Calendar.getInstance();
        c.setTime(sDate);
        c.add(Calendar.DATE,   1);   //加1天
        sDate   =   c.getTime();
        System.out.println("Date结束日期+1 " + f.format(sDate));
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = sdf1.format(sDate);
        return dateString;
    }

    /**
     * A null record leaves the block empty. Only non-empty fields are written, text bold, and
     * filled dates also turn black like the picker rows.
     */
    private void initEduView(StaffInfoModel.StudyDtoListBean studyDtoListBean, EducationViewHolder vh) {
        if (studyDtoListBean != null) {

            String schoolName = studyDtoListBean.getSchoolName();
            if (!TextUtils.isEmpty(schoolName)) {
                vh.schoolNameInput.setText(schoolName);
                vh.schoolNameInput.getPaint().setFakeBoldText(true);
            }


            String education = studyDtoListBean.getEducation();
            if (!TextUtils.isEmpty(education)) {
                vh.educationInput.setText(education);
                vh.educationInput.getPaint().setFakeBoldText(true);
            }

            String major = studyDtoListBean.getMajor();
            if (!TextUtils.isEmpty(major)) {
                vh.majorInput.setText(major);
                vh.majorInput.getPaint().setFakeBoldText(true);

            }

            String startTime = studyDtoListBean.getStartTime();
            String endTime = studyDtoListBean.getEndTime();
            if (!TextUtils.isEmpty(startTime)) {
                vh.startTimeText.setText(startTime);
                vh.startTimeText.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                vh.startTimeText.getPaint().setFakeBoldText(true);
            }
            if (!TextUtils.isEmpty(endTime)) {
                vh.endTimeText.setText(endTime);
                vh.endTimeText.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                vh.endTimeText.getPaint().setFakeBoldText(true);
            }
        }


    }

    /**
     * Views of one education block plus the id it was given at creation; getViewInstance fills it
     * and getEducationList reads it.
     */
    public class EducationViewHolder {
        public int childViewId;
        public EditText schoolNameInput, majorInput, educationInput;
        public RelativeLayout startTimeLayout, endTimeLayout;
        public TextView startTimeText, endTimeText;
        public ImageView deleteButton;
    }

    /**
     * Order matches the children of linearlayoutEducation, and getEducationList pairs child index
     * i with viewHolders.get(i). currentPosition is the block count, also used as the next insert
     * index and view id.
     */
    public List<EducationViewHolder> viewHolders;
    public int currentPosition = 0;

    /**
     * childCount is read after the caller has already added the block, so a value of 2 means this
     * is the second block.
     */
    private EducationViewHolder getViewInstance(View childView) {
        EducationViewHolder vh = new EducationViewHolder();
        final int childCount = linearlayoutEducation.getChildCount();

        vh.childViewId = childView.getId();

        vh.schoolNameInput = childView.findViewById(R.id.schoolNameInput);
        vh.majorInput = childView.findViewById(R.id.majorInput);
        vh.educationInput = childView.findViewById(R.id.educationInput);
        vh.startTimeLayout = childView.findViewById(R.id.startTimeLayout);
        vh.endTimeLayout = childView.findViewById(R.id.endTimeLayout);

        vh.startTimeText = childView.findViewById(R.id.startTimeText);
        vh.endTimeText = childView.findViewById(R.id.endTimeText);

        vh.deleteButton = childView.findViewById(R.id.deleteButton);


        EditTextUtils.setupInput(vh.schoolNameInput);
        EditTextUtils.setupInput(vh.majorInput);
        EditTextUtils.setupInput(vh.educationInput);


        // Both date layouts open a DateTimePicker bound to their text view, which receives the
        // chosen date.
        vh.startTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DateTimePicker(PersonalInformationAuditFirstActivity.this, vh.startTimeText);
            }
        });

        vh.endTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DateTimePicker(PersonalInformationAuditFirstActivity.this, vh.endTimeText);
            }
        });


        // The add button always reappears, but a block is removed only while more than one exists.
        // childCount is read at click time, so a value of 2 means one block remains afterwards,
        // and that block's delete button is hidden.
        vh.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addEduLinear.setVisibility(View.VISIBLE);

                final int childCount = linearlayoutEducation.getChildCount();
                if (childCount > 1) {
                    linearlayoutEducation.removeView(childView);
                    viewHolders.remove(vh);
                    childViews.remove(childView);
                    currentPosition--;

                    if (childCount == 2) {
                        updateView(1);
                    }
                }

            }
        });


        // Registration happens before the visibility step below, because updateView reads the
        // first registered holder.
        viewHolders.add(vh);
        childViews.add(childView);

        // With two blocks both get a delete button, this one directly and the first through
        // updateView(0); a lone block gets none.
        if (childCount > 1) {
            vh.deleteButton.setVisibility(View.VISIBLE);
            updateView(0);
        } else {
            vh.deleteButton.setVisibility(View.GONE);
        }

        return vh;

    }


    /**
     * Shows the first block's delete button for 0 and hides it for any other value; viewHolders
     * must not be empty.
     */
    public void updateView(int vis) {
        EducationViewHolder educationViewHolder = viewHolders.get(0);
        if (vis == 0) {
            educationViewHolder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            educationViewHolder.deleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Returns one record per block, or null after a toast as soon as any block fails a check.
     */
    public List<StaffInfoModel.StudyDtoListBean> getEducationList() {
        List<StaffInfoModel.StudyDtoListBean> mList = new ArrayList<>();
        for (int i = 0; i < linearlayoutEducation.getChildCount(); i++) {
            EducationViewHolder educationViewHolder = viewHolders.get(i);
            StaffInfoModel.StudyDtoListBean studyDtoListBean = new StaffInfoModel.StudyDtoListBean();
            String schoolNameInput = educationViewHolder.schoolNameInput.getText().toString().trim();

            // Checks run per block in this order: school, start time, end time, major, education.
            // Empty text or a time still equal to its hint stops the whole submission.
            if (schoolNameInput.isEmpty()) {
                ToastUtils.showToastRes(R.string.activity_personal_information_audit_jyjl_byyx_hint);
                return null;
            }


            String startTimeText = educationViewHolder.startTimeText.getText().toString().trim();
            boolean equals1 = getString(R.string.activity_personal_information_audit_jyjl_jdkssj_hint).equals(startTimeText);
            if (equals1) {
                ToastUtils.showToastRes(R.string.activity_personal_information_audit_jyjl_jdkssj_hint);
                return null;
            }


            String endTimeText = educationViewHolder.endTimeText.getText().toString().trim();
            boolean equals2 = getString(R.string.activity_personal_information_audit_jyjl_jdjssj_hint).equals(endTimeText);
            if (equals2) {
                ToastUtils.showToastRes(R.string.activity_personal_information_audit_jyjl_jdjssj_hint);
                return null;
            }


            String majorInput = educationViewHolder.majorInput.getText().toString().trim();
            if (majorInput.isEmpty()) {
                ToastUtils.showToastRes(R.string.activity_personal_information_audit_jyjl_zy_hint);
                return null;
            }

            String educationInput = educationViewHolder.educationInput.getText().toString().trim();
            if (educationInput.isEmpty()) {
                ToastUtils.showToastRes(R.string.activity_personal_information_audit_jyjl_xl_hint);
                return null;
            }

            studyDtoListBean.setSchoolName(educationViewHolder.schoolNameInput.getText().toString());

            studyDtoListBean.setEducation(educationViewHolder.educationInput.getText().toString());
            studyDtoListBean.setMajor(educationViewHolder.majorInput.getText().toString());



            String startTime = educationViewHolder.startTimeText.getText().toString().trim();
            boolean equals = getString(R.string.activity_personal_information_audit_jyjl_jdkssj_hint).equals(startTime);
            if (equals) {
                studyDtoListBean.setStartTime("");
            } else {
                studyDtoListBean.setStartTime(startTime);
            }

            String endTime = educationViewHolder.endTimeText.getText().toString().trim();
            boolean equals4 = getString(R.string.activity_personal_information_audit_jyjl_jdjssj_hint).equals(endTime);
            if (equals4) {
                studyDtoListBean.setEndTime("");
            } else {
                studyDtoListBean.setEndTime(endTime);

            }
            // Both times are parsed as yyyy-MM-dd and the start must be strictly earlier, so equal
            // dates are rejected too. A ParseException is only logged, and the block is accepted
            // without the comparison.
            long startTimeL = 0;
            long endTimeL = 0;
            try {
                //日期字符串转为时间戳
                startTimeL = DateUtils.parseMillis(startTime, "yyyy-MM-dd");
                endTimeL = DateUtils.parseMillis(endTime, "yyyy-MM-dd");
                if (startTimeL >= endTimeL) {
                    ToastUtils.showToast("就读开始时间不能晚于结束时间");
                    return null;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }


            mList.add(studyDtoListBean);
        }

        return mList;
    }
}
