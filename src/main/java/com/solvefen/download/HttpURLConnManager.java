/*
 * Builds a configured HttpURLConnection through a chained Builder. The defaults are POST, input
 * on, output off, a 5 s connect and 10 s read timeout, and a JSON content type; callers override
 * these with setters and then call build. build only opens and configures the connection, so the
 * caller still calls connect, as checkUpdate does. URLs starting with https, in any case, get a
 * custom hostname verifier and socket factory first.
 */
package com.solvefen.download;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

public class HttpURLConnManager {

    /**
     * The constant's name is passed to setRequestMethod as is, so every name must match an HTTP
     * method token.
     */
    public enum RequestMethod {
        GET,
        POST,
        HEAD,
        OPTIONS,
        PUT,
        DELETE,
        TRACE,
    }

    public static class Builder {
        public String url;//请求地址url
        /**
         * POST unless overridden; checkUpdate sets GET.
         */
        public RequestMethod requestMethod = RequestMethod.POST;//请求方式
        public boolean doInput = true;//打开输入流，以便从服务器获取数据
        public boolean doOutput = false;//打开输出流，以便向服务器提交数据
        public int connectTimeout = 5 * 1000;//连接超时时间，单位：ms
        public int readTimeout = 10 * 1000;//读取超时时间，单位：ms
        public String contentType = "application/json";

        public String getUrl() {
            return url;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public RequestMethod getRequestMethod() {
            return requestMethod;
        }

        public Builder setRequestMethod(RequestMethod requestMethod) {
            this.requestMethod = requestMethod;
            return this;
        }

        public boolean isDoInput() {
            return doInput;
        }

        public Builder setDoInput(boolean doInput) {
            this.doInput = doInput;
            return this;
        }

        public boolean isDoOutput() {
            return doOutput;
        }

        public Builder setDoOutput(boolean doOutput) {
            this.doOutput = doOutput;
            return this;
        }

        public int getConnectTimeout() {
            return connectTimeout;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public int getReadTimeout() {
            return readTimeout;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public String getContentType() {
            return contentType;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        /**
         * url must be set first: new URL(null) throws MalformedURLException.
         */
        public HttpURLConnection build() throws IOException {
            URL request = new URL(url);
            URLConnection urlConnection = request.openConnection();
            HttpURLConnection httpConn = (HttpURLConnection) request.openConnection();

            // Upper-casing makes the scheme check case-insensitive; for an https URL
            // openConnection returns an HttpsURLConnection, so the cast holds.
            if (url.toUpperCase().startsWith("HTTPS")) {
                HttpsURLConnection httpsConn = (HttpsURLConnection) urlConnection;
                httpsConn.setHostnameVerifier(new HttpsHostnameVerifier());// 设置主机名校验
                httpsConn.setSSLSocketFactory(HttpsSSLSocketFactory.factory());

                // The settings below are then applied to the https connection that was given the
                // verifier and socket factory.
                httpConn = httpsConn;
            }

            httpConn.setDoInput(doInput);
            httpConn.setDoOutput(doOutput);
            httpConn.setRequestMethod(requestMethod.toString());
            httpConn.setConnectTimeout(connectTimeout);
            httpConn.setReadTimeout(readTimeout);
            // All properties are set before returning, since they must precede connect.
            httpConn.setRequestProperty("Charset", "UTF-8");
            httpConn.setRequestProperty("Content-Type", contentType);

            return httpConn;
        }
    }
}
