// Stand-in for the Baidu map SDK's MapStatusUpdate: a change of the map's status, applied by
// BaiduMap.animateMapStatus.
package com.baidu.mapapi.map;

public class MapStatusUpdate {

    final MapStatus mapStatus;

    MapStatusUpdate(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
    }
}
