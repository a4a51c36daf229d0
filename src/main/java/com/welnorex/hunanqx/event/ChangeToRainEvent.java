/*
 * Holds no fields; receivers act on its type alone, not on any data.
 */
package com.welnorex.hunanqx.event;

/**
 * 切换到降水预报
 */

public class ChangeToRainEvent {
    public ChangeToRainEvent() {

    }
}
