/*
 * Pairs a UnitRespBean of three id strings with a list of LayersBean entries. Each layer has an
 * id, a name and a select flag; only the name and the flag have accessors.
 */
package com.pojo.residence;

import java.util.List;

public class UnitInfoBean {

    public UnitRespBean unitResp;
    public List<LayersBean> layers;

    public static class UnitRespBean {

        public String id;
        public String houseId;
        public String floorId;
    }

    public static class LayersBean {

        public String id;
        public String layerName;
        /**
         * Starts false for each layer; setSelect or a direct write changes it.
         */
        public boolean select;

        public String getLayerName() {
            return layerName;
        }

        public void setLayerName(String layerName) {
            this.layerName = layerName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
