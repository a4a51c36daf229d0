/*
 * Holds no fields; its class type alone is the signal subscribers match.
 */
package com.welnorex.hunanqx.event;

/**
 * 关闭抽屉事件
 */

public class CloseDrawerEvent {

    public CloseDrawerEvent() {
    }
}
