/*
 * Shows the signed-in staff member's personal record as a stack of read-only sections and offers a
 * way into the edit screen. onCreate binds the views and sets up the title bar. It then checks
 * preferences for a stored draft under the key "information", prompting with a dialog when one
 * exists, and requests the record for the session user's pid. On success the response is kept in
 * data, and loadView inflates each section layout into linearLayout and fills it through one
 * helper per section. The edit button and the TOCHANGEBASE event both open
 * UserInformationChangeBaseActivity with a bundle holding an "object" model and an "isLoad" flag
 * that tells whether the model came from the server or from the stored draft.
 */
package uni.UNIA9C3C07.activity.mine.personalInformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pojo.mine.StaffInfoModel;
import com.tencent.qcloud.tuikit.tuisearch.R;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;
import cyretec.utils.ImageLoader.ImageLoadConfig;
import cyretec.utils.ImageLoader.ImageLoader;

import lib.common.ui.core.listener.TitleBarActionListener;

import app.util2.DateUtils;
import app.util2.ToastUtils;
import app.util2.RsaUtils;
import app.util2.ValidationUtils;
import app.util2.PrefsUtils;

import java.io.File;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.UNIA9C3C07.activity.live.ShowImageActivity;
import uni.UNIA9C3C07.adapter.mine.information.SocailPhotoInfoAdapter;

import app.session.UserSession;
import app.dialog2.ChoiceDialog;

/**
 * Activity that keeps the fetched model in data so the title-bar edit action can hand it on. The
 * two view fields are filled by ButterKnife in onCreate and are null before that binding.
 */
public class UserInformationActivity extends BaseActivity {
    @BindView(R.id.llTitleBar)
    public TitleBar2ButtonsView llTitleBar;
    @BindView(R.id.linearLayout)
    public LinearLayout linearLayout;
    /**
     * Body of the last successful response, assigned only in showSuccessPage. It stays null until
     * the request succeeds, and it is the model the edit button passes when no draft is stored.
     */
    public StaffInfoModel data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_information);
        // Binding must come before initView, which touches llTitleBar. getSaveData runs before
        // loadData, so the draft prompt can appear while the request is still in flight.
        ButterKnife.bind(this);
        initView();
        getSaveData();
        loadData();
    }

    private void loadData() {
        // The loading indicator shown here is hidden in both callbacks, so it does not stay up
        // after either a response or an error.
        _uiObject.showLoading();
        Map<String, Object> params = new HashMap<>();
        // The only request parameter is the pid of the user held by UserSession. getUser() is
        // dereferenced directly, so a session user must exist when this screen opens.
        params.put("pid", UserSession.getInstance().getUser().getPid());
        ApiWrapper.getStaffInfo(this, params).subscribe(new BaseSubscriber<StaffInfoModel>() {
            @Override
            public void onSuccess(BaseModel<StaffInfoModel> baseModel) {
                _uiObject.hideLoading();
                // The indicator is hidden before rendering, so the sections appear without the
                // overlay covering them.
                showSuccessPage(baseModel);
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<StaffInfoModel> cachedBean) {
                _uiObject.hideLoading();
                // On failure nothing is drawn: the server message is toasted, linearLayout stays
                // empty and data stays null.
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Stores the body and renders it. loadView reads from baseModel rather than from the field,
     * but both refer to the same response.
     */
    private void showSuccessPage(BaseModel<StaffInfoModel> baseModel) {
        data = baseModel.getData();
        loadView(baseModel);
    }

    /**
     * Sets the title from a string resource and shows a right-hand text action at size 14 in a
     * fixed colour. The left button simply finishes the activity.
     */
    private void initView() {
        llTitleBar.setCenterText(getString(com.tencent.live.R.string.home_fragment_mine_tv_grxx));
        llTitleBar.setRightTextSize(14);
        llTitleBar.setRightTextColor(ContextCompat.getColor(this, com.tencent.live.R.color.color_0279FF));
        llTitleBar.setRightTextVisibility(View.VISIBLE);
        llTitleBar.setRightText("修改");
        llTitleBar.setAction(new TitleBarActionListener() {

            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                // A stored draft takes priority. When preferences hold a StaffInfoModel under
                // "information", that draft is sent with isLoad false. Otherwise the server model
                // in data is sent with isLoad true.
                if (PrefsUtils.getStaff(UserInformationActivity.this, "information") != null) {
                    StaffInfoModel infomation = PrefsUtils.getStaff(UserInformationActivity.this, "information");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("object", infomation);
                    bundle.putBoolean("isLoad", false);
                    UserInformationChangeBaseActivity.start(UserInformationActivity.this, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("object", data);
                    bundle.putBoolean("isLoad", true);
                    UserInformationChangeBaseActivity.start(UserInformationActivity.this, bundle);
                }
            }
        });
    }

    /**
     * Sections are appended in a fixed order: base, social insurance, attendance photo, education,
     * work, family, contact. That order is the top-to-bottom order on screen. Each layout is
     * inflated with attachToRoot false so it takes linearLayout's layout params, and is then added
     * explicitly. The getters are chained without null checks, so the response is expected to
     * carry every section object and list.
     */
    private void loadView(BaseModel<StaffInfoModel> baseModel) {
        View inflate_base = LayoutInflater.from(this).inflate(R.layout.information_base, linearLayout, false);
        linearLayout.addView(inflate_base);
        findViewIdBase(inflate_base, baseModel.getData().getStaffBaseDto());
        View inflate_socail = LayoutInflater.from(this).inflate(R.layout.information_socail, linearLayout, false);
        linearLayout.addView(inflate_socail);
        findViewIdSocail(inflate_socail, baseModel.getData().getPartnerStaffInformationDto());
        View inflate_attendance = LayoutInflater.from(this).inflate(R.layout.information_attendance, linearLayout, false);
        linearLayout.addView(inflate_attendance);
        findViewIdAttendance(inflate_attendance, baseModel.getData().getStaffBaseDto().getWorkImgUrl());
        View inflate_education = LayoutInflater.from(this).inflate(R.layout.information_education, linearLayout, false);
        linearLayout.addView(inflate_education);
        findViewIdEdu(inflate_education, baseModel.getData().getEducationDto(), baseModel.getData().getStudyDtoList());
        View inflate_work = LayoutInflater.from(this).inflate(R.layout.information_work, linearLayout, false);
        linearLayout.addView(inflate_work);
        findVIewIdWork(inflate_work, baseModel.getData().getWorkDtoList());
        View inflate_family = LayoutInflater.from(this).inflate(R.layout.information_family, linearLayout, false);
        linearLayout.addView(inflate_family);
        findVIewIdFamily(inflate_family, baseModel.getData().getFamilyDtoList());
        View inflate_contact = LayoutInflater.from(this).inflate(R.layout.information_contact, linearLayout, false);
        linearLayout.addView(inflate_contact);
        findViewIdContact(inflate_contact, baseModel.getData().getContactDto());
    }

    /**
     * Fills the social insurance section: start time, paid duration, and a horizontal strip of
     * photos driven by the DTO's path list.
     */
    private void findViewIdSocail(View inflate_socail, StaffInfoModel.PartnerStaffInformationDtoBean staffBaseDto) {
        TextView tv_socailStart = inflate_socail.findViewById(R.id.tv_socailStart);
        TextView tv_socailPayTime = inflate_socail.findViewById(R.id.tv_socailPayTime);
        RecyclerView imageRecycler = inflate_socail.findViewById(R.id.imageRecycler);
        // The start time is set only when non-empty, so an empty value keeps the layout's own
        // text.
        if (!TextUtils.isEmpty(staffBaseDto.getSocialPayStartTime())) {
            tv_socailStart.setText(staffBaseDto.getSocialPayStartTime());
        }
        // Year and month are joined with their unit characters. For example, year 3 and month 6
        // give "3年6月".
        tv_socailPayTime.setText(staffBaseDto.getSocialPayYear() + "年" + staffBaseDto.getSocialPayMonth() + "月");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UserInformationActivity.this);
        // The horizontal orientation makes the photos scroll sideways in a single row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        imageRecycler.setLayoutManager(linearLayoutManager);
        SocailPhotoInfoAdapter socailPhotoInfoAdapter = new SocailPhotoInfoAdapter(R.layout.imageview2, staffBaseDto.getPath());
        imageRecycler.setAdapter(socailPhotoInfoAdapter);
        // A tap opens the full-size viewer with the path at the tapped position. The index lines
        // up with the adapter because both use the same staffBaseDto.getPath() list.
        socailPhotoInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到查看大图界面
                ShowImageActivity.show(UserInformationActivity.this, staffBaseDto.getPath().get(position).getPath());
            }
        });
    }

    /**
     * Shows the attendance photo, or a placeholder, and a link that opens the full image.
     */
    private void findViewIdAttendance(View inflate_attendance, String url) {
        ImageView ivAttendance = inflate_attendance.findViewById(R.id.ivAttendance);
        TextView tvLookAttendance = inflate_attendance.findViewById(R.id.tvLookAttendance);
        // The listener checks the URL itself as well, so a tap does nothing when there is no
        // image.
        tvLookAttendance.setOnClickListener(v -> {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            ShowImageActivity.show(mContext, url);
        });
        // A null or empty URL shows the placeholder drawable and hides the view link entirely.
        if (TextUtils.isEmpty(url)) {
            ivAttendance.setImageResource(R.drawable.imgshut);
            tvLookAttendance.setVisibility(View.GONE);
        } else {
            tvLookAttendance.setVisibility(View.VISIBLE);
            ImageLoadConfig imageLoadConfig = ImageLoader.getImageLoadConfig(R.drawable.imgshut, 1);
            // The source is chosen by prefix. A value starting with "http" is loaded as a remote
            // URL, and anything else is treated as a local file path wrapped in a File.
            if (url.startsWith("http")) {
                ImageLoader.load(ivAttendance, url, 4, imageLoadConfig);
            } else {
                ImageLoader.load(ivAttendance, new File(url), 4, imageLoadConfig);
            }
        }
    }

    /**
     * Contact section: the four fields are copied straight from the DTO with no mapping or null
     * check.
     */
    private void findViewIdContact(View inflate_contact, StaffInfoModel.ContactDtoBean contactDto) {
        TextView tv_content_name_contact = inflate_contact.findViewById(R.id.tv_content_name_contact);
        TextView tv_content_relation = inflate_contact.findViewById(R.id.tv_content_relation);
        TextView tv_content_phone_contact = inflate_contact.findViewById(R.id.tv_content_phone_contact);
        TextView tv_content_workUnit_contact = inflate_contact.findViewById(R.id.tv_content_workUnit_contact);
        tv_content_name_contact.setText(contactDto.getName());
        tv_content_relation.setText(contactDto.getRelation());
        tv_content_phone_contact.setText(contactDto.getPhone());
        tv_content_workUnit_contact.setText(contactDto.getWorkUnit());
    }

    /**
     * Family section: one row per member is inflated into linearlayout_family, and each row's
     * views are looked up inside that row.
     */
    private void findVIewIdFamily(View inflate_family, List<StaffInfoModel.FamilyDtoListBean> familyDtoList) {
        LinearLayout linearlayout_family = inflate_family.findViewById(R.id.linearlayout_family);
        // An empty list still adds one blank row, so the section shows the row's default labels
        // instead of nothing.
        if (familyDtoList.size() > 0) {
            for (int i = 0; i < familyDtoList.size(); i++) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.information_buttom_family_content, linearlayout_family, false);
                linearlayout_family.addView(inflate);
                TextView tv_content_name = inflate.findViewById(R.id.tv_content_name);
                TextView tv_content_relation = inflate.findViewById(R.id.tv_content_relation);
                TextView tv_content_phone = inflate.findViewById(R.id.tv_content_phone);
                TextView tv_content_workUnit = inflate.findViewById(R.id.tv_content_workUnit);
                // Null fields are skipped, leaving whatever text the row layout defines.
                if (familyDtoList.get(i).getFamilyWorkUnit() != null) {
                    tv_content_workUnit.setText(familyDtoList.get(i).getFamilyWorkUnit());
                }
                if (familyDtoList.get(i).getFamilyName() != null) {
                    tv_content_name.setText(familyDtoList.get(i).getFamilyName());
                }
                if (familyDtoList.get(i).getFamilyRelation() != null) {
                    // Relation codes "1", "2" and "3" map to parent, child and spouse labels. Any
                    // other non-null code clears the field, while a null code leaves the layout
                    // text untouched.
                    switch (familyDtoList.get(i).getFamilyRelation()) {
                        case "1":
                            tv_content_relation.setText("父母");
                            break;
                        case "2":
                            tv_content_relation.setText("子女");
                            break;
                        case "3":
                            tv_content_relation.setText("配偶");
                            break;
                        default:
                            tv_content_relation.setText("");
                            break;
                    }
                }
                if (familyDtoList.get(i).getFamilyPhone() != null) {
                    tv_content_phone.setText(familyDtoList.get(i).getFamilyPhone());
                }
            }
        } else {
            View inflate = LayoutInflater.from(this).inflate(R.layout.information_buttom_family_content, linearlayout_family, false);
            linearlayout_family.addView(inflate);
        }
    }


    /**
     * Work history follows the family pattern: one row per entry, or one blank row when the list
     * is empty. Here the values are set directly, with no null checks.
     */
    private void findVIewIdWork(View inflate_work, List<StaffInfoModel.WorkDtoListBean> workDtoList) {
        LinearLayout linearlayout_work = inflate_work.findViewById(R.id.linearlayout_work);
        if (workDtoList.size() > 0) {
            for (int i = 0; i < workDtoList.size(); i++) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.information_buttom_work_content, linearlayout_work, false);
                linearlayout_work.addView(inflate);
                TextView tv_content_workUnit = inflate.findViewById(R.id.tv_content_workUnit);
                TextView tv_content_startTime_work = inflate.findViewById(R.id.tv_content_startTime_work);
                TextView tv_content_endTime = inflate.findViewById(R.id.tv_content_endTime);
                TextView tv_content_position = inflate.findViewById(R.id.tv_content_position);
                TextView tv_content_mainwork = inflate.findViewById(R.id.tv_content_mainwork);

                tv_content_workUnit.setText(workDtoList.get(i).getWorkUnit());
                tv_content_startTime_work.setText(workDtoList.get(i).getStartTime());
                tv_content_endTime.setText(workDtoList.get(i).getEndTime());
                tv_content_position.setText(workDtoList.get(i).getPosition());
                tv_content_mainwork.setText(workDtoList.get(i).getMainWork());
            }
        } else {
            View inflate = LayoutInflater.from(this).inflate(R.layout.information_buttom_work_content, linearlayout_work, false);
            linearlayout_work.addView(inflate);
        }
    }

    /**
     * Education: study rows are built the same way, and then the section's single-valued fields
     * are filled from educationDto.
     */
    private void findViewIdEdu(View inflate_education, StaffInfoModel.EducationDtoBean educationDto, List<StaffInfoModel.StudyDtoListBean> studyDtoList) {
        LinearLayout linearlayout_edu = inflate_education.findViewById(R.id.linearlayout_edu);
        if (studyDtoList.size() > 0) {
            for (int i = 0; i < studyDtoList.size(); i++) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.information_buttom_education_content, linearlayout_edu, false);
                linearlayout_edu.addView(inflate);
                TextView tv_content_schoolName = inflate.findViewById(R.id.tv_content_schoolName);
                TextView tv_content_startTime = inflate.findViewById(R.id.tv_content_startTime);
                TextView tv_content_endTime = inflate.findViewById(R.id.tv_content_endTime);
                TextView tv_content_major = inflate.findViewById(R.id.tv_content_major);
                TextView tv_content_education = inflate.findViewById(R.id.tv_content_education);//学历

                tv_content_schoolName.setText(studyDtoList.get(i).getSchoolName());
                tv_content_education.setText(studyDtoList.get(i).getEducation());
                tv_content_startTime.setText(studyDtoList.get(i).getStartTime());
                tv_content_endTime.setText(studyDtoList.get(i).getEndTime());
                tv_content_major.setText(studyDtoList.get(i).getMajor());
            }
        } else {
            View inflate = LayoutInflater.from(this).inflate(R.layout.information_buttom_education_content, linearlayout_edu, false);
            linearlayout_edu.addView(inflate);
        }

        // These views belong to the section layout itself rather than to any row, so they are
        // looked up on inflate_education.
        TextView tv_content_language = inflate_education.findViewById(R.id.tv_content_language);
        TextView tv_content_language_leavel = inflate_education.findViewById(R.id.tv_content_language_leavel);
        TextView tv_content_companyLevel = inflate_education.findViewById(R.id.tv_content_companyLevel);
        TextView tv_content_qualification = inflate_education.findViewById(R.id.tv_content_qualification);
        TextView tv_content_trainingRecord = inflate_education.findViewById(R.id.tv_content_trainingRecord);

        tv_content_language.setText(educationDto.getLanguage());
        tv_content_language_leavel.setText(educationDto.getLanguageId());
        tv_content_companyLevel.setText(educationDto.getCompanyLevel());
        String qualification = educationDto.getQualification();
        // Qualification and training record are made visible only when non-empty. Otherwise they
        // keep the visibility the layout gives them.
        if (!TextUtils.isEmpty(qualification)) {
            tv_content_qualification.setVisibility(View.VISIBLE);
            tv_content_qualification.setText(qualification);
        }
        String trainingRecord = educationDto.getTrainingRecord();
        if (!TextUtils.isEmpty(trainingRecord)) {
            tv_content_trainingRecord.setVisibility(View.VISIBLE);
            tv_content_trainingRecord.setText(trainingRecord);
        }
    }

    /**
     * Base section: looks up every view first, then fills each one with either the raw DTO value
     * or a label mapped from a code.
     */
    private void findViewIdBase(View inflate_base, StaffInfoModel.StaffBaseDtoBean staffBaseDto) {
        TextView tv_name = inflate_base.findViewById(R.id.tv_name);
        TextView tv_sex = inflate_base.findViewById(R.id.tv_sex);
        TextView tv_dateBirth = inflate_base.findViewById(R.id.tv_dateBirth);
        TextView tv_politicsStatus = inflate_base.findViewById(R.id.tv_politicsStatus);
        TextView tv_role = inflate_base.findViewById(R.id.tv_role);
        TextView tv_informationIntegrity = inflate_base.findViewById(R.id.tv_informationIntegrity);

        TextView tv_idCard = inflate_base.findViewById(R.id.tv_idCard);
        TextView tv_responsibility = inflate_base.findViewById(R.id.tv_responsibility);
        TextView tv_idType = inflate_base.findViewById(R.id.tv_idType);
        TextView tv_phone = inflate_base.findViewById(R.id.tv_phone);
        TextView tv_address = inflate_base.findViewById(R.id.tv_address);
        TextView tv_nativePlace = inflate_base.findViewById(R.id.tv_nativePlace);
        TextView tv_residenceAddress = inflate_base.findViewById(R.id.tv_residenceAddress);
        TextView tv_company = inflate_base.findViewById(R.id.tv_company);
        TextView tv_entryTime = inflate_base.findViewById(R.id.tv_entryTime);
        TextView tv_positionPay = inflate_base.findViewById(R.id.tv_positionPay);
        TextView tv_end = inflate_base.findViewById(R.id.tv_end);
        TextView tv_time = inflate_base.findViewById(R.id.tv_time);
        TextView tv_positionPost = inflate_base.findViewById(R.id.tv_positionPost);

        TextView tv_bankOpen = inflate_base.findViewById(R.id.tv_bankOpen);
        TextView tv_salaryCard = inflate_base.findViewById(R.id.tv_salaryCard);

        TextView tv_idFlag = inflate_base.findViewById(R.id.tv_idFlag);
        TextView tv_idCardStart = inflate_base.findViewById(R.id.tv_idCardStart);
        TextView tv_idCardEnd = inflate_base.findViewById(R.id.tv_idCardEnd);

        TextView tv_age = inflate_base.findViewById(R.id.tv_age);
        TextView tv_email = inflate_base.findViewById(R.id.tv_email);
        TextView tv_householdCategory = inflate_base.findViewById(R.id.tv_householdCategory);
        TextView tv_contractStartTime = inflate_base.findViewById(R.id.tv_contractStartTime);
        TextView tv_contractEndTime = inflate_base.findViewById(R.id.tv_contractEndTime);
        TextView tv_payFormalTime = inflate_base.findViewById(R.id.tv_payFormalTime);

        // Age is derived from the birth-date string by DateUtils.getAge. A ParseException is
        // caught and logged, leaving tv_age unchanged while the rest of the section still fills.
        try {
            tv_age.setText(DateUtils.getAge(staffBaseDto.getDateBirth()) + "");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tv_bankOpen.setText(staffBaseDto.getBankOpen());
        tv_salaryCard.setText(staffBaseDto.getSalaryCard());

        tv_idCardStart.setText(staffBaseDto.getIdStartTime());
        tv_idCardEnd.setText(staffBaseDto.getIdEndTime());
        // The flag reads 是 only when the end-time text is exactly "长期有效". A null value or any date
        // gives 否.
        if (staffBaseDto.getIdEndTime() != null && staffBaseDto.getIdEndTime().equals("长期有效")) {
            tv_idFlag.setText("是");
        } else {
            tv_idFlag.setText("否");
        }
        tv_email.setText(staffBaseDto.getEmail());

        // Household category codes "1" to "4" map to local or non-local, urban or agricultural
        // labels. There is no default, so an unknown code or null leaves the layout text.
        if (staffBaseDto.getHouseholdCategory() != null) {
            switch (staffBaseDto.getHouseholdCategory()) {
                case "1":
                    tv_householdCategory.setText("本市城镇");
                    break;
                case "2":
                    tv_householdCategory.setText("本市农业");
                    break;
                case "3":
                    tv_householdCategory.setText("外阜城镇");
                    break;
                case "4":
                    tv_householdCategory.setText("外阜农业");
                    break;
            }
        }
        tv_contractStartTime.setText(staffBaseDto.getContractStartTime());
        tv_contractEndTime.setText(staffBaseDto.getContractEndTime());
        tv_payFormalTime.setText(staffBaseDto.getPayFormalTime());

        tv_name.setText(staffBaseDto.getInformationName());
        // getSex returns an int: 1 gives 男, 2 gives 女, and any other value such as 0 leaves the
        // field as the layout set it.
        int sex = staffBaseDto.getSex();
        if (1 == sex) {
            tv_sex.setText("男");
        } else if (2 == sex) {
            tv_sex.setText("女");
        }
        tv_dateBirth.setText(staffBaseDto.getDateBirth());
        // Politics status is an Integer, so it is null-checked before the switch unboxes it. Codes
        // 0 to 2 are mapped, and anything else leaves the view unchanged.
        if (staffBaseDto.getPoliticsStatus() != null) {
            switch (staffBaseDto.getPoliticsStatus()) {
                case 0:
                    tv_politicsStatus.setText("群众");
                    break;
                case 1:
                    tv_politicsStatus.setText("团员");
                    break;
                case 2:
                    tv_politicsStatus.setText("党员");
                    break;
            }
        }

        // Marriage is a string code: "0" gives 已婚, "1" gives 未婚, and other values are ignored.
        String role = staffBaseDto.getMarriage();
        if (staffBaseDto.getMarriage() != null) {
            switch (role) {
                case "0":
                    tv_role.setText("已婚");
                    break;
                case "1":
                    tv_role.setText("未婚");
                    break;
            }
        }

        // ID type codes 0 to 2 pick one of three string resources. Null or any other code leaves
        // the view untouched.
        if (staffBaseDto.getIdType() != null) {
            switch (staffBaseDto.getIdType()) {
                case 0:
                    tv_idType.setText(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_zjlx_0);
                    break;
                case 1:
                    tv_idType.setText(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_zjlx_1);
                    break;
                case 2:
                    tv_idType.setText(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_zjlx_2);
                    break;
            }
        }
        String nationality = staffBaseDto.getNationality();
        // The view looked up as tv_informationIntegrity receives the nationality value.
        tv_informationIntegrity.setText(nationality);

        String idCard = RsaUtils.encrypt(staffBaseDto.getIdCard(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB");
        tv_idCard.setText(ValidationUtils.maskIdNumber(idCard));
        String phone = RsaUtils.encrypt(staffBaseDto.getContactWay(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB");
        tv_phone.setText(ValidationUtils.maskPhoneNumber(phone));
        String address = RsaUtils.encrypt(staffBaseDto.getAddress(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB");
        tv_address.setText(ValidationUtils.maskSensitiveText(address));
        String nativePlace = staffBaseDto.getNativePlace();
        tv_nativePlace.setText(nativePlace);
        String residenceAddress = RsaUtils.encrypt(staffBaseDto.getResidenceAddress(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB");
        tv_residenceAddress.setText(ValidationUtils.maskSensitiveText(residenceAddress));

        // The remaining employment fields are copied unchanged. Note that tv_end receives the
        // probation end time and tv_time receives the formal (regularisation) time.
        String company = staffBaseDto.getCompany();
        tv_company.setText(company);
        String entryTime = staffBaseDto.getEntryTime();
        tv_entryTime.setText(entryTime);
        String probationEndTime = staffBaseDto.getProbationEndTime();
        tv_end.setText(probationEndTime);
        String formalTime = staffBaseDto.getFormalTime();
        tv_time.setText(formalTime);
        String positionPost = staffBaseDto.getPositionPost();
        tv_positionPost.setText(positionPost);
        String positionPay = staffBaseDto.getPositionPay();
        tv_positionPay.setText(positionPay);
        // Responsibility becomes visible only when it has text.
        if (!TextUtils.isEmpty(staffBaseDto.getResponsibility())) {
            tv_responsibility.setVisibility(View.VISIBLE);
            tv_responsibility.setText(staffBaseDto.getResponsibility());
        }
    }

    /**
     * Static launcher with no extras. The record is fetched later by the session pid, not passed
     * in.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, UserInformationActivity.class);
        mContext.startActivity(intent);
    }

    //查询是否有保留的信息
    public void getSaveData() {
        // Reads the same preference key as the edit button and the TOCHANGEBASE handler. Only the
        // presence of a draft matters here.
        StaffInfoModel infomation = PrefsUtils.getStaff(this, "information");
        if (infomation != null) {
            //使用dialog提示
            initDialog();
        }
    }

    public void initDialog() {
        // The dialog is created with the tag "keep", and its icon and texts are set after
        // showDialog is called.
        ChoiceDialog dialog = new ChoiceDialog(this, "keep", R.style.ChoiceDialogStyle);
        dialog.showDialog();
        dialog.setIconResource(R.drawable.dialog_icon);
        dialog.setTitleText(com.tencent.live.R.string.dialog_keep_title);
        dialog.setLeftText(com.tencent.live.R.string.cancle);
        dialog.setRightText(com.tencent.live.R.string.sure_keep);
    }

    /**
     * Runs on the main thread because it starts an activity. Only the string "TOCHANGEBASE" is
     * handled, and any other event string is ignored. The draft is read at event time and sent
     * with isLoad false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        switch (event) {
            case "TOCHANGEBASE":
                Bundle bundle = new Bundle();
                StaffInfoModel infromation = PrefsUtils.getStaff(UserInformationActivity.this, "information");
                bundle.putSerializable("object", infromation);
                bundle.putBoolean("isLoad", false);
                UserInformationChangeBaseActivity.start(UserInformationActivity.this, bundle);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered guard ensures unregister is only called for a subscriber that is
        // actually registered with the default bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
