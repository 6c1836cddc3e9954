/*
 * Callback reporting a position and its selection status, both as ints.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.interfaces;

public interface ISelectPeopleCallBack {

    void callBack(int position, int selectStatus);
}
