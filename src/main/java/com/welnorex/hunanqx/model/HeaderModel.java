/*
 * Read-only reply holder with no setters; check isSuccess before using headPortrait or error.
 */
package com.welnorex.hunanqx.model;

/**
 * 头像上传 (sysaccount/picUapte): the stored picture's url, or an error text.
 */
public class HeaderModel {

    private boolean success;
    private String headPortrait;
    private String error;

    public boolean isSuccess() {
        return success;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getError() {
        return error;
    }
}
