/* Stand-in for the ShareSDK social sharing SDK: the Renren platform. */
package cn.sharesdk.renren;

import cn.sharesdk.framework.Platform;

/** The platform's name for ShareSDK.getPlatform and its share fields. */
public final class Renren {

    public static final String NAME = "Renren";

    private Renren() {
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
