package com.solvefen.download;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * The socket factory of the update downloads: TLS with the platform's trusted certificates, as
 * HttpsHostnameVerifier uses the platform's host name rules.
 */
public class HttpsSSLSocketFactory {

    public static SSLSocketFactory factory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, null, null);
            return context.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException("TLS is not available", e);
        }
    }
}
