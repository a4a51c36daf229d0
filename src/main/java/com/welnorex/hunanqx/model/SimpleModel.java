/*
 * Holds a success flag and the one content text returned by the app information query.
 */
package com.welnorex.hunanqx.model;

/**
 * 应用信息 (appinfo/query): one content text.
 */
public class SimpleModel {

    private boolean success;
    private String content;

    public boolean isSuccess() {
        return success;
    }

    public String getContent() {
        return content;
    }
}
