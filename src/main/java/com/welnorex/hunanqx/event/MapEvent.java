/*
 * Carries a single boolean flag, fixed in the constructor, to event subscribers.
 */
package com.welnorex.hunanqx.event;

/**
 * 地图切换事件: false before the monitor map is shown, true before the radar map.
 */
public class MapEvent {

    boolean show;

    public MapEvent(boolean show) {
        this.show = show;
    }
}
