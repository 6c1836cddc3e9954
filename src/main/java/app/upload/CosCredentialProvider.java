/*
 * Supplies the COS client with temporary session credentials taken from a COSInfoBean that the
 * backend returned. fetchNewCredentials reads the temporary id, key and session token together
 * with the start and expiry times, so the SDK's lifecycle provider knows when the credentials
 * lapse.
 */
package app.upload;

import com.pojo.tencentcos.COSInfoBean;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

public class CosCredentialProvider extends BasicLifecycleCredentialProvider {
    public COSInfoBean cosInfo;
    public CosCredentialProvider(COSInfoBean pcosInfo){
        cosInfo = pcosInfo;
    }
    @Override
    public QCloudLifecycleCredentials fetchNewCredentials() {
        String tmpSecretId = cosInfo.getCredentials().getTmpSecretId();
        String tmpSecretKey = cosInfo.getCredentials().getTmpSecretKey();
        String sessionToken = cosInfo.getCredentials().getSessionToken();

        // Each call builds a new credentials object from the same cosInfo fields; nothing is
        // requested over the network here.
        return new
                SessionQCloudCredentials(tmpSecretId,
                tmpSecretKey, sessionToken, cosInfo.getStartTime(), cosInfo.getExpiredTime());

    }
}
