/*
 * Static no-op default for setSelectedMember; the raw ArrayList of selected members is ignored.
 */
package app.group.member;

import com.tencent.qcloud.tuikit.tuigroup.ui.interfaces.IGroupMemberListener;

import java.util.ArrayList;

public final class GroupMemberDefaults {

    public static void setSelectedMember(IGroupMemberListener listener, ArrayList selectedMembers){}

}
