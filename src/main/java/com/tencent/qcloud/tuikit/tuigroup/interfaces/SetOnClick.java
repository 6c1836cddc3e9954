/*
 * Callback interface with one method that receives a department entry, a staff adapter and a
 * position.
 */
package com.tencent.qcloud.tuikit.tuigroup.interfaces;

import com.pojo.im.DepAndStaffAllBean;
import com.tencent.qcloud.tuikit.tuigroup.adapter.CompanyStaffAdapter;

public interface SetOnClick {
    void getadpChick(DepAndStaffAllBean.DepListBean childListbean, CompanyStaffAdapter companyStaffAdapter, int pos);
}
