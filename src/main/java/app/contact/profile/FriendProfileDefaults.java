/*
 * Static no-op default for the profile button listener's onSetChatBackground callback.
 */
package app.contact.profile;

import com.tencent.qcloud.tuikit.tuicontact.ui.view.FriendProfileLayout;

public final class FriendProfileDefaults {
    public static void onSetChatBackground(FriendProfileLayout.OnButtonClickListener listener){}
}
