/*
 * Carries file_url from a push's custom content, filled reflectively because it has no setter.
 */
package com.welnorex.hunanqx.model;

/**
 * Custom content of a document push.
 */
public class BaiduPushModel {

    private String file_url;

    public String getFile_url() {
        return file_url;
    }
}
