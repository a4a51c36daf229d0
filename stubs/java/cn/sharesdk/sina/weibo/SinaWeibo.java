// Stand-in for ShareSDK's SinaWeibo platform (see Platform: answers with the account set by ShareSDK.setTestAccount).
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }
}
