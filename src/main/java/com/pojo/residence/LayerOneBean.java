/*
 * Pairs one LayerBean holding a layer name with a list of RoomsBean entries, each a room name and
 * code.
 */
package com.pojo.residence;

import java.util.List;

public class LayerOneBean {

    public LayerBean layer;
    public List<RoomsBean> rooms;

    public static class LayerBean {

        public String layerName;
    }

    public static class RoomsBean {

        public String roomName;
        public String roomCode;
    }
}
