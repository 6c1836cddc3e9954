/*
 * Shows a company's contact page: phone, address, introduction and name. It also offers entry
 * points for editing the company, changing its customer-service contact and chatting with that
 * contact. Two requests feed shared fields: joggle loads the details into data and
 * customerService, and contactUs sets isCommonCompany when the company is among the user's own.
 * Both callbacks call updateServiceView, so the chat button is right whichever reply arrives last.
 * onResume repeats both requests, so changes made on the edit or change-service screens show on
 * return.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.contactus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pojo.im.CompanyDetailsBean;
import com.pojo.organizationalStructure.MyCompanyListBean;
import com.tencent.qcloud.tuicore.util.TUIUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar3ButtonsView;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import lib.common.ui.core.listener.TitleBarActionListener;

import app.util2.AppSession;
import app.util2.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.session.UserSession;

public class ContactUsActivity extends BaseActivity implements View.OnClickListener {


    public TitleBar3ButtonsView llTitleBar;
    public Button buttonCustomerService_one, btn_contact_us;
    public String companyId;
    public Intent intent;
    public TextView tv_phone, company_location, tv_company_profile, tv_name;
    /**
     * Null until joggle succeeds. The change-service and chat actions read the contact id and
     * company name from it.
     */
    public CompanyDetailsBean data;
    public String customerService;
    /**
     * Only contactUs sets this, to true, when companyId matches one of the user's companies.
     * Nothing resets it, so it stays true for this activity instance.
     */
    public Boolean isCommonCompany = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_we);

        initView();

        initListener();

    }

    private void initView() {
        companyId = getIntent().getStringExtra("companyId");
        buttonCustomerService_one = findViewById(R.id.buttonCustomerService_one);
        btn_contact_us = findViewById(R.id.btn_contact_us);
        tv_phone = findViewById(R.id.tv_phone);
        company_location = findViewById(R.id.company_location);
        tv_company_profile = findViewById(R.id.tv_company_profile);
        tv_name = findViewById(R.id.tv_name);
        llTitleBar = findViewById(R.id.llTitleBar);


        // The edit action and change-service button keep their layout state unless the permission
        // list holds the "999999" entry. The loop stops at the first match.
        List<String> permission = UserSession.getInstance().getUser().getPermission();
        for (int i = 0; i < permission.size(); i++) {
            if (permission.get(i).equals("999999")) {
                llTitleBar.setRightTextVisibility(View.VISIBLE);
                llTitleBar.setRightText("编辑");
                buttonCustomerService_one.setVisibility(View.VISIBLE);
                break;
            }
        }


        llTitleBar.setCenterText("联系我们");
        llTitleBar.setRightTextColor(getResources().getColor(R.color.color_0279FF));

        // Users whose tag is 2 never run the membership check. isCommonCompany then stays false
        // for them, and the chat button depends only on whether a contact exists.
        if ( UserSession.getInstance().getUser().getTag() != 2) {
            contactUs();
        }

        joggle();

        // customerService is still null here, so this call hides the chat button until joggle
        // returns.
        updateServiceView(customerService);


    }

    private void contactUs() {
        _uiObject.showLoading();
        Map<String, Object> map = new HashMap();
        map.put("pid",  UserSession.getInstance().getUser().getPid());
        ApiWrapper.getMyCompanyList(this, map).subscribe(new BaseSubscriber<MyCompanyListBean>() {
            @Override
            public void onSuccess(BaseModel<MyCompanyListBean> bm) {
                _uiObject.hideLoading();

                // Ids are compared as decimal strings, e.g. a long id 42 matches companyId "42".
                // The view is refreshed only on a match.
                for (int i = 0; i < bm.getData().getDtoList().size(); i++) {
                    long id = bm.getData().getDtoList().get(i).getId();
                    if (companyId.equals(String.valueOf(id))) {
                        isCommonCompany = true;
                        updateServiceView(customerService);
                        break;
                    }
                }

            }

            @Override
            public void onFailure(Throwable throwable, int errCode, String errMsg, BaseModel<MyCompanyListBean> data) {

                _uiObject.hideLoading();
                ToastUtils.show(errMsg);
            }

        });


    }

    private void joggle() {


        _uiObject.showLoading();
        Map<String, Object> myCompanyMap = new HashMap();
        myCompanyMap.put("pid",  UserSession.getInstance().getUser().getPid());
        myCompanyMap.put("companyId", companyId);
        ApiWrapper.getcompany(mContext, myCompanyMap).subscribe(new BaseSubscriber<CompanyDetailsBean>() {
            @Override
            public void onSuccess(BaseModel<CompanyDetailsBean> bm) {
                _uiObject.hideLoading();
                data = bm.getData();

                // Kept in the field so the chat button's addFriend request can target this
                // contact.
                customerService = data.getCustomerService();
                updateServiceView(customerService);

                tv_phone.setText(data.getPhone());
                company_location.setText(data.getAddressDetail());
                tv_company_profile.setText(data.getIntroduce());
                tv_name.setText(data.getName());
            }

            @Override
            public void onFailure(Throwable throwable, int errCode, String errMsg, BaseModel<CompanyDetailsBean> data) {

                _uiObject.hideLoading();
                ToastUtil.toastShortMessage(errMsg);
            }
        });
    }

    /**
     * The chat button shows only when a contact exists and the company is not in the user's own
     * list. Contact set and not listed gives VISIBLE. Contact set and listed gives GONE. No
     * contact gives GONE.
     */
    private void updateServiceView(String customerService) {
        if (customerService != null) {

            if (isCommonCompany) {

                btn_contact_us.setVisibility(View.GONE);
            } else {

                btn_contact_us.setVisibility(View.VISIBLE);
            }

        } else {

            btn_contact_us.setVisibility(View.GONE);
        }
    }


    private void initListener() {
        buttonCustomerService_one.setOnClickListener(this);
        btn_contact_us.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        llTitleBar.setAction(new TitleBarActionListener() {

            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                //更改公司
                Intent intent = new Intent(ContactUsActivity.this, EditCompanyActivity.class);
                intent.putExtra("companyId", companyId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_contact_us) {
                // Adds the contact as a friend in both directions with force set to 1. The chat
                // opens only after this request succeeds.
                Map<String, Object> m = new HashMap<>();
                m.put("sourcePid",  UserSession.getInstance().getUser().getPid());
                m.put("targetPid", this.customerService);
                m.put("addSource", "AddSource_Type_Android");
                m.put("addType", "Add_Type_Both");
                m.put("force", 1);
                ApiWrapper.addFriend(ContactUsActivity.this, m).subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onSuccess(BaseModel<String> b) {


                        // data here is the activity field, not the failure callback's parameter.
                        // The chat is titled with the company name.
                        TUIUtil.startChatCorporation(data.getCustomerService(), "", 1, data.getName());


                    }

                    @Override
                    public void onFailure(Throwable throwable, int errCode, String errMsg, BaseModel<String> data) {
                        ToastUtils.show(errMsg);
                    }
                });

        } else if (viewId == R.id.buttonCustomerService_one) {
                // Ignored until the company details have loaded, since the next screen needs the
                // current contact id.
                if (data == null) {
                    return;
                }
                intent = new Intent(this, ChangeCustomerServiceActivity.class);
                intent.putExtra("customerService", data.getCustomerService());
                intent.putExtra("companyId", companyId);
                startActivity(intent);
        } else if (viewId == R.id.tv_phone) {
                String phone = ((TextView) v).getText().toString();
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. The local Uri named data shadows the field inside this
                // branch.
                intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate. These requests run again each time the page
        // comes back into view, which picks up details saved on other screens.
        joggle();

        if ( UserSession.getInstance().getUser().getTag() != 2) {
            contactUs();
        }
    }
}
