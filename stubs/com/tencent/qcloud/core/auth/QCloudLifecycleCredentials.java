// Stand-in for Tencent Cloud QCloud core (com.tencent.qcloud.core.auth.QCloudLifecycleCredentials): keys with a validity window.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials extends QCloudCredentials {
    String getSecretKey();

    boolean isValid();
}
