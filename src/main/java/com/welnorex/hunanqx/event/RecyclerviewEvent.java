/*
 * Holds no fields; its class type alone is the signal subscribers match.
 */
package com.welnorex.hunanqx.event;

public class RecyclerviewEvent {
    public RecyclerviewEvent() {

    }
}
