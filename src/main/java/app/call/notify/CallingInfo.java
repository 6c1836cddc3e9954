/*
 * Mutable record of one call's state: its ids, local role, media type, status, inviter, invitee
 * list, flags, start time and parameters. The constructor puts the enums at None or Unknown and
 * creates an empty invitee list and default CallParams, but leaves the string fields null. reset
 * sets those string fields to "" instead. So a fresh instance and a reset one differ for callId,
 * groupId, inviter and recvData. toString renders every field for logging.
 */
package app.call.notify;

import app.log.LogUtils;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;

import java.util.ArrayList;
import java.util.List;

public class CallingInfo {
    public String callId;
    /**
     * Primitive room number; both a new and a reset instance hold 0.
     */
    public int roomId;
    public String groupId;
    public TUICallDefine.Role callRole;
    public TUICallDefine.MediaType callMediaType;
    public TUICallDefine.Status callStatus;
    public String inviter;
    public boolean isInRoom;
    public List<String> inviteeList;
    public boolean handleInDevice;
    public String recvData;
    /**
     * Zero after reset; nothing in this class sets it otherwise.
     */
    public long beginTime;
    public TUICallDefine.CallParams callParams;

    public CallingInfo() {
        this.callRole = TUICallDefine.Role.None;
        this.callMediaType = TUICallDefine.MediaType.Unknown;
        this.callStatus = TUICallDefine.Status.None;
        this.inviteeList = new ArrayList();
        this.callParams = new TUICallDefine.CallParams();
    }


    /**
     * The invitee list and call params are replaced with new objects rather than cleared, so
     * anyone holding the old list or params keeps their previous contents.
     */
    public void reset() {
        this.callId = "";
        this.roomId = 0;
        this.groupId = "";
        this.callRole = TUICallDefine.Role.None;
        this.callMediaType = TUICallDefine.MediaType.Unknown;
        this.callStatus = TUICallDefine.Status.None;
        this.inviter = "";
        this.isInRoom = false;
        this.inviteeList = new ArrayList();
        this.handleInDevice = false;
        this.recvData = "";
        this.beginTime = 0L;
        this.callParams = new TUICallDefine.CallParams();
    }


    @Override
    public String toString() {
        // Fields are appended in declaration order through a builder from LogUtils.newBuilder,
        // yielding one line of the form CallingInfo{callId='…, roomId=…, … callParams=…}.
        StringBuilder idBuilder = LogUtils.newBuilder("CallingInfo{callId='").append(this.callId).append(", roomId=").append(this.roomId);
        String label = ", groupId='";
        idBuilder = idBuilder.append(label).append(this.groupId);
        label = ", callRole=";
        idBuilder = idBuilder.append(label).append(this.callRole);
        label = ", callMediaType=";
        idBuilder = idBuilder.append(label).append(this.callMediaType);
        label = ", callStatus=";
        idBuilder = idBuilder.append(label).append(this.callStatus);
        label = ", inviter='";
        idBuilder = idBuilder.append(label).append(this.inviter);
        label = ", isInRoom=";
        idBuilder = idBuilder.append(label).append(this.isInRoom);
        label = ", inviteeList=";
        idBuilder = idBuilder.append(label).append(this.inviteeList);
        label = ", handleInDevice=";
        idBuilder = idBuilder.append(label).append(this.handleInDevice);
        label = ", recvData='";
        idBuilder = idBuilder.append(label).append(this.recvData);
        label = ", beginTime=";
        idBuilder = idBuilder.append(label).append(this.beginTime);
        label = ", callParams=";
        return idBuilder.append(label).append(this.callParams).append('}').toString();
    }
}
