/*
 * Static no-op default for the group info listener's onSetChatBackground.
 */
package app.group.info;

import com.tencent.qcloud.tuikit.tuigroup.ui.view.GroupInfoLayout;

public final class GroupInfoDefaults {
    public static void onSetChatBackground(GroupInfoLayout.OnButtonClickListener listener){}
}
