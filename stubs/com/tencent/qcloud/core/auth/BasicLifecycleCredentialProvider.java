// Stand-in for Tencent Cloud QCloud core (com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider):
// keeps the credentials that fetchNewCredentials gives and fetches new ones once they expire.
package com.tencent.qcloud.core.auth;

public abstract class BasicLifecycleCredentialProvider implements QCloudCredentialProvider {
    private QCloudLifecycleCredentials credentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials();

    @Override
    public synchronized QCloudCredentials getCredentials() {
        if (credentials == null || !credentials.isValid()) {
            credentials = fetchNewCredentials();
        }
        return credentials;
    }
}
