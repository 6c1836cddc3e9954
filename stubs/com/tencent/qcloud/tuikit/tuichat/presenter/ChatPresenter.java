// Stand-in for TUIChat's ChatPresenter (com.tencent.qcloud.tuikit.tuichat.presenter): only its notify-handler type.
package com.tencent.qcloud.tuikit.tuichat.presenter;

public class ChatPresenter {
    public interface ChatNotifyHandler {
        default void onGroupForceExit() {
        }

        default void onGroupNameChanged(String newName) {
        }

        default void onFriendNameChanged(String newName) {
        }

        default void onApplied(int size) {
        }
    }
}
