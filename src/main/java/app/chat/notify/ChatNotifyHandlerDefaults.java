/*
 * Holds static no-op defaults for four ChatNotifyHandler callbacks; each takes the handler first
 * and ignores every argument, including the new name or the size.
 */
package app.chat.notify;

import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

public final class ChatNotifyHandlerDefaults {
    public static void onGroupForceExit(ChatPresenter.ChatNotifyHandler handler){}
    public static void onGroupNameChanged(ChatPresenter.ChatNotifyHandler handler, String newName){}
    public static void onFriendNameChanged(ChatPresenter.ChatNotifyHandler handler, String newName){}
    public static void onApplied(ChatPresenter.ChatNotifyHandler handler,  int size){}
}
