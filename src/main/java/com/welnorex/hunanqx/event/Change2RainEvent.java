/*
 * Holds no fields; its class type alone is the signal subscribers match.
 */
package com.welnorex.hunanqx.event;

/**
 * 切换到降水预报
 */

public class Change2RainEvent {
    public Change2RainEvent() {

    }
}
