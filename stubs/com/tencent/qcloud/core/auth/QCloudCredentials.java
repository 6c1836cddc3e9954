// Stand-in for Tencent Cloud QCloud core (com.tencent.qcloud.core.auth.QCloudCredentials): a set of keys.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
    String getSecretId();
}
