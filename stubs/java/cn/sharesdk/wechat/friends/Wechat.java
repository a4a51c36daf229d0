// Stand-in for ShareSDK's Wechat platform (see Platform: answers with the account set by ShareSDK.setTestAccount).
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
