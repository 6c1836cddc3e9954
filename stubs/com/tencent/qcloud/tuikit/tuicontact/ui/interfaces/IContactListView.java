// Stand-in for TUIContact's IContactListView (com.tencent.qcloud.tuikit.tuicontact.ui.interfaces): a view that shows
// what ContactPresenter loads.
package com.tencent.qcloud.tuikit.tuicontact.ui.interfaces;

import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;

import java.util.List;

public interface IContactListView {
    void onDataSourceChanged(List<ContactItemBean> dataSource);

    void onFriendApplicationChanged();
}
