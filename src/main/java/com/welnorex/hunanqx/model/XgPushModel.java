/*
 * Holds a msgId plus file content, type and url strings.
 */
package com.welnorex.hunanqx.model;

public class XgPushModel {

    public String msgId;
    public String file_content;
    public String file_type;
    public String file_url;
}
