/*
 * Holds no fields; receivers act on its type alone, not on any data.
 */
package com.welnorex.hunanqx.event;

/**
 * 结束事件
 */

public class FinishEvent {

    public FinishEvent() {
    }
}
