// Stand-in for TUILiveRoom's OnTextSendListener (com.tencent.live.msg): text typed for the room chat.
package com.tencent.live.msg;

public interface OnTextSendListener {
    void onTextSend(String msg, boolean isCustom);
}
