/*
 * Declares a network client contract: fetchData returns a response body as raw bytes for a given
 * HTTP method, URL, body, header and TLS socket factory, signalling refusal through
 * ServiceUnavailableException with a parsed retry delay, while checkNetwork reports connectivity
 * from a connection state.
 */
package com.dravovex.util;

import android.content.Context;

import sdk.network.state.ConnectionState;

import java.io.IOException;

import javax.net.ssl.SSLSocketFactory;

public interface RemoteService {

    public static class ServiceUnavailableException extends Exception {

        public final int mRetryAfter;

        public ServiceUnavailableException(String message, String retryAfter) {
            super(message);
            int retry;
            try {
                // A retry value that is null or not a base-10 integer, such as "soon", makes
                // parseInt throw and leaves mRetryAfter at 0.
                retry = Integer.parseInt(retryAfter);
            } catch (NumberFormatException e) {
                retry = 0;
            }
            mRetryAfter = retry;
        }

        public int getRetryAfter() {
            return mRetryAfter;
        }
    }

    public byte[] fetchData(String httpMethod, String url, String postBody, String postHeader, SSLSocketFactory sslSocketFactory)
            throws ServiceUnavailableException, IOException;

    public boolean checkNetwork(Context context,ConnectionState connectionState);
}
