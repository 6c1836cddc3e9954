/*
 * Lets a staff member edit their work history, family members and emergency contact, then resubmit
 * the whole staff record as a multipart form. The activity receives a StaffInfoModel and a request
 * parameter map through intent extras. It inflates one row per work or family entry and keeps
 * lists of rows and holders in the same order as the container children. On submit, getText checks
 * the contact fields, then getFamilyList copies every row back into the model and the map, splits
 * the intent's photo list into remote and local paths, uploads the local ones and sends the form
 * through importData. Leaving through the title bar or the back key posts the edited model on
 * EventBus instead of submitting.
 */
package uni.UNIA9C3C07.activity.mine.personalInformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

import com.google.gson.Gson;
import com.pojo.NullModel;
import com.pojo.mine.SelectOneBean;
import com.pojo.mine.StaffInfoModel;
import com.tencent.qcloud.tuikit.tuisearch.R;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import lib.common.ui.core.listener.TitleBarActionListener;

import app.util2.EditTextUtils;
import app.util2.DateUtils;
import app.util2.ToastUtils;
import app.util2.ClickThrottle;
import app.util2.ValidationUtils;
import app.util2.PrefsUtils;
import app.callback.ResultCallback;
import app.upload.CosUploadManager;
import app.session.UserSession;
import app.dialog2.ToastHelper;
import ui.picker.DateTimePicker;
import ui.picker.ProvincePicker;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import uni.UNIA9C3C07.activity.HomeActivity;
import uni.UNIA9C3C07.fragment.homepage.HomeMineFragment;
import uni.UNIA9C3C07.iface.CallBackListener;

/**
 * Holds up to three work rows and four family rows. currentPosition and currentPositionFamily
 * count the rows, and each count is also the insertion index and view id of the next row.
 */
public class UserInformationChangeWorkActivity extends BaseActivity {
    @BindView(R.id.llTitleBar)
    public TitleBar2ButtonsView llTitleBar;
    /**
     * 添加教育经历
     */
    public TextView addEduTvTitle;
    /**
     * 教育经历容器布局
     */
    @BindView(R.id.linearlayoutEducation)
    public LinearLayout linearlayoutEducation;
    /**
     * 添加教育经历容器布局
     */
    public LinearLayout addEduLinear;
    /**
     * The most recently inflated work row. It is reassigned on every add, so it only refers to a
     * specific row right after inflation.
     */
    public View childView;
    /**
     * Number of work rows shown, and also the index and id given to the next row. The add button
     * hides once this exceeds 2, which caps the list at three rows.
     */
    public int currentPosition = 0;
    /**
     * Inflated work rows, in the same order as viewHolders. Entries are added and removed together
     * with their holders.
     */
    public List<View> childViews;
    /**
     * 紧急联系人姓名
     */
    @BindView(R.id.etContentEmergencyName)
    public EditText etContentEmergencyName;
    /**
     * 紧急联系人与员工的关系
     */
    @BindView(R.id.etContentRelation)
    public EditText etContentRelation;
    /**
     * 紧急联系人所在单位
     */
    @BindView(R.id.etContentEmergencyWorkUnit)
    public EditText etContentEmergencyWorkUnit;
    /**
     * 紧急联系人联系方式
     */
    @BindView(R.id.etContentEmergencyPhone)
    public EditText etContentEmergencyPhone;
    /**
     * 完成
     */
    @BindView(R.id.tvImport)
    public TextView tvImport;
    /**
     * Holders for the work rows. getFamilyList reads holder i for child i of
     * linearlayoutEducation, so this list must stay in step with the container's children.
     */
    public List<WorkViewHolder> viewHolders;
    /**
     * 上个界面返回的信息
     */
    public StaffInfoModel staffInfoModel;

    /**
     * Views of one work row. id is the view id given at inflation, which is the row count at that
     * moment; ids are not renumbered after a delete.
     */
    public class WorkViewHolder {
        public int id;
        public EditText workUnit;
        public EditText position;
        public EditText mainWork;
        public RelativeLayout startTimeLayout;
        public RelativeLayout endTimeLayout;
        public TextView startTime;
        public TextView endTime;
        public ImageView deleteIcon;
    }

    /**
     * 添加亲属关系的容器布局
     */
    @BindView(R.id.linearlayoutFamily)
    public LinearLayout linearlayoutFamily;
    /**
     * Add button of the family include. It has the same view id as the work add button, so it is
     * looked up inside included_family only.
     */
    public LinearLayout addEduLinearFamily;
    public View childViewFamily;
    public List<View> childViewsFamily;
    /**
     * Family row count and next insertion index. The add button hides once this exceeds 3, which
     * caps the list at four rows.
     */
    public int currentPositionFamily = 0;
    /**
     * Family holders, indexed like the children of linearlayoutFamily; getFamilyList pairs them by
     * position.
     */
    public List<FamilyViewHolder> viewHoldersFamily;

    /**
     * Views of one family row. relationText shows a label chosen from the picker, and
     * getFamilyList maps that label back to a numeric code.
     */
    public class FamilyViewHolder {
        public int id;
        public EditText name;
        public TextView relationText;
        public RelativeLayout relationLayout;
        public EditText phone;
        public EditText workUnit;
        public ImageView deleteIcon;
    }

    /**
     * 家庭成员
     */
    @BindView(R.id.included_family)
    public LinearLayout included_family;
    /**
     * 工作经历
     */
    @BindView(R.id.included_work)
    public LinearLayout included_work;
    public TextView addEduTvTitleFamily;
    /**
     * 上次的请求参数
     */
    public Map<String, Object> param;
    @BindView(R.id.linearFirst)
    public LinearLayout linearFirst;
    /**
     * Photo entries that contain no "http" and are not the "add" entry. They must be uploaded
     * before submitting; the list is recreated on each submit.
     */
    public List<String> localPaths = null;
    /**
     * Photo entries containing "http". They are sent as they are, appended to fileString after any
     * uploaded results.
     */
    public List<String> httpPaths = null;
    /**
     * Form for the current submit. It is kept in a field so the asynchronous upload callback can
     * append fileString to it before sending.
     */
    public MultipartBody.Builder builder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_information_change_work);
        ButterKnife.bind(this);
        // initView reads the bound views, so it must run after ButterKnife.bind.
        initView();
    }

    /**
     * Sets the submit label, finds the add buttons, wires their listeners, then reads the extras
     * and fills the page. The four lists are created before showPage runs because showPage
     * inflates rows that append to them.
     */
    private void initView() {
        // A staffVerify value of 3 or 5 selects the alternative submit label.
        if (HomeMineFragment.staffVerify == 3 || HomeMineFragment.staffVerify == 5) {
            tvImport.setText(getString(com.tencent.live.R.string.activity_personal_information_audit_first_btn_text_again));
        } else {
            tvImport.setText(getString(com.tencent.live.R.string.activity_personal_information_audit_first_btn_text));
        }
        /**=========================================添加教育经历布局初始化==========================================**/
        addEduTvTitle = included_work.findViewById(R.id.addEduTvTitle);
        // Both includes reuse the same layout ids, so each lookup is scoped to its own include
        // rather than the activity.
        addEduLinear = included_work.findViewById(R.id.addEduLinear);
        /**=========================================添加家庭关系布局初始化==========================================**/
        addEduTvTitleFamily = included_family.findViewById(R.id.addEduTvTitle);
        addEduLinearFamily = included_family.findViewById(R.id.addEduLinear);
        addEduTvTitle.setText(com.tencent.live.R.string.activity_personal_information_audit_gxjl_tjgzjl_msg);
        addEduTvTitleFamily.setText("添加家庭成员");
        llTitleBar.setCenterText(getString(com.tencent.live.R.string.home_fragment_mine_tv_grxx));
        llTitleBar.setAction(new TitleBarActionListener() {

            @Override
            public void onLeftButtonClick() {
                // getFamilyList(false) only copies the rows into the model, with no date check and
                // no network call, so the left button hands the edited state back without
                // submitting.
                EventBus.getDefault().post(getFamilyList(false));
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });

        //设置输入框输入规则
        EditTextUtils.setupInputFilter(etContentEmergencyName);
        EditTextUtils.setupInputFilter(etContentEmergencyPhone);
        EditTextUtils.setupInputFilter(etContentEmergencyWorkUnit);
        EditTextUtils.setupInputFilter(etContentRelation);
        // These lists must exist before any row is inflated, since getViewInstance and
        // getViewInstanceFamily append to them.
        childViews = new ArrayList<>();
        childViewsFamily = new ArrayList<>();
        viewHolders = new ArrayList<>();
        viewHoldersFamily = new ArrayList<>();
        //添加工作经历
        addEduLinear.setOnClickListener(v -> {
            // Adding is allowed while at most three rows exist. For example, at currentPosition 2
            // the third row goes in at index 2, the count becomes 3, and the add button hides.
            if (currentPosition <= 2) {
                childView = LayoutInflater.from(this).inflate(R.layout.item_work_info_edit, linearlayoutEducation, false);
                childView.setId(currentPosition);
                // The row is inserted at index currentPosition, which is the end, so container
                // order matches the order of the holder list.
                linearlayoutEducation.addView(childView, currentPosition);
                getViewInstance(childView);
                currentPosition++;
                if (currentPosition > 2) {
                    addEduLinear.setVisibility(View.GONE);
                }
            }

        });
        //添加亲属关系
        addEduLinearFamily.setOnClickListener(v -> {

            // Same scheme as the work rows, with a limit of four. At currentPositionFamily 3 the
            // fourth row is added and the count of 4 hides the button.
            if (currentPositionFamily <= 3) {
                childViewFamily = LayoutInflater.from(this).inflate(R.layout.item_family_info_edit, linearlayoutFamily, false);
                childViewFamily.setId(currentPositionFamily);
                linearlayoutFamily.addView(childViewFamily, currentPositionFamily);
                getViewInstanceFamily(childViewFamily);
                currentPositionFamily++;
                if (currentPositionFamily > 3) {

                    addEduLinearFamily.setVisibility(View.GONE);
                }
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // The extras must hold "object" and "param". showPage dereferences staffInfoModel and
            // its contact DTO directly, and getText later writes into param.
            staffInfoModel = (StaffInfoModel) extras.getSerializable("object");
            param = (Map<String, Object>) extras.getSerializable("param");
            showPage();
        }
    }

    //进入页面初始化显示
    private void showPage() {
        // Contact fields are filled only with non-empty values, so the layout hints stay visible
        // for missing ones.
        StaffInfoModel.ContactDtoBean contactDto = staffInfoModel.getContactDto();
        List<StaffInfoModel.WorkDtoListBean> workDtoList = staffInfoModel.getWorkDtoList();
        List<StaffInfoModel.FamilyDtoListBean> familyDtoList = staffInfoModel.getFamilyDtoList();
        String name = contactDto.getName();
        String phone = contactDto.getPhone();
        String relation = contactDto.getRelation();
        String workUnit = contactDto.getWorkUnit();
        if (!TextUtils.isEmpty(name)) {
            etContentEmergencyName.setText(name);
        }
        if (!TextUtils.isEmpty(phone)) {
            etContentEmergencyPhone.setText(phone);
        }
        if (!TextUtils.isEmpty(relation)) {
            etContentRelation.setText(relation);
        }
        if (!TextUtils.isEmpty(workUnit)) {
            etContentEmergencyWorkUnit.setText(workUnit);
        }
        // Adds one row per saved work entry, or a single blank row when there are none, so the
        // container always starts with at least one child. The add button hides when exactly three
        // entries arrive.
        if (workDtoList.size() > 0) {
            if (workDtoList.size() == 3) {
                addEduLinear.setVisibility(View.GONE);
            }
            for (int i = 0; i < workDtoList.size(); i++) {
                childView = LayoutInflater.from(this).inflate(R.layout.item_work_info_edit, linearlayoutEducation, false);
                childView.setId(currentPosition);
                linearlayoutEducation.addView(childView, currentPosition);
                WorkViewHolder vh = getViewInstance(childView);
                initEduView(workDtoList.get(i), vh);
                currentPosition++;
            }
        } else {
            childView = LayoutInflater.from(this).inflate(R.layout.item_work_info_edit, linearlayoutEducation, false);
            childView.setId(currentPosition);
            linearlayoutEducation.addView(childView, currentPosition);
            getViewInstance(childView);
            currentPosition++;
        }
        // The family list is null-checked before use. With four entries the add button hides;
        // otherwise rows are built the same way, with one blank row when the list is empty or
        // null.
        if (familyDtoList != null && familyDtoList.size() > 0) {
            for (int i = 0; i < familyDtoList.size(); i++) {
                if (familyDtoList.size() == 4) {
                    addEduLinearFamily.setVisibility(View.GONE);
                }
                childViewFamily = LayoutInflater.from(this).inflate(R.layout.item_family_info_edit, linearlayoutFamily, false);
                childViewFamily.setId(currentPositionFamily);
                linearlayoutFamily.addView(childViewFamily, currentPositionFamily);
                FamilyViewHolder vh = getViewInstanceFamily(childViewFamily);
                initFamilyView(familyDtoList.get(i), vh);
                currentPositionFamily++;
            }
        } else {
            childViewFamily = LayoutInflater.from(this).inflate(R.layout.item_family_info_edit, linearlayoutFamily, false);
            childViewFamily.setId(currentPositionFamily);
            linearlayoutFamily.addView(childViewFamily, currentPositionFamily);
            getViewInstanceFamily(childViewFamily);
            currentPositionFamily++;
        }
    }

    //初始化工作经历
    private void initEduView(StaffInfoModel.WorkDtoListBean workDtoListBean, WorkViewHolder vh) {
        // Only non-empty values overwrite the row, and filled values are drawn bold. An untouched
        // time label keeps its layout hint, which getFamilyList recognises and turns back into an
        // empty time.
        if (workDtoListBean != null) {
            String schoolName = workDtoListBean.getWorkUnit();
            if (!TextUtils.isEmpty(schoolName)) {
                vh.workUnit.setText(schoolName);//--单位
                vh.workUnit.getPaint().setFakeBoldText(true);//加粗
            }
            String education = workDtoListBean.getMainWork();
            if (!TextUtils.isEmpty(education)) {
                vh.mainWork.setText(education);//--主要工作
                vh.mainWork.getPaint().setFakeBoldText(true);//加粗
            }
            String major = workDtoListBean.getPosition();
            if (!TextUtils.isEmpty(major)) {
                vh.position.setText(major);//--职位
                vh.position.getPaint().setFakeBoldText(true);//加粗
            }
            String startTime = workDtoListBean.getStartTime();
            String endTime = workDtoListBean.getEndTime();
            if (!TextUtils.isEmpty(startTime)) {
                vh.startTime.setText(startTime);//--入职时间
                vh.startTime.setTextColor(ContextCompat.getColor(this, com.tencent.live.R.color.color_000000));
                vh.startTime.getPaint().setFakeBoldText(true);//加粗

            }
            if (!TextUtils.isEmpty(endTime)) {
                vh.endTime.setText(endTime);//--离职时间
                vh.endTime.setTextColor(ContextCompat.getColor(this, com.tencent.live.R.color.color_000000));
                vh.endTime.getPaint().setFakeBoldText(true);//加粗
            }
        }
    }

    //初始化家庭经历
    private void initFamilyView(StaffInfoModel.FamilyDtoListBean familyDtoListBean, FamilyViewHolder vh) {

        if (familyDtoListBean != null) {
            String familyName = familyDtoListBean.getFamilyName();
            if (!TextUtils.isEmpty(familyName)) {
                vh.name.setText(familyName);
                vh.name.getPaint().setFakeBoldText(true);//加粗
            }
            String familyRelation = familyDtoListBean.getFamilyRelation();
            if (!TextUtils.isEmpty(familyRelation)) {
                String relation = "";
                // Maps the stored code to its picker label: "1" gives 父母, "2" gives 子女, "3" gives
                // 配偶. Any other non-empty code leaves the label empty but still styled as filled.
                switch (familyRelation) {
                    case "1":
                        relation = "父母";
                        break;
                    case "2":
                        relation = "子女";
                        break;
                    case "3":
                        relation = "配偶";
                        break;
                }
//- 关系（1：父母，2：子女，3：配偶）
                vh.relationText.setText(relation);//家庭关系
                vh.relationText.getPaint().setFakeBoldText(true);//加粗
                vh.relationText.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_000000));

            } else {
                // This placeholder must match the text getFamilyList compares against when it
                // sends an empty relation.
                vh.relationText.setText("请选择家庭成员关系");
                vh.relationText.getPaint().setFakeBoldText(false);
                vh.relationText.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_999999));

            }
            String familyPhone = familyDtoListBean.getFamilyPhone();
            if (!TextUtils.isEmpty(familyPhone)) {
                vh.phone.setText(familyPhone);//手机号码
                vh.phone.getPaint().setFakeBoldText(true);//加粗
            }
            String familyWorkUnit = familyDtoListBean.getFamilyWorkUnit();
            if (!TextUtils.isEmpty(familyWorkUnit)) {
                vh.workUnit.setText(familyWorkUnit);
                vh.workUnit.getPaint().setFakeBoldText(true);//加粗
            }
        }
    }

    /**
     * The bundle should carry "object" and "param". Submitting also reads a "photo" string list
     * from the same intent.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, UserInformationChangeWorkActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @OnClick({R.id.linearlayoutEducation, R.id.tvImport})
    public void onViewClicked(View view) {
        // Clicks on the education container fall through without action. Only the submit button
        // does anything, and ClickThrottle drops rapid repeat taps so one tap starts one submit.
        switch (view.getId()) {
            case R.id.linearlayoutEducation:

                break;
            case R.id.tvImport:
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                getText();
                break;
        }
    }

    /**
     * Binds a newly added work row, wires its date pickers and delete button, registers the
     * holder, and sets delete-icon visibility. childCount is read after the row is already in the
     * container, so it includes the new row.
     */
    private WorkViewHolder getViewInstance(View childView) {
        WorkViewHolder vh = new WorkViewHolder();
        final int childCount = linearlayoutEducation.getChildCount();
        vh.id = childView.getId();
        vh.workUnit = childView.findViewById(R.id.et_content_station);//工作单位 单位名称
        vh.position = childView.findViewById(R.id.position);
        vh.mainWork = childView.findViewById(R.id.mainWork);
        vh.startTimeLayout = childView.findViewById(R.id.startTimeLayout);//入职时间
        vh.endTimeLayout = childView.findViewById(R.id.endTimeLayout);//离职时间
        vh.startTime = childView.findViewById(R.id.startTime);
        vh.endTime = childView.findViewById(R.id.endTime);
        vh.deleteIcon = childView.findViewById(R.id.deleteIcon);//删除按钮

        EditTextUtils.setupInputFilter(vh.workUnit);
        EditTextUtils.setupInputFilter(vh.position);
        EditTextUtils.setupInputFilter(vh.mainWork);

        vh.startTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a DateTimePicker tied to this row's start-time label; the listener
                // captures vh, so each row's picker targets its own label.
                new DateTimePicker(UserInformationChangeWorkActivity.this, vh.startTime);
            }
        });
        vh.endTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DateTimePicker(UserInformationChangeWorkActivity.this, vh.endTime);
            }
        });

        vh.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any delete leaves fewer than three rows, so the add button comes back. Removal
                // only happens when more than one row exists, so at least one row always remains.
                // Decrementing currentPosition keeps it equal to the row count, so the next add
                // still appends at the end.
                addEduLinear.setVisibility(View.VISIBLE);
//        各layout的初始childCount为1
                int childCount = linearlayoutEducation.getChildCount();
                if (childCount > 1) {
                    linearlayoutEducation.removeView(childView);
                    viewHolders.remove(vh);
                    childViews.remove(childView);
                    currentPosition--;
                    // With two rows before deletion, one remains, and updateView(1) hides its
                    // delete icon so the last row cannot be removed.
                    if (childCount == 2) {
                        updateView(1);
                    }
                }
            }
        });
        viewHolders.add(vh);
        childViews.add(childView);
//        各layout的初始childCount为1
        if (childCount > 1) {
            vh.deleteIcon.setVisibility(View.VISIBLE);
            updateView(0);
        } else {
            vh.deleteIcon.setVisibility(View.GONE);
        }
        return vh;
    }

    /**
     * Family counterpart of getViewInstance, with the same count and delete-icon rules, plus a
     * relation picker.
     */
    private FamilyViewHolder getViewInstanceFamily(View childViewFamily) {
        FamilyViewHolder vh = new FamilyViewHolder();
        final int childCount = linearlayoutFamily.getChildCount();
        vh.id = childViewFamily.getId();
        vh.name = childViewFamily.findViewById(R.id.userName);//姓名
        vh.relationText = childViewFamily.findViewById(R.id.relationText);
        vh.relationLayout = childViewFamily.findViewById(R.id.relationLayout);
        vh.phone = childViewFamily.findViewById(R.id.phone);
        vh.workUnit = childViewFamily.findViewById(R.id.et_content_family_unit);//工作单位
        vh.deleteIcon = childViewFamily.findViewById(R.id.deleteIcon);//删除按钮
        EditTextUtils.setupInputFilter(vh.name);
        EditTextUtils.setupInputFilter(vh.phone);
        EditTextUtils.setupInputFilter(vh.workUnit);

        vh.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addEduLinearFamily.setVisibility(View.VISIBLE);
//        各layout的初始childCount为1
                int childCount = linearlayoutFamily.getChildCount();
                // Same rules as the work delete: at least one family row always stays, the count
                // tracks the rows, and going back to one row hides the survivor's icon.
                if (childCount > 1) {
                    linearlayoutFamily.removeView(childViewFamily);
                    viewHoldersFamily.remove(vh);
                    childViewsFamily.remove(childViewFamily);
                    currentPositionFamily--;
                    if (childCount == 2) {
                        updateViewFamily(1);
                    }
                }
            }
        });

        // The picker lists 父母, 配偶, 子女 with ids 1, 3, 2. The callback index selects a title from
        // this list, so index 1 shows 配偶, which getFamilyList later turns into code "3".
        vh.relationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SelectOneBean> selectOneBeans = new ArrayList<>();
                SelectOneBean selectOneBean1 = new SelectOneBean(1, "父母");
                SelectOneBean selectOneBean2 = new SelectOneBean(3, "配偶");
                SelectOneBean selectOneBean3 = new SelectOneBean(2, "子女");
                selectOneBeans.add(selectOneBean1);
                selectOneBeans.add(selectOneBean2);
                selectOneBeans.add(selectOneBean3);
                ProvincePicker.getInstance().showPicker(mContext, selectOneBeans, new CallBackListener<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        vh.relationText.setText(selectOneBeans.get(integer).getTitle());//家庭关系
                        vh.relationText.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_000000));
                        vh.relationText.getPaint().setFakeBoldText(true);//加粗

                    }
                });

            }
        });
        viewHoldersFamily.add(vh);
        childViewsFamily.add(childViewFamily);
//        各layout的初始childCount为1
        if (childCount > 1) {
            vh.deleteIcon.setVisibility(View.VISIBLE);
            updateViewFamily(0);
        } else {
            vh.deleteIcon.setVisibility(View.GONE);
        }
        return vh;
    }

    /**
     * 控制删除按钮的显示隐藏,同样会改变第一个holder
     *
     * @param vis
     */
    public void updateView(int vis) {
        // Only the first holder is changed: vis 0 shows its icon and any other value hides it. At
        // least one holder must exist, or get(0) throws.
        WorkViewHolder holder = viewHolders.get(0);
        if (vis == 0) {
            holder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.deleteIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 控制删除按钮的显示隐藏,同样会改变第一个holder
     *
     * @param vis
     */
    public void updateViewFamily(int vis) {
        FamilyViewHolder holder = viewHoldersFamily.get(0);
        if (vis == 0) {
            holder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.deleteIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 获取输入框内容
     */
    public void getText() {
        // Name, relation and phone are required and are checked in that order; the first missing
        // one is reported and submit stops. The work unit is optional and is stored even when
        // empty. Valid values go into the shared param map before getFamilyList(true) adds the
        // lists and sends.
        String name = etContentEmergencyName.getText().toString().trim();
        String relation = etContentRelation.getText().toString().trim();
        String workUnit = etContentEmergencyWorkUnit.getText().toString().trim();
        String phone = etContentEmergencyPhone.getText().toString();
        param.put("emergencyWorkUnit", workUnit);
        // Stamps the request with the pid of the current session user.
        param.put("pid", UserSession.getInstance().getUser().getPid());

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(getString(com.tencent.live.R.string.activity_personal_information_audit_first_jjlxr_name_hint));
            return;
        } else {
            param.put("emergencyName", name);
        }
        if (TextUtils.isEmpty(relation)) {
            ToastUtils.showToast(getString(com.tencent.live.R.string.activity_personal_information_audit_first_jjlxr_gx_hint));
            return;
        } else {
            param.put("relation", relation);
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(getString(com.tencent.live.R.string.activity_personal_information_audit_first_jjlxr_lxfs_hint));
            return;
        } else {
            // The phone must pass ValidationUtils.isChinaMobile, otherwise a toast is shown and
            // nothing is sent.
            boolean letterDigit = ValidationUtils.isChinaMobile(phone);
            if (!letterDigit) {
                ToastUtils.showToast("请输入正确的手机号码");
                return;
            }
            param.put("emergencyPhone", phone);
        }
        getFamilyList(true);

    }

    /**
     * Copies every row back into staffInfoModel and, when next is true, checks dates and submits.
     * With next false it only collects, which is how the title bar and the back key return the
     * edited model. It always returns staffInfoModel, including on an early date error, when the
     * model's lists are left as they were.
     */
    private StaffInfoModel getFamilyList(boolean next) {
		boolean isCheck=true;

        List<StaffInfoModel.WorkDtoListBean> mList = new ArrayList<>();
        for (int i = 0; i < linearlayoutEducation.getChildCount(); i++) {
            // Holder i is paired with child i, which relies on the holder list and the container
            // staying in the same order.
            WorkViewHolder holder = viewHolders.get(i);
            StaffInfoModel.WorkDtoListBean workDtoListBean = new StaffInfoModel.WorkDtoListBean();
            workDtoListBean.setWorkUnit(holder.workUnit.getText().toString().trim());//工作单位
            String startTime = 
					holder.startTime.getText().toString().trim();//入职时间
            // An untouched label still holds the hint text, which is sent as an empty start time;
            // the end time below is handled the same way.
            if ((getString(com.tencent.live.R.string.activity_personal_information_audit_gxjl_gzkssj_hint)).equals(startTime)) {
                workDtoListBean.setStartTime("");
            } else {
                workDtoListBean.setStartTime(startTime);
            }
            String endTime = 
					holder.endTime.getText().toString().trim();  //离职时间
            if ((getString(com.tencent.live.R.string.activity_personal_information_audit_gxjl_gzjssj_hint)).equals(endTime)) {
                workDtoListBean.setEndTime("");
            } else {
                workDtoListBean.setEndTime(endTime);
           
			}
			// The raw label text is parsed, not the cleared value. If either parse throws, the
			// order check is skipped for that row and the row is still collected.
			try {
                long time = DateUtils.parseMillis(startTime, "yyyy-MM-dd");
                long times = DateUtils.parseMillis(endTime, "yyyy-MM-dd");
                    
				// Only applies when submitting. A start at or after the end stops the whole
				// submit, so equal start and end dates, which give equal millis, also fail.
				if(next&&(time>=times)){
					ToastUtils.showToast("工作开始时间不能晚于结束时间");
					isCheck=false;
					return staffInfoModel;
				}else{
					isCheck=true;
				}
            } catch (ParseException e) {
                e.printStackTrace();
            }
            workDtoListBean.setMainWork(holder.mainWork.getText().toString().trim());  //主要工作
            workDtoListBean.setPosition(holder.position.getText().toString().trim());
            mList.add(workDtoListBean);
        }
        staffInfoModel.setWorkDtoList(mList);

        List<StaffInfoModel.FamilyDtoListBean> mListFamily = new ArrayList<>();
        for (int i = 0; i < linearlayoutFamily.getChildCount(); i++) {
            FamilyViewHolder holder = viewHoldersFamily.get(i);
            StaffInfoModel.FamilyDtoListBean familyDtoListBean = new StaffInfoModel.FamilyDtoListBean();
            familyDtoListBean.setFamilyName(holder.name.getText().toString().trim());//家庭成员姓名
            // Converts the label back to its code: 父母 to "1", 子女 to "2", 配偶 to "3". The
            // placeholder becomes an empty relation.
            if (!holder.relationText.getText().toString().trim().equals("请选择家庭成员关系")) {//家庭关系
                switch (holder.relationText.getText().toString().trim()) {
                    case "父母":
                        familyDtoListBean.setFamilyRelation("1");
                        break;
                    case "子女":
                        familyDtoListBean.setFamilyRelation("2");
                        break;
                    case "配偶":
                        familyDtoListBean.setFamilyRelation("3");
                        break;
                }
            } else {
                familyDtoListBean.setFamilyRelation("");
            }
            familyDtoListBean.setFamilyPhone(holder.phone.getText().toString().trim());
            familyDtoListBean.setFamilyWorkUnit(holder.workUnit.getText().toString().trim());
            mListFamily.add(familyDtoListBean);
        }
        staffInfoModel.setFamilyDtoList(mListFamily);

        // The contact DTO is refreshed from the fields in both modes, so the object posted on back
        // also carries any unsaved contact edits.
        StaffInfoModel.ContactDtoBean contactDto = staffInfoModel.getContactDto();
        contactDto.setName(etContentEmergencyName.getText().toString().trim());
        contactDto.setPhone(etContentEmergencyPhone.getText().toString().trim());
        contactDto.setRelation(etContentRelation.getText().toString().trim());
        contactDto.setWorkUnit(etContentEmergencyWorkUnit.getText().toString().trim());
		// The upload and request happen only when submitting and the date check passed.
		if(next&&isCheck){

        // The loading view shown here is dismissed on upload failure or in the callbacks of
        // importData.
        _uiObject.showLoading();
        localPaths = new ArrayList<>();
        httpPaths = new ArrayList<>();
        param.put("workDtoList", mList);
        param.put("familyDtoList", mListFamily);
        MultipartBody.Builder a = new MultipartBody.Builder();
        a.setType(MultipartBody.FORM);
        builder = a;
        ArrayList<String> photo = getIntent().getStringArrayListExtra("photo");//员工照片收集数据
        // The "req" part carries the whole param map as JSON, which now includes the contact
        // fields and both lists.
        builder.addFormDataPart("req", "aaa", RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(param)));
        // Entries containing "http" count as remote, "add" is skipped, and everything else counts
        // as local. For example, one remote entry, one file path and "add" give one httpPaths item
        // and one localPaths item.
        for (int i = 0; i < photo.size(); i++) {
            if (photo.get(i).contains("http")) {
                httpPaths.add(photo.get(i));
            } else
            if (!photo.get(i).equals("add") && !photo.get(i).contains("http")) {
                localPaths.add(photo.get(i));
            }
        }
        // Local files are uploaded first. fileString then lists the uploaded results followed by
        // the remote paths, each with a trailing comma, so two uploads and one remote path give
        // "u1,u2,r1,".
        if (localPaths.size() > 0) {
            CosUploadManager.getInstance().uploadFilesWithType(this, localPaths, new ResultCallback<List<String>>() {
                @Override
                public void onSuccess(List<String> result) {
                    StringBuffer fileString = new StringBuffer();
                    for (int i = 0; i < result.size(); i++) {
                        fileString.append(result.get(i) + ",");
                    }
                    //一同上传
                    if (httpPaths.size() > 0) {
                        for (int i1 = 0; i1 < httpPaths.size(); i1++) {
                            fileString.append(httpPaths.get(i1) + ",");
                        }
                    }
                    builder.addFormDataPart("fileString", fileString.toString());
                    importData(builder);
                }

                @Override
                public void onFailure(int code, String msg) {
                    // The failure handler switches to the UI thread before touching the toast and
                    // the loading view.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(msg);
                            _uiObject.dismissLoading();
                        }
                    });
                }
            }, 5);
        } else {
            // With no local files, fileString is built from the remote paths alone, and is an
            // empty string when there are none; the part is still added.
            StringBuffer fileString = new StringBuffer();
            if (httpPaths.size() > 0) {
                for (int i1 = 0; i1 < httpPaths.size(); i1++) {
                    fileString.append(httpPaths.get(i1) + ",");
                }
                Log.d("==fileString", fileString.toString());
            }
            builder.addFormDataPart("fileString", fileString.toString());
            importData(builder);
        }


		}
        return staffInfoModel;
    }

    private void loadCos(int httpPictureSize, int localPictureSize) {
    }

    /**
     * Sends the built multipart body through againImportStaff. On success it clears the
     * "information" preference, shows a success toast, opens HomeActivity and finishes. On failure
     * it shows the server message and stays on the page so the user can try again.
     */
    private void importData(MultipartBody.Builder builder) {
		
        ApiWrapper.againImportStaff(this, builder.build())
                .subscribe(new BaseSubscriber<NullModel>() {
                    @Override
                    public void onSuccess(BaseModel<NullModel> baseModel) {
                        _uiObject.dismissLoading();
                        PrefsUtils.removeString(UserInformationChangeWorkActivity.this, "information");
                        ToastHelper builder = ToastHelper.getInstance();
                        builder.setIcon(R.mipmap.success_toast_icon);
                        builder.setText("提交成功");
                        builder.show();
                        HomeActivity.start(UserInformationChangeWorkActivity.this, "1", 1);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable _e, int code, String msg,
                                          BaseModel<NullModel> body) {
                        ToastUtils.showToast(msg);
                        _uiObject.dismissLoading();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back collects without validation and posts the model, like the title bar's left button,
        // then finishes. Returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            StaffInfoModel info = getFamilyList(false);
            EventBus.getDefault().register(this);
            EventBus.getDefault().post(info);
            finish();
            return true; //不执行父类点击事件
        }
        return super.onKeyDown(keyCode, event); //继续执行父类其他点击事件
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration only happens on the back-key path, so this check avoids unregistering an
        // object that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String information) {
    }

    /*
     * 点击edittext之外的地方，收起键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN the keyboard is hidden when isShouldHideInput returns true for the
        // focused view and the event, and then normal dispatch continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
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
}
