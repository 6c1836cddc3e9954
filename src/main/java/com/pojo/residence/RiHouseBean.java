/*
 * An int total, one HouseBean with name, community, address, province, city and area strings, and
 * a list of FloorsBean entries, each with an id, name, remarks and int unit and room counts.
 */
package com.pojo.residence;

import java.util.List;

public class RiHouseBean {

    public int total;
    public HouseBean house;
    public List<FloorsBean> floors;

    public static class HouseBean {

        public String name;
        public String provinceName;
        public String cityName;
        public String areaName;
        public String address;
        public String communityName;
    }

    public static class FloorsBean {

        public String id;
        public String floorName;
        public String remarks;
        public int unitNum;
        public int roomNum;
    }
}
