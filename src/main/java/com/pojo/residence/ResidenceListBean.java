/*
 * An int total with a list of entries, each holding an id, an int status, a name and community,
 * address, province, city and area strings.
 */
package com.pojo.residence;

import java.util.List;

public class ResidenceListBean {

    public int total;
    public List<HouseInfoRespListBean> houseInfoRespList;

    public static class HouseInfoRespListBean {

        public String id;
        public int status;
        public String name;
        public String communityName;
        public String address;
        public String provinceName;
        public String cityName;
        public String areaName;
    }
}
