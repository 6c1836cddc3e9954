// Stand-in for Tencent IM SDK's V2TIMOfflinePushInfo (com.tencent.imsdk.v2): push text for a sent message (there is
// no push here).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
