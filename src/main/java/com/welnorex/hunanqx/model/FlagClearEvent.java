/*
 * Fieldless class; an instance carries nothing but its type.
 */
package com.welnorex.hunanqx.model;

public class FlagClearEvent {
}
