/*
 * Holds a success flag and the enabled push types as one comma-separated text, which must be split
 * before a single type can be tested.
 */
package com.welnorex.hunanqx.model;

/**
 * 推送设置 (pushset/query, pushset/update); also read for the feedback reply.
 * setTypeArray holds the enabled types as text, e.g. "1,3".
 */
public class PushModel {

    private boolean success;
    private String setTypeArray;

    public boolean isSuccess() {
        return success;
    }

    public String getSetTypeArray() {
        return setTypeArray;
    }
}
