/* Stand-in for the ShareSDK social sharing SDK: the Sina Weibo platform. */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

/** The platform's name for ShareSDK.getPlatform and its share fields. */
public final class SinaWeibo {

    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
