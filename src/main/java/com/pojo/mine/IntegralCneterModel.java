/*
 * Holds points data: the current total, status codes, partner totals, a per-day list and a task
 * list. The outer class has getters only, so its fields are written by direct assignment.
 */
package com.pojo.mine;

import java.util.List;

public class IntegralCneterModel {

    public int integral;
    public int authStatus;
    public int signStatus;
    public int partnerSumIntegral;
    public int partnerSumSignDay;
    public List<IntegralListBean> integralList;
    public List<IntegralTaskDtosBean> integralTaskDtos;

    public int getIntegral() {
        return integral;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public int getPartnerSumIntegral() {
        return partnerSumIntegral;
    }

    public int getPartnerSumSignDay() {
        return partnerSumSignDay;
    }

    public List<IntegralListBean> getIntegralList() {
        return integralList;
    }

    public List<IntegralTaskDtosBean> getIntegralTaskDtos() {
        return integralTaskDtos;
    }

    /**
     * One day entry holding a day number, its points and whether that day is signed. It has public
     * fields only, which start at 0 or false.
     */
    public static class IntegralListBean {
        public int day;
        public int integral;
        public boolean sign;
    }

    /**
     * One task entry. name and integral have no accessors and are read as public fields; imagePath
     * is an int, not a String.
     */
    public static class IntegralTaskDtosBean {

        public int id;
        public int status;
        public int imagePath;
        public String name;
        public int integral;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getImagePath() {
            return imagePath;
        }

        public void setImagePath(int imagePath) {
            this.imagePath = imagePath;
        }
    }
}
