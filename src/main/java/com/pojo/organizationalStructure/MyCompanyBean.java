/*
 * Two public ints plus a list of nested entries, each with an id, a name and an int role.
 */
package com.pojo.organizationalStructure;

import java.util.List;

public class MyCompanyBean {

    public int authRole;
    public int unVerifyNum;
    public List<StaffCompanyDtoListBean> dtoList;

    public static class StaffCompanyDtoListBean {

        public String id;
        public String name;
        public int role;
    }
}
