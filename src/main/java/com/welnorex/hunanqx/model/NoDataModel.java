/*
 * Minimal response holding only update and success flags and a message.
 */
package com.welnorex.hunanqx.model;

public class NoDataModel {

    public boolean update;
    public boolean success;
    public String msg;
}
