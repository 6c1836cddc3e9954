// Stand-in for TUIKit's PopActionClickListener (com.tencent.qcloud.tuicore.component.action): a tap on a menu action.
package com.tencent.qcloud.tuicore.component.action;

public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}
