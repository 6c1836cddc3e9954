// Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml.CosXmlService): puts objects over HTTP
// to the URL that the config gives, signed with the provider's keys.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CosXmlService {
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /** PUTs the file's bytes to the object's URL; a 2xx answer is success. */
    public CosXmlResult putObject(String bucket, String cosPath, String srcPath)
            throws CosXmlClientException, CosXmlServiceException {
        String url = config.getObjectUrl(bucket, cosPath);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            QCloudCredentials credentials = credentialProvider == null ? null : credentialProvider.getCredentials();
            if (credentials != null) {
                // Only the secret id is sent. The SDK's Authorization header also carries a sign
                // time and a signature made with the secret key over the request, and no such
                // signature is made here.
                conn.setRequestProperty("Authorization", "q-ak=" + credentials.getSecretId());
                if (credentials instanceof SessionQCloudCredentials) {
                    String token = ((SessionQCloudCredentials) credentials).getToken();
                    if (token != null) {
                        conn.setRequestProperty("x-cos-security-token", token);
                    }
                }
            }
            File file = new File(srcPath);
            conn.setFixedLengthStreamingMode(file.length());
            try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                copy(in, out);
            }
            int code = conn.getResponseCode();
            if (code / 100 != 2) {
                InputStream err = conn.getErrorStream();
                String body = "";
                if (err != null) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    copy(err, bytes);
                    body = bytes.toString("UTF-8");
                }
                throw new CosXmlServiceException(code, "PUT " + url + " answered " + code + " " + body);
            }
            CosXmlResult result = new CosXmlResult();
            result.httpCode = code;
            result.httpMessage = conn.getResponseMessage();
            result.accessUrl = url;
            return result;
        } catch (IOException e) {
            throw new CosXmlClientException(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
