/*
 * Carries one chosen background index from the poster to EventBus subscribers, who read it through
 * getIndex.
 */
package com.welnorex.hunanqx.event;

/**
 * 背景更换事件: index is the chosen background, as saved under CITY_BG.
 */
public class BgChangeEvent {

    int index;

    public BgChangeEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
