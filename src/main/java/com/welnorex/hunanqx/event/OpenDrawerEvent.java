/*
 * Holds no fields; receivers act on its type alone, not on any data.
 */
package com.welnorex.hunanqx.event;

/**
 * 打开抽屉事件
 */

public class OpenDrawerEvent {

    public OpenDrawerEvent() {
    }
}
