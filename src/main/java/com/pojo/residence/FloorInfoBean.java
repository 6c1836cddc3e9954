/*
 * Combines three int counts, one FloorRespBean with house id, floor name and remarks, and a list
 * of UnitsBean entries, each with an id, a unit name and two int counts.
 */
package com.pojo.residence;

import java.util.List;

public class FloorInfoBean {

    public int total;
    public int roomNum;
    public int unitNum;
    public FloorRespBean floorResp;
    public List<UnitsBean> units;

    public static class FloorRespBean {

        public String houseId;
        public String floorName;
        public String remarks;
    }

    public static class UnitsBean {

        public String id;
        public String unitName;
        public int roomNum;
        public int layerNum;
    }
}
