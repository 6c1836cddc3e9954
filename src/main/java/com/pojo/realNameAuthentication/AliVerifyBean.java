/*
 * Holds a single verifyToken string with a getter and no setter.
 */
package com.pojo.realNameAuthentication;

public class AliVerifyBean {

    public String verifyToken;

    public String getVerifyToken() {
        return verifyToken;
    }
}
