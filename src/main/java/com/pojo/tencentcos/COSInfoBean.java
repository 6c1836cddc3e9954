/*
 * Collects temporary credentials in a CredentialsBean, start and expiry times as longs, and
 * endpoint, bucketName, diction, cosPath and srcPath strings. Most fields have getters only;
 * startTime, cosPath and srcPath also have setters, so every other field is filled through its
 * public field. The credentials object stays null until assigned.
 */
package com.pojo.tencentcos;

public class COSInfoBean {

    public CredentialsBean credentials;
    /**
     * Both times are plain longs; nothing here checks their unit or order, so startTime can exceed
     * expiredTime without error.
     */
    public long startTime;
    public long expiredTime;
    public String endpoint;
    public String bucketName;
    public String diction;
    public String cosPath;
    public String srcPath;

    public CredentialsBean getCredentials() {
        return credentials;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getDiction() {
        return diction;
    }

    public String getCosPath() {
        return cosPath;
    }

    public void setCosPath(String cosPath) {
        this.cosPath = cosPath;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    /**
     * Three strings exposed through getters only; none has a setter.
     */
    public static class CredentialsBean {

        public String tmpSecretId;
        public String tmpSecretKey;
        public String sessionToken;

        public String getTmpSecretId() {
            return tmpSecretId;
        }

        public String getTmpSecretKey() {
            return tmpSecretKey;
        }

        public String getSessionToken() {
            return sessionToken;
        }
    }
}
