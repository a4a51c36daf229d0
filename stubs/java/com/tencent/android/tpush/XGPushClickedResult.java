// Stand-in for the XG (Tencent) push SDK's notification click, as read from the opened activity's intent.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    private final String title, content, customContent;

    XGPushClickedResult(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /** The JSON payload sent with the notification. */
    public String getCustomContent() {
        return customContent;
    }
}
