/*
 * Generic single-method callback that hands a typed result to onSuccess.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.interfaces;

public interface CallBackListener<T> {
    void onSuccess(T data);

}
