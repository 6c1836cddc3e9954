/*
 * Shows a company's customer-service contact and lets the user pick a replacement. The contact id
 * and the company id arrive as intent extras. ChangeService loads that contact's profile into the
 * card, or switches to add-style labels when no id is given. The button passes both ids to
 * SelectServicePeopleActivity. A new id can come back through onActivityResult or as a String
 * posted on the default EventBus, and each path reruns ChangeService.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.contactus;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pojo.organizationalStructure.StaffCompanyInfoBean;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import lib.common.ui.core.listener.TitleBarActionListener;

import app.util2.AppSession;
import app.util2.DensityUtil2;
import app.util2.ImageLoader2;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.session.UserSession;

public class ChangeCustomerServiceActivity extends BaseActivity{

    public TitleBar2ButtonsView llTitleBar;
    public ImageView imageView;
    public TextView tvName, tv_text, tvDepartment, tvCorporationName;
    public RelativeLayout rlCustomerService;
    public Button buttonContactWe;
    public LinearLayout llNoData;
    /**
     * Both come from the launching intent. customerService is null when the company has no contact
     * yet, and MessageEvent overwrites it with a newly chosen id.
     */
    public String customerService, companyId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate so that String events posted while this screen lives reach
        // MessageEvent. onDestroy must unregister, or the bus keeps a reference to the finished
        // activity.
        EventBus.getDefault().register(this);

        setContentView(R.layout.activity_customer_service);

        initView();

        initListener();
    }

    private void initView() {
        llTitleBar = findViewById(R.id.llTitleBar);
        imageView = findViewById(R.id.imageView);
        tvName = findViewById(R.id.tvName);
        tv_text = findViewById(R.id.tv_text);
        tvDepartment = findViewById(R.id.tvDepartment);
        tvCorporationName = findViewById(R.id.tvCorporationName);
        rlCustomerService = findViewById(R.id.rlCustomerService);
        buttonContactWe = findViewById(R.id.buttonContactWe);
        llNoData = findViewById(R.id.llNoData);
        Intent intent = getIntent();
         customerService = intent.getStringExtra("customerService");
         companyId = intent.getStringExtra("companyId");

        ChangeService(customerService);
        
    }

    /**
     * A non-null id switches the title, header and button to the change wording. It then fetches
     * that person's profile as seen by the signed-in user (pid plus friendPid). A null id makes no
     * request and only switches the labels to the add wording.
     */
    private void ChangeService(String customerService) {
        if (customerService != null) {
            llTitleBar.setCenterText("更改客服");

            tv_text.setText("更改客服");
            buttonContactWe.setText("更改客服");
            _uiObject.showLoading();
            Map<String, Object> map = new HashMap();
            map.put("pid",  UserSession.getInstance().getUser().getPid());
            map.put("friendPid", customerService);
            ApiWrapper.staffCompanyInfo(mContext, map).subscribe(new BaseSubscriber<StaffCompanyInfoBean>() {
                @Override
                public void onSuccess(BaseModel<StaffCompanyInfoBean> bm) {
                    _uiObject.hideLoading();
                    StaffCompanyInfoBean data = bm.getData();
                    // A successful reply with no payload counts as no contact, so the card is
                    // hidden and the empty-state layout is shown.
                    if (data != null) {
                        rlCustomerService.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                        // Name, department and company only overwrite their views when the server
                        // sends non-empty text. Otherwise each view keeps whatever it showed
                        // before.
                        if (!TextUtils.isEmpty(data.getName())) {
                            tvName.setText(data.getName());
                        }
                        // The avatar is drawn with an 8dp corner radius converted to pixels for
                        // the screen density. An empty URL falls back to the bundled default face.
                        if (!TextUtils.isEmpty(data.getHeadImg())) {
                            ImageLoader2.loadRoundedImageWithErrorIcon(mContext, data.getHeadImg(), imageView, DensityUtil2.dp2px(8.0F));
                        } else {
                            imageView.setImageResource(R.drawable.icon_default_face);
                        }
                        // Only the first company entry and its first nested entry are read.
                        // Department and position are shown only when both are present, joined
                        // with a dash, e.g. Sales and Manager give Sales-Manager. The company name
                        // needs only the outer entry.
                        if (data.getList().size() > 0 && data.getList().get(0).getList().size() > 0) {
                            if (!TextUtils.isEmpty(data.getList().get(0).getList().get(0).getDepartmentName())
                                    && !TextUtils.isEmpty(data.getList().get(0).getList().get(0).getPositionName())) {
                                tvDepartment.setText(data.getList().get(0).getList().get(0).getDepartmentName() + "-" + data.getList().get(0).getList().get(0).getPositionName());
                            }
                            if (!TextUtils.isEmpty(data.getList().get(0).getCompanyName())) {
                                tvCorporationName.setText(data.getList().get(0).getCompanyName());
                            }
                        }
                    } else {
                        rlCustomerService.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Throwable throwable, int errCode, String errMsg, BaseModel<StaffCompanyInfoBean> data) {

                    _uiObject.hideLoading();
                    ToastUtil.toastShortMessage(errMsg);
                }
            });
        } else {
            llTitleBar.setCenterText("添加客服");
            buttonContactWe.setText("添加客服");
            tv_text.setText("添加客服");
        }
    }

    private void initListener() {
        llTitleBar.setAction(new TitleBarActionListener() {

            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        // Hands both current ids to the picker. customerService may be null here when the company
        // has no contact yet.
        buttonContactWe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChangeCustomerServiceActivity.this, SelectServicePeopleActivity.class);
                intent.putExtra("companyId", companyId);
                intent.putExtra("customerService", customerService);
                startActivityForResult(intent,-1);
            }
        });
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result carrying data refreshes the card, so a cancelled picker leaves
        // it unchanged.
        if (requestCode == -1 && resultCode ==RESULT_OK && data != null) {
            String serviceId = data.getStringExtra("serviceId");
            ChangeService(serviceId);
        }
    }

    /**
     * Runs on the main thread because ChangeService touches views. Every String posted to the
     * default bus while this activity is registered lands here. It is treated as the new contact
     * id and stored for the next picker launch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(String changeService){
        ChangeService(changeService);
        this.customerService = changeService;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}
