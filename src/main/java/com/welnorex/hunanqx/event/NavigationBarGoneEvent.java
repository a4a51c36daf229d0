/*
 * Holds no fields; its class type alone is the signal subscribers match.
 */
package com.welnorex.hunanqx.event;

/**
 * 导航栏隐藏事件
 */

public class NavigationBarGoneEvent {

    public NavigationBarGoneEvent() {
    }
}
