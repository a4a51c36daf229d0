/*
 * Read-only reply holder with no setters, so a JSON parser fills the fields reflectively, and msg
 * holds the server's message text.
 */
package com.welnorex.hunanqx.model;

/**
 * 版本检查 (deviceinfos/isNewVersion): success means a newer apk is at url.
 */
public class CheckUpdateModel {

    private boolean success;
    private String url;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getUrl() {
        return url;
    }

    public String getMsg() {
        return msg;
    }
}
