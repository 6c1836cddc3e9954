// Stand-in for Tencent Cloud QCloud core (com.tencent.qcloud.core.auth.QCloudCredentialProvider): gives the keys a request is signed with.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
    QCloudCredentials getCredentials();
}
