/*
 * Edits the education part of a staff profile: shared fields such as language and qualification,
 * plus study rows inflated into linearlayoutEducation, which the add button caps at two. A
 * StaffInfoModel and a parameter map arrive in the launch bundle; showPage fills the screen from
 * the model, and getEducationList reads every field back into both, validating each row.
 * viewHolders must stay in the same order as the rows in linearlayoutEducation, and
 * currentPosition tracks the row count, which is also the index and id given to the next row.
 * Leaving through the title bar or back key posts the rebuilt model on EventBus when validation
 * passes, while tvImport also checks date order and then opens UserInformationChangeWorkActivity
 * with the updated bundle.
 */
package uni.UNIA9C3C07.activity.mine.personalInformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pojo.mine.StaffInfoModel;
import com.tencent.qcloud.tuikit.tuisearch.R;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import lib.common.ui.core.listener.TitleBarActionListener;

import app.util2.ClickThrottle;
import app.util2.DateUtils;
import app.util2.EditTextUtils;
import app.util2.PrefsUtils;
import app.util2.ToastUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.UNIA9C3C07.ui.view.EditTextWithScrollView;

import ui.picker.DateTimePicker;

public class UserInformationChangeEducationActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "UserInformationChangeEd";
    /**
     * Bound with findOptionalViewAsType by the binding class below, so it is null if the layout
     * lacks this id.
     */
    @BindView(R.id.llTitleBar)
    public TitleBar2ButtonsView llTitleBar;

    /**
     * One holder per study row, kept in the same order as the children of linearlayoutEducation,
     * because getEducationList looks holders up by child index.
     */
    public List<EducationViewHolder> viewHolders;

    @BindView(R.id.tvImport)
    public TextView tvImport;
    @BindView(R.id.addEduLinear)
    public LinearLayout addEduLinear;
    @BindView(R.id.linearlayout_education)
    public LinearLayout linearlayoutEducation;

    /**
     * Last row inflated; the listeners in getViewInstance capture their own row through the
     * parameter, not through this field.
     */
    public View childView;
    /**
     * Read from the "object" extra and replaced whenever Event(StaffInfoModel) receives a posted
     * model.
     */
    public StaffInfoModel staffInfoModel;
    /**
     * Read from the "param" extra; getEducationList writes the shared fields and "studyDtoList"
     * into it before forwarding it to the next screen.
     */
    public Map<String, Object> param;
    /**
     * Row views kept in step with viewHolders: both are added in getViewInstance and removed
     * together by a row's delete button.
     */
    public List<View> childViews;

    @BindView(R.id.et_content_language)
    public EditText etContentLanguage;
    @BindView(R.id.et_content_language_id)
    public EditText etContentLanguageId;
    @BindView(R.id.et_content_company_level)
    public EditText etContentCompanyLevel;
    @BindView(R.id.et_content_qualification)
    public EditTextWithScrollView etContentQualification;
    @BindView(R.id.et_content_training_record)
    public EditTextWithScrollView etContentTrainingRecord;
    /**
     * Number of study rows shown, also used as the insert index and view id of the next row; the
     * delete button decrements it.
     */
    public int currentPosition = 0;

    /**
     * setContentView must run before ButterKnife.bind so the bound views exist, and initView must
     * follow bind because it dereferences them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_information_change_education);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Registration is undone in onDestroy; until then both Event methods receive posts on the
        // main thread.
        EventBus.getDefault().register(this);
        llTitleBar.setCenterText(getString(com.tencent.live.R.string.home_fragment_mine_tv_grxx));
        // The right button does nothing; the left button behaves exactly like the back key in
        // onKeyDown.
        llTitleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onRightButtonClick() {

            }

            @Override
            public void onLeftButtonClick() {
                // Validates without the date-order check; a null result means a row is incomplete,
                // so nothing is posted, but the screen still closes.
                StaffInfoModel staffInfoModel1 = getEducationList(false);
                if (staffInfoModel1 != null) EventBus.getDefault().post(staffInfoModel1);
                finish();
            }
        });

        Intent intent = getIntent();
        childViews = new ArrayList<>();
        viewHolders = new ArrayList<>();
        // Example: with one row, currentPosition is 1, so a row with id 1 is added at index 1,
        // currentPosition becomes 2 and the button is hidden; further clicks do nothing.
        addEduLinear.setOnClickListener(view -> {
            if (currentPosition <= 1) {
                childView = LayoutInflater.from(this).inflate(R.layout.view_social_education, linearlayoutEducation, false);
                childView.setId(currentPosition);
                // Inserting at currentPosition, which equals the current child count, appends the
                // row at the end, keeping layout order and viewHolders order aligned.
                linearlayoutEducation.addView(childView, currentPosition);
                // Must come after addView, because getViewInstance counts the children to decide
                // whether delete buttons are shown.
                getViewInstance(childView);
                currentPosition++;
                if (currentPosition > 1) {
                    addEduLinear.setVisibility(View.GONE);
                }
            }

        });

        // Both extras are required: showPage and getEducationList use the model and the map
        // without null checks.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            staffInfoModel = (StaffInfoModel) bundle.getSerializable("object");
            param = (Map<String, Object>) bundle.getSerializable("param");
            showPage();
        }
    }

    /**
     * Copies the shared education fields into their inputs and builds one row per stored study
     * entry.
     */
    private void showPage() {
        List<StaffInfoModel.StudyDtoListBean> studyDtoList = staffInfoModel.getStudyDtoList();
        StaffInfoModel.EducationDtoBean educationDtoBean = staffInfoModel.getEducationDto();

        EditTextUtils.init(etContentLanguage);
        EditTextUtils.init(etContentLanguageId);
        EditTextUtils.init(etContentCompanyLevel);
        EditTextUtils.init(etContentQualification);
        EditTextUtils.init(etContentTrainingRecord);

        // Each shared field is set and drawn bold only when non-empty; an empty value leaves
        // whatever the layout shows.
        String language = educationDtoBean.getLanguage();
        if (!TextUtils.isEmpty(language)) {
            etContentLanguage.setText(language);
            etContentLanguage.getPaint().setFakeBoldText(true);
        }
        String languageId = educationDtoBean.getLanguageId();
        if (!TextUtils.isEmpty(languageId)) {
            etContentLanguageId.setText(languageId);
            etContentLanguageId.getPaint().setFakeBoldText(true);
        }
        String companyLevel = educationDtoBean.getCompanyLevel();
        if (!TextUtils.isEmpty(companyLevel)) {
            etContentCompanyLevel.setText(companyLevel);
            etContentCompanyLevel.getPaint().setFakeBoldText(true);
        }
        String qualification = educationDtoBean.getQualification();
        if (!TextUtils.isEmpty(qualification)) {
            etContentQualification.setText(qualification);
            etContentQualification.getPaint().setFakeBoldText(true);
        }
        String trainingRecord = educationDtoBean.getTrainingRecord();
        if (!TextUtils.isEmpty(trainingRecord)) {
            etContentTrainingRecord.setText(trainingRecord);
            etContentTrainingRecord.getPaint().setFakeBoldText(true);
        }


        // Exactly two stored entries hide the add button, matching the two-row cap in the add
        // listener.
        if (studyDtoList.size() > 0) {
            if (studyDtoList.size() == 2) {
                addEduLinear.setVisibility(View.GONE);
            }
            for (int i = 0; i < studyDtoList.size(); i++) {
                childView = LayoutInflater.from(this).inflate(R.layout.view_social_education, linearlayoutEducation, false);
                // The row's id and insert index both equal currentPosition, so entries appear in
                // list order.
                childView.setId(currentPosition);
                linearlayoutEducation.addView(childView, currentPosition);
                EducationViewHolder viewHolder = getViewInstance(childView);
                initEduView(studyDtoList.get(i), viewHolder);
                currentPosition++;
            }
        } else {
            // With no stored entries one blank row is added, so the screen always starts with at
            // least one row.
            childView = LayoutInflater.from(this).inflate(R.layout.view_social_education, linearlayoutEducation, false);
            childView.setId(currentPosition);
            linearlayoutEducation.addView(childView, currentPosition);
            getViewInstance(childView);
            currentPosition++;
        }


    }

    /**
     * Fills one row from a stored entry; a null entry leaves the row blank. Time fields are turned
     * black and bold only when set; unset ones keep the layout text, which getEducationList
     * compares against the hint strings.
     */
    private void initEduView(final StaffInfoModel.StudyDtoListBean studyDtoBean, EducationViewHolder viewHolder) {
        if (studyDtoBean != null) {
            String schoolName = studyDtoBean.getSchoolName();
            if (!TextUtils.isEmpty(schoolName)) {
                EducationViewHolder.getSchoolNameView(viewHolder).setText(schoolName);
                EducationViewHolder.getSchoolNameView(viewHolder).getPaint().setFakeBoldText(true);
            }
            String education = studyDtoBean.getEducation();
            if (!TextUtils.isEmpty(education)) {
                EducationViewHolder.getEducationView(viewHolder).setText(education);
                EducationViewHolder.getEducationView(viewHolder).getPaint().setFakeBoldText(true);
            }
            String major = studyDtoBean.getMajor();
            if (!TextUtils.isEmpty(major)) {
                EducationViewHolder.getMajorView(viewHolder).setText(major);
                EducationViewHolder.getMajorView(viewHolder).getPaint().setFakeBoldText(true);
            }
            String startTime = studyDtoBean.getStartTime();
            String endTime = studyDtoBean.getEndTime();
            if (!TextUtils.isEmpty(startTime)) {
                EducationViewHolder.getStartTimeView(viewHolder).setText(startTime);
                EducationViewHolder.getStartTimeView(viewHolder).setTextColor(ContextCompat.getColor(this, com.tencent.live.R.color.color_000000));
                EducationViewHolder.getStartTimeView(viewHolder).getPaint().setFakeBoldText(true);
            }
            if (!TextUtils.isEmpty(endTime)) {
                EducationViewHolder.getEndTimeView(viewHolder).setText(endTime);
                EducationViewHolder.getEndTimeView(viewHolder).setTextColor(ContextCompat.getColor(this, com.tencent.live.R.color.color_000000));
                EducationViewHolder.getEndTimeView(viewHolder).getPaint().setFakeBoldText(true);
            }
        }
    }

    /**
     * The bundle must carry "object" and "param", read in initView; "photo" is passed on to the
     * next screen as well.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, UserInformationChangeEducationActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * ClickThrottle drops rapid repeats; tvImport runs the full validation, including date order,
     * and opens the work screen on success.
     */
    @OnClick({R.id.tvImport})
    public void onViewClicked(View view) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvImport:
                getEducationList(true);
                break;
        }
    }

    /**
     * Copies the five shared inputs into param and into the model's education entry, the same
     * steps that begin getEducationList; the language-id input is stored under the "languageLevel"
     * key in param but through setLanguageId in the model.
     */
    private void getOtherText() {
        String languageLevel = etContentLanguageId.getText().toString().trim();
        String language = etContentLanguage.getText().toString().trim();

        String trainingRecord = etContentTrainingRecord.getText().toString().trim();
        String companyLevel = etContentCompanyLevel.getText().toString().trim();
        String qualification = etContentQualification.getText().toString().trim();

        param.put("language", language);
        param.put("languageLevel", languageLevel);
        param.put("companyLevel", companyLevel);
        param.put("qualification", qualification);
        param.put("trainingRecord", trainingRecord);

        StaffInfoModel.EducationDtoBean educationDtoBean = staffInfoModel.getEducationDto();
        educationDtoBean.setLanguage(language);
        educationDtoBean.setCompanyLevel(companyLevel);
        educationDtoBean.setLanguageId(languageLevel);
        educationDtoBean.setQualification(qualification);
        educationDtoBean.setTrainingRecord(trainingRecord);
    }

    /**
     * Collects one row's views into a new holder, wires its date pickers and delete button, and
     * records holder and view in the parallel lists.
     */
    private EducationViewHolder getViewInstance(final View childView) {

        final EducationViewHolder educationViewHolder = new EducationViewHolder();
        // Counted after the caller has already added childView, so 1 means this is the first row
        // and 2 the second.
        int childCount = linearlayoutEducation.getChildCount();
        EducationViewHolder.setViewId(educationViewHolder, childView.getId());
        EducationViewHolder.setSchoolNameView(educationViewHolder, (EditText) childView.findViewById(R.id.et_content_ok_name));
        EducationViewHolder.setMajorView(educationViewHolder, (EditText) childView.findViewById(R.id.et_content_zy));
        EducationViewHolder.setEducationView(educationViewHolder, (EditText) childView.findViewById(R.id.et_content_xl));
        EducationViewHolder.setStartTimeRow(educationViewHolder, (RelativeLayout) childView.findViewById(R.id.rl_dataStart));
        EducationViewHolder.setEndTimeRow(educationViewHolder, (RelativeLayout) childView.findViewById(R.id.rl_dataEnd));
        EducationViewHolder.setStartTimeView(educationViewHolder, (TextView) childView.findViewById(R.id.tv_user_information_change_child_education_jd_ks_time));
        EducationViewHolder.setEndTimeView(educationViewHolder, (TextView) childView.findViewById(R.id.tv_user_information_change_child_education_jd_js_time));
        EducationViewHolder.setDeleteButton(educationViewHolder, (ImageView) childView.findViewById(R.id.iv_iconDelete));

        EditTextUtils.init(EducationViewHolder.getSchoolNameView(educationViewHolder));
        EditTextUtils.init(EducationViewHolder.getMajorView(educationViewHolder));
        EditTextUtils.init(EducationViewHolder.getEducationView(educationViewHolder));

        // Each row opens a DateTimePicker bound to its own start or end TextView; the listeners
        // capture this row's holder, so rows don't affect each other.
        EducationViewHolder.getStartTimeRow(educationViewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DateTimePicker(UserInformationChangeEducationActivity.this, EducationViewHolder.getStartTimeView(educationViewHolder));
            }
        });
        EducationViewHolder.getEndTimeRow(educationViewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DateTimePicker(UserInformationChangeEducationActivity.this, EducationViewHolder.getEndTimeView(educationViewHolder));
            }
        });
        // Example with two rows: deleting the first reads childCount 2, removes that row and its
        // holder, drops currentPosition to 1, and updateView(1) hides the delete button of the
        // remaining holder, now at index 0.
        EducationViewHolder.getDeleteButton(educationViewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After any delete at most one row remains, so another can always be added.
                addEduLinear.setVisibility(View.VISIBLE);
                int childCount = linearlayoutEducation.getChildCount();
                if (childCount > 1) {
                    linearlayoutEducation.removeView(childView);
                    viewHolders.remove(educationViewHolder);
                    childViews.remove(childView);
                    currentPosition--;
                    // childCount was read before removal; a value of 2 means one row is left, and
                    // hiding its delete button keeps the list from becoming empty.
                    if (childCount == 2) {
                        updateView(1);
                    }
                }
            }
        });
        // Appended after the row was appended to the layout, so index i here matches child i of
        // linearlayoutEducation.
        viewHolders.add(educationViewHolder);
        childViews.add(childView);
        // A second row shows its own delete button and, through updateView(0), the first row's as
        // well.
        if (childCount > 1) {
            EducationViewHolder.getDeleteButton(educationViewHolder).setVisibility(View.VISIBLE);
            updateView(0);
        } else {
            EducationViewHolder.getDeleteButton(educationViewHolder).setVisibility(View.GONE);
        }
        return educationViewHolder;
    }


    /**
     * Writes the shared fields into param and the model, then rebuilds the study list from the
     * rows. Returns null if any row lacks a required field; otherwise returns the model, even when
     * the date-order check fails. With hintNotFinish true, date order is checked and, on success,
     * the work screen is opened.
     */
    public StaffInfoModel getEducationList(boolean hintNotFinish) {
        boolean isCheck = true;

        String languageLevel = etContentLanguageId.getText().toString().trim();
        String language = etContentLanguage.getText().toString().trim();

        String trainingRecord = etContentTrainingRecord.getText().toString().trim();
        String companyLevel = etContentCompanyLevel.getText().toString().trim();
        String qualification = etContentQualification.getText().toString().trim();

        // These writes happen before the rows are validated, so they stay in param and the model
        // even when null is returned.
        param.put("language", language);
        param.put("languageLevel", languageLevel);
        param.put("companyLevel", companyLevel);
        param.put("qualification", qualification);
        param.put("trainingRecord", trainingRecord);

        StaffInfoModel.EducationDtoBean educationDtoBean = staffInfoModel.getEducationDto();
        educationDtoBean.setLanguage(language);
        educationDtoBean.setCompanyLevel(companyLevel);
        educationDtoBean.setLanguageId(languageLevel);
        educationDtoBean.setQualification(qualification);
        educationDtoBean.setTrainingRecord(trainingRecord);


        List<StaffInfoModel.StudyDtoListBean> mList = new ArrayList<>();
        // Reads holders by layout child index, which relies on viewHolders matching the row order.
        for (int i = 0; i < linearlayoutEducation.getChildCount(); i++) {
            final EducationViewHolder educationViewHolder = viewHolders.get(i);
            StaffInfoModel.StudyDtoListBean studyDtoListBean = new StaffInfoModel.StudyDtoListBean();
            studyDtoListBean.setSchoolName(EducationViewHolder.getSchoolNameView(educationViewHolder).getText().toString());
            studyDtoListBean.setEducation(EducationViewHolder.getEducationView(educationViewHolder).getText().toString());
            studyDtoListBean.setMajor(EducationViewHolder.getMajorView(educationViewHolder).getText().toString());
            String startTime = EducationViewHolder.getStartTimeView(educationViewHolder).getText().toString().trim();//yyyy-MM-dd
            //验证
            if (EducationViewHolder.getSchoolNameView(educationViewHolder).getText().toString().trim().isEmpty()) {
                ToastUtils.show(com.tencent.live.R.string.activity_personal_information_audit_jyjl_byyx_hint);
                return null;
            }
            // A time view still showing its hint string means no date was picked.
            if (EducationViewHolder.getStartTimeView(educationViewHolder).getText().toString().trim().equals(getString(com.tencent.live.R.string.activity_personal_information_audit_jyjl_jdkssj_hint))) {
                ToastUtils.show(com.tencent.live.R.string.activity_personal_information_audit_jyjl_jdkssj_hint);
                return null;
            }
            if (EducationViewHolder.getEndTimeView(educationViewHolder).getText().toString().trim().equals(getString(com.tencent.live.R.string.activity_personal_information_audit_jyjl_jdjssj_hint))) {
                ToastUtils.show(com.tencent.live.R.string.activity_personal_information_audit_jyjl_jdjssj_hint);
                return null;
            }
            if (EducationViewHolder.getMajorView(educationViewHolder).getText().toString().trim().isEmpty()) {
                ToastUtils.show(com.tencent.live.R.string.activity_personal_information_audit_jyjl_zy_hint);
                return null;
            }
            if (EducationViewHolder.getEducationView(educationViewHolder).getText().toString().trim().isEmpty()) {
                ToastUtils.show(com.tencent.live.R.string.activity_personal_information_audit_jyjl_xl_hint);
                return null;
            }
            if (getString(com.tencent.live.R.string.activity_personal_information_audit_jyjl_jdkssj_hint).equals(startTime)) {
                studyDtoListBean.setStartTime("");
            } else {
                studyDtoListBean.setStartTime(startTime);
            }
            String endTime = EducationViewHolder.getEndTimeView(educationViewHolder).getText().toString().trim();
            if (getString(com.tencent.live.R.string.activity_personal_information_audit_jyjl_jdjssj_hint).equals(endTime)) {
                studyDtoListBean.setEndTime("");
            } else {
                studyDtoListBean.setEndTime(endTime);//yyyy-MM-dd
            }
            // Example: start 2016-09-01 and end 2016-09-01 give equal millis and are rejected
            // because of >=. On rejection the row is not added and the break skips later rows; a
            // ParseException is only printed and the row is still added.
            try {
                long aStartTime = DateUtils.parseMillis(startTime, "yyyy-MM-dd");
                long aEndTime = DateUtils.parseMillis(endTime, "yyyy-MM-dd");
                if (hintNotFinish && aStartTime >= aEndTime) {
                    ToastUtils.show("就读开始时间不能晚于结束时间");
                    isCheck = false;
                    break;
                } else {
                    // isCheck is set again for each row, but the break stops the loop at the first
                    // failure, so a false value is never overwritten.
                    isCheck = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            mList.add(studyDtoListBean);
        }

        // The new list replaces the old one in both param and the model, even when the loop
        // stopped early.
        param.put("studyDtoList", mList);
        staffInfoModel.setStudyDtoList(mList);
        // The next screen receives the updated model and param, plus the "photo" list passed
        // through unchanged from this screen's intent.
        if (hintNotFinish && isCheck) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("object", staffInfoModel);
            bundle.putSerializable("param", (Serializable) param);
            bundle.putStringArrayList("photo", getIntent().getStringArrayListExtra("photo"));
            UserInformationChangeWorkActivity.start(UserInformationChangeEducationActivity.this, bundle);
        }
        return staffInfoModel;
    }


    /**
     * Required by View.OnClickListener; clicks here are handled by onViewClicked and the listeners
     * set in initView and getViewInstance.
     */
    @Override
    public void onClick(View v) {
    }


    /**
     * Always acts on the first holder: position 0 shows its delete button, any other value hides
     * it. viewHolders must not be empty.
     */
    public void updateView(int position) {
        EducationViewHolder educationViewHolder = viewHolders.get(0);
        if (position == 0) {
            EducationViewHolder.getDeleteButton(educationViewHolder).setVisibility(View.VISIBLE);
        } else {
            EducationViewHolder.getDeleteButton(educationViewHolder).setVisibility(View.GONE);
        }
    }

    /*订阅者处理消息的方法
     * @param event 事件
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String event) {
        // "SAVEDATA" saves whatever getEducationList(false) returns under the "information" key,
        // including null when a row fails validation; "LOADDATA" reads from the same key.
        switch (event) {
            case "SAVEDATA":
                StaffInfoModel staffInfoModel = getEducationList(false);
                PrefsUtils.saveStaff(this, "information", staffInfoModel);
                break;
            case "LOADDATA":
                PrefsUtils.getStaff(this, "information");
                break;
        }
    }

    /*订阅者处理消息的方法
     * @param staffInfoModel 事件
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(StaffInfoModel staffInfoModel) {
        // Only the reference changes; the inputs are not refreshed, and the next getEducationList
        // writes into this new model.
        this.staffInfoModel = staffInfoModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from being called on a subscriber that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the title bar's left button; returning true stops the default back handling,
        // since finish is called here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            StaffInfoModel staffInfoModel1 = getEducationList(false);
            if (staffInfoModel1 != null) EventBus.getDefault().post(staffInfoModel1);
            finish();
            return true;//拦截事件传递
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 点击EditText控件外部的时候隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN, isShouldHideInput decides from the focused view and the touch whether
        // the soft keyboard is hidden, then the event is dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first; if it does not consume them, onTouchEvent runs and
        // false is returned whatever it returns.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        onTouchEvent(ev);
        return false;
    }

    /**
     * Holds the views of one study row, filled in by getViewInstance. Fields are accessed through
     * static get/set pairs that take the holder as an argument, and each setter returns the value
     * it stored. viewId is the id the row got when it was created.
     */
    public class EducationViewHolder {
        public int viewId;
        public EditText schoolNameView;
        public EditText majorView;
        public EditText educationView;
        public TextView startTimeView;
        public TextView endTimeView;
        public RelativeLayout startTimeRow;
        public RelativeLayout endTimeRow;
        public ImageView deleteButton;

        public EducationViewHolder() {
            super();
        }

        public static int setViewId(EducationViewHolder educationViewHolder, int id) {
            educationViewHolder.viewId = id;
            return id;
        }

        public static EditText getSchoolNameView(EducationViewHolder educationViewHolder) {
            return educationViewHolder.schoolNameView;
        }

        public static EditText setSchoolNameView(EducationViewHolder educationViewHolder, EditText schoolNameView) {
            educationViewHolder.schoolNameView = schoolNameView;
            return schoolNameView;
        }

        public static ImageView setDeleteButton(EducationViewHolder educationViewHolder, ImageView deleteButton) {
            educationViewHolder.deleteButton = deleteButton;
            return deleteButton;
        }

        public static RelativeLayout setStartTimeRow(EducationViewHolder educationViewHolder, RelativeLayout startTimeRow) {
            educationViewHolder.startTimeRow = startTimeRow;
            return startTimeRow;
        }

        public static TextView setStartTimeView(EducationViewHolder educationViewHolder, TextView startTimeView) {
            educationViewHolder.startTimeView = startTimeView;
            return startTimeView;
        }

        public static EditText getEducationView(EducationViewHolder educationViewHolder) {
            return educationViewHolder.educationView;
        }

        public static EditText setEducationView(EducationViewHolder educationViewHolder, EditText educationView) {
            educationViewHolder.educationView = educationView;
            return educationView;
        }

        public static RelativeLayout setEndTimeRow(EducationViewHolder educationViewHolder, RelativeLayout endTimeRow) {
            educationViewHolder.endTimeRow = endTimeRow;
            return endTimeRow;
        }

        public static TextView setEndTimeView(EducationViewHolder educationViewHolder, TextView endTimeView) {
            educationViewHolder.endTimeView = endTimeView;
            return endTimeView;
        }

        public static EditText getMajorView(EducationViewHolder educationViewHolder) {
            return educationViewHolder.majorView;
        }

        public static EditText setMajorView(EducationViewHolder educationViewHolder, EditText majorView) {
            educationViewHolder.majorView = majorView;
            return majorView;
        }

        public static TextView getStartTimeView(EducationViewHolder educationViewHolder) {
            return educationViewHolder.startTimeView;
        }

        public static TextView getEndTimeView(EducationViewHolder educationViewHolder) {
            return educationViewHolder.endTimeView;
        }

        public static RelativeLayout getStartTimeRow(EducationViewHolder educationViewHolder) {
            return educationViewHolder.startTimeRow;
        }

        public static RelativeLayout getEndTimeRow(EducationViewHolder educationViewHolder) {
            return educationViewHolder.endTimeRow;
        }

        public static ImageView getDeleteButton(EducationViewHolder educationViewHolder) {
            return educationViewHolder.deleteButton;
        }
    }

}
