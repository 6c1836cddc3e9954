/*
 * Hostname verifier that returns whatever the platform default HttpsURLConnection verifier decides
 * for the given host and session.
 */
package com.solvefen.download;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * http证书主机校验
 * <p>
 * 使用系统默认的主机名校验规则。
 *
 */
public class HttpsHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
