// Stand-in for TUIChat's TUIMessageBean (com.tencent.qcloud.tuikit.tuichat.bean.message): a message as the chat
// screens hold it, with the local file it shows.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

public class TUIMessageBean implements Serializable {
    private V2TIMMessage v2TIMMessage;
    private String id;
    private String dataPath;
    private String dataUri;

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public void setV2TIMMessage(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public String getId() {
        return id != null ? id : v2TIMMessage == null ? null : v2TIMMessage.getMsgID();
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public Uri getDataUri() {
        return dataUri == null ? null : Uri.parse(dataUri);
    }

    public void setDataUri(Uri dataUri) {
        this.dataUri = dataUri == null ? null : dataUri.toString();
    }
}
