/*
 * Holds no fields; receivers act on its type alone, not on any data.
 */
package com.welnorex.hunanqx.event;

/**
 * 定义enevBus
 */
public class TtsStopEventBus {
    public TtsStopEventBus() {
    }
}
