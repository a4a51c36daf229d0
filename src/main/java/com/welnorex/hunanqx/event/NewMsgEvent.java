/*
 * Holds no fields; its class type alone is the signal subscribers match.
 */
package com.welnorex.hunanqx.event;

/**
 * 收到消息事件
 */

public class NewMsgEvent {

    public NewMsgEvent() {
    }
}
