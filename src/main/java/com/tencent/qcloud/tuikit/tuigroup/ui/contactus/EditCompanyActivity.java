/*
 * An edit form for a company's phone, address and introduction. initView reads companyId from the
 * intent, fetches the current company details and fills in the three fields. The save button sends
 * the trimmed texts under the key cid, with customerService set to null. It closes the screen only
 * on success and leaves the form as typed on failure.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.contactus;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pojo.im.CompanyDetailsBean;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import lib.common.ui.core.listener.TitleBarActionListener;

import app.util2.AppSession;

import java.util.HashMap;
import java.util.Map;
import app.session.UserSession;

public class EditCompanyActivity extends BaseActivity{

    public TitleBar2ButtonsView llTitleBar;
    public EditText etPhone, etAddress, etIntroduce;
    public Button buttonCustomerService;
    public String companyId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_company);

        initView();

        initListener();
    }

    private void initView() {
        llTitleBar = findViewById(R.id.llTitleBar);
        etPhone = findViewById(R.id.etPhone);
        etAddress = findViewById(R.id.etAddress);
        etIntroduce = findViewById(R.id.etIntroduce);
        buttonCustomerService = findViewById(R.id.buttonCustomerService);

        llTitleBar.setCenterText("编辑");
        // Address and introduction are capped at 50 characters. setFilters replaces any filters
        // set in the layout, and the phone field gets no cap here.
        etAddress.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        etIntroduce.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});

        companyId = getIntent().getStringExtra("companyId");

        _uiObject.showLoading();
        Map<String, Object> myCompanyMap = new HashMap();
        myCompanyMap.put("pid",  UserSession.getInstance().getUser().getPid());
        myCompanyMap.put("companyId", companyId);

        ApiWrapper.getcompany(mContext, myCompanyMap).subscribe(new BaseSubscriber<CompanyDetailsBean>() {
            @Override
            public void onSuccess(BaseModel<CompanyDetailsBean> bm) {

                _uiObject.hideLoading();
                etPhone.setText(bm.getData().getPhone());
                etAddress.setText(bm.getData().getAddressDetail());
                etIntroduce.setText(bm.getData().getIntroduce());
            }

            @Override
            public void onFailure(Throwable throwable, int errCode, String errMsg, BaseModel<CompanyDetailsBean> data) {

                _uiObject.hideLoading();
                ToastUtil.toastShortMessage(errMsg);
            }
        });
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

        buttonCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _uiObject.showLoading();
                Map<String, Object> map = new HashMap();
                map.put("cid",companyId);
                // customerService is put into the request explicitly as a null entry. This form
                // never edits the contact.
                map.put("customerService",null);
                // Each text is trimmed, so input of only spaces is sent as an empty string.
                map.put("phone",etPhone.getText().toString().trim());
                map.put("addressDetail",etAddress.getText().toString().trim());
                map.put("introduce",etIntroduce.getText().toString().trim());
                ApiWrapper.getModifyCompany(mContext, map).subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onSuccess(BaseModel<String> bm) {
                        _uiObject.hideLoading();
                      // When this screen was opened from ContactUsActivity, finishing returns
                      // there, and its onResume reloads the company details.
                      finish();
                    }

                    @Override
                    public void onFailure(Throwable throwable, int errCode, String errMsg, BaseModel<String> data) {

                        _uiObject.hideLoading();
                        ToastUtil.toastShortMessage(errMsg);
                    }
                });
            }
        });
    }

}
