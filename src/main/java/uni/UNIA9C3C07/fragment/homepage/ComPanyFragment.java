/*
 * Shows the user's companies and the first-level departments of the chosen one. After login,
 * requestData fetches the company list, shows the first company's name across one or two text
 * views, then loads that company's departments into a list topped by a header view; tapping a
 * department opens a screen with its id and name. A SHOWMORECOOMPANY string on EventBus opens a
 * picker over the same company list, and picking one swaps the shown name, reloads departments and
 * posts UPDATECOMPANY. companyId is set by both paths and feeds the detail screen opened from
 * ll_detail.
 */
package uni.UNIA9C3C07.fragment.homepage;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pojo.mine.ProvinceBean;
import com.pojo.organizationalStructure.DepartmentBean;
import com.pojo.organizationalStructure.MyCompanyListBean;
import com.pojo.organizationalStructure.OrganizationPositionListDto;
import com.tencent.qcloud.tuikit.tuisearch.R;
import com.view.MediumBoldTextView;
import com.za.lib.ui.kit.BaseFragment;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uni.UNIA9C3C07.activity.homeMessage.TestActivity;
import uni.UNIA9C3C07.activity.organizationalStructure.CompanyDetailActivity;
import uni.UNIA9C3C07.adapter.organizationalStructure.DepartmentStaffAdapter;
import uni.UNIA9C3C07.adapter.organizationalStructure.FirstDepartmentAdapter;

import app.session.UserSession;

public class ComPanyFragment extends BaseFragment {
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_company)
    public MediumBoldTextView tvCompany;
    @BindView(R.id.tv_company_1)
    public MediumBoldTextView tvCompany1;
    @BindView(R.id.ll_detail)
    public LinearLayout ll_detail;
    @BindView(R.id.ll_nodata)
    public LinearLayout ll_nodata;
    @BindView(R.id.frameLayout)
    public FrameLayout frameLayout;
    @BindView(R.id.tv_msg)
    public TextView tvMsg;
    @BindView(R.id.iv_msg)
    public ImageView ivMsg;
    /**
     * Backing list handed to the department adapter: it is cleared and refilled in place, never
     * reassigned, so the adapter keeps seeing the same instance.
     */
    public List<DepartmentBean> listDepartment = new ArrayList<>();
    public FirstDepartmentAdapter adapter;
    /**
     * Replaced by each successful company response; the picker builds its options from it, so it
     * stays empty until the first load succeeds.
     */
    public List<MyCompanyListBean.DtoListBean> dtoList = new ArrayList<>();
    public List<OrganizationPositionListDto.DtoListBean> dtoLists = new ArrayList<>();
    /**
     * Picker rows rebuilt from dtoList each time the picker opens, in the same order, so a
     * selected index maps straight back to a company.
     */
    public List<ProvinceBean> options1ItemSex;

    public DepartmentStaffAdapter adapterStaff;
    /**
     * Id of the company now shown, set from the first company on load and from each picker choice;
     * stays 0 until one of those runs.
     */
    public long companyId;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_compony;
    }

    @Override
    public void initView() {
        super.initView();
        // Paired with the unregister in onDestroy; without it the picker-opening event would never
        // reach this fragment.
        EventBus.getDefault().register(this);
        adapter = new FirstDepartmentAdapter(R.layout.item_first, listDepartment);
        View headView = LayoutInflater.from(mContext).inflate(R.layout.item_oranization, null, false);
        // The header is added before the adapter is attached, so it sits above the department
        // rows.
        adapter.addHeaderView(headView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        super.initListener();
        // position is used directly as an index into listDepartment; each tap passes the
        // department id, name and a fixed sendMessage flag to the next screen.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent(getActivity(), TestActivity.class);
            intent.putExtra("departmentId", listDepartment.get(position).getId());
            intent.putExtra("departmentName", listDepartment.get(position).getName());
            intent.putExtra("flag", "sendMessage");
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        super.initData();
        requestData();
    }

    /**
     * 网络请求
     */
    private void requestData() {
        // Nothing is requested when no user is logged in, so the views stay as inflated.
        if (UserSession.getInstance().isLoggedIn()) {

            Map<String, Object> param = new HashMap<>();
            param.put("pid", UserSession.getInstance().getUser().getPid());
            ApiWrapper.getMyCompanyList(getContext(), param).subscribe(new BaseSubscriber<MyCompanyListBean>() {
                @Override
                public void onSuccess(BaseModel<MyCompanyListBean> baseModel) {
                    // The loading indicator is hidden here on success and in onFailure below, so
                    // it is cleared whichever way the request ends.
                    getBaseActivity()._uiObject.hideLoading();
                    if (baseModel.getData() != null) {
                        // A null data body changes nothing; a non-empty company list shows the
                        // list area, an empty one shows the no-data view instead.
                        if (baseModel.getData().getDtoList().size() > 0) {
                            ll_nodata.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            frameLayout.setVisibility(View.VISIBLE);
                            dtoList = baseModel.getData().getDtoList();
                            // The first company in the response becomes the current one.
                            MyCompanyListBean.DtoListBean mDtoListBean = baseModel.getData().getDtoList().get(0);
                            String companyName = mDtoListBean.getName();
                            companyId = mDtoListBean.getId();
                            // Names shorter than 11 characters fit on one line with the detail
                            // arrow at the right; longer ones are split after the tenth character,
                            // e.g. a 15-character name puts characters 0 to 9 in tvCompany and 10
                            // to 14 in tvCompany1, and an 11-character name leaves one character
                            // on the second line.
                            if (companyName.length() < 11) {
                                tvCompany1.setVisibility(View.GONE);
                                tvCompany.setText(companyName);
                                tvCompany.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.img_go_company_detail), null);
                            } else {
                                tvCompany.setText(companyName.substring(0, 10));
                                tvCompany1.setText(companyName.substring(10, companyName.length()));
                                tvCompany1.setVisibility(View.VISIBLE);
                            }
                            // Departments are fetched only after companyId is set, since the
                            // request carries it.
                            getCompanyDepartmentList(companyId);
                        } else {
                            ll_nodata.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                            frameLayout.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable e, int code, String msg, BaseModel<MyCompanyListBean> cache) {
                    // Three codes show the no-data area with their own icon and message; any other
                    // failure only shows the server message as a toast.
                    if (code==1048){
                        ll_nodata.setVisibility(View.VISIBLE);
                        ivMsg.setImageResource(R.drawable.ic_tip);
                        tvMsg.setText("查看公司请先进行实名");
                    }else if (code == 2000){
                        ll_nodata.setVisibility(View.VISIBLE);
                        tvMsg.setText("暂未加入公司");
                        ivMsg.setImageResource(R.mipmap.img_function_feedback_nodata);
                    }else if (code == 2001){
                        ll_nodata.setVisibility(View.VISIBLE);
                        ivMsg.setImageResource(R.drawable.ic_tip);
                        tvMsg.setText("查看公司请先完善信息");
                    }else{
                        ToastUtils.show(msg);
                    }
                    getBaseActivity()._uiObject.hideLoading();
                }
            });
        }

    }

    @OnClick({R.id.ll_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_detail:
                Intent intent = new Intent(getActivity(), CompanyDetailActivity.class);
                // The id is sent as a string, so it reads "0" if no company has loaded yet.
                intent.putExtra("companyId", companyId + "");
                intent.putExtra("flag","msg");
                startActivity(intent);
                break;

        }

    }

    /**
     * @param companyId 获取公司一级部门数据
     */
    private void getCompanyDepartmentList(long companyId) {
        Map<String, Object> params = new HashMap<>();
        params.put("pid", UserSession.getInstance().getUser().getPid());
        params.put("companyId", companyId);
        ApiWrapper.getCompanyDepartmentList(mContext, params).subscribe(new BaseSubscriber<DepartmentBean>() {
            @Override
            public void onSuccess(BaseModel<DepartmentBean> baseModel) {
                // Clearing before addAll replaces the previous company's departments instead of
                // appending to them, while keeping the object the adapter holds.
                listDepartment.clear();
                listDepartment.addAll(baseModel.getData().getDtoList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<DepartmentBean> cache) {
                ToastUtils.show(msg);
            }
        });
    }

    public void showSelectCompany() {
        options1ItemSex = new ArrayList<>();
        for (int i = 0; i < dtoList.size(); i++) {
            // Each company becomes a picker row carrying its id and name; the other two
            // constructor arguments are fixed text.
            options1ItemSex.add(new ProvinceBean(dtoList.get(i).getId(), dtoList.get(i).getName(), "描述部分", "其他数据"));
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Guards the index lookup below when there were no companies to pick from.
                if (options1ItemSex.isEmpty()) {
                    return;
                }
                String pickerText = options1ItemSex.get(options1).getPickerViewText();
                companyId = options1ItemSex.get(options1).getId();
                // Same ten-character split as in requestData, but the long-name branch also clears
                // the arrow drawable from tvCompany.
                if (pickerText.length() < 11) {
                    tvCompany.setText(pickerText);
                    tvCompany1.setVisibility(View.GONE);
                    tvCompany.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.img_go_company_detail), null);
                } else {
                    tvCompany.setText(pickerText.substring(0, 10));
                    tvCompany1.setText(pickerText.substring(10, pickerText.length()));
                    tvCompany1.setVisibility(View.VISIBLE);
                    tvCompany.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                // Departments reload for the picked company; companyId was already updated above,
                // so the detail screen follows the choice.
                getCompanyDepartmentList(options1ItemSex.get(options1).getId());
                // UPDATECOMPANY is posted on select, on cancel and on dismiss, so subscribers hear
                // it whenever the picker closes.
                EventBus.getDefault().post("UPDATECOMPANY");
            }
        });
        builder.setTitleText("");
        builder.addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post("UPDATECOMPANY");
            }
        });
        builder.setOutSideCancelable(true);
        builder.setContentTextSize(20);
        builder.setTextColorCenter(Color.parseColor("#000000"));
        builder.setTextColorOut(Color.parseColor("#999999"));
        builder.setSubCalSize(15);
        OptionsPickerView pvOptions = builder.build();
        // Only one level of options is supplied, so options1 is the index that selects a company.
        pvOptions.setPicker(options1ItemSex);
        pvOptions.show();
        pvOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                EventBus.getDefault().post("UPDATECOMPANY");
            }
        });
    }

    @Subscribe
    public void Event(String name) {
        switch (name) {
            case "UPDATECOMPANYDATA":

                break;
            case "SHOWMORECOOMPANY":
                showSelectCompany();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the superclass teardown so no event reaches the fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
