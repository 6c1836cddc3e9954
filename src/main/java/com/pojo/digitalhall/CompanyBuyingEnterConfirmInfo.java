/*
 * Holds two text values, a confirm time and a confirm person, each public and also reachable
 * through plain accessors; no constructor is declared, so both start null.
 */
package com.pojo.digitalhall;

public class CompanyBuyingEnterConfirmInfo {
    public String confirmTime;
    public String confirmPeople;

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getConfirmPeople() {
        return confirmPeople;
    }

    public void setConfirmPeople(String confirmPeople) {
        this.confirmPeople = confirmPeople;
    }
}
