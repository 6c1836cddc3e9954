// Stand-in for TUIGroup's IGroupMemberListener (com.tencent.qcloud.tuikit.tuigroup.ui.interfaces): member-list events.
package com.tencent.qcloud.tuikit.tuigroup.ui.interfaces;

import java.util.ArrayList;

public interface IGroupMemberListener {
    default void setSelectedMember(ArrayList<String> selectedMembers) {
    }
}
