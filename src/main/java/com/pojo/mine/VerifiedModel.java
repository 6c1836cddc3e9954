/*
 * Pairs an int total with a list of VerifyDtoListBean entries, both public fields with read-only
 * getters.
 */
package com.pojo.mine;

import java.util.List;

public class VerifiedModel {

    public int total;
    public List<VerifyDtoListBean> verifyDtoList;

    public int getTotal() {
        return total;
    }

    public List<VerifyDtoListBean> getVerifyDtoList() {
        return verifyDtoList;
    }
}
