/*
 * Carries a phone number, an SMS code and a type string as a login request body.
 */
package com.pojo.login;

public class LoginRequestBody {

    public String phone;
    public String smsCode;
    public String type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * No matching getter; the public field is read directly.
     */
    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
