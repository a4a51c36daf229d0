/*
 * Holds no fields; receivers act on its type alone, not on any data.
 */
package com.welnorex.hunanqx.event;

/**
 * 导航栏显示事件
 */

public class NavigationBarVisibleEvent {

    public NavigationBarVisibleEvent() {
    }
}
