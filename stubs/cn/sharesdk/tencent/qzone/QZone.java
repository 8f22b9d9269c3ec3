/* Stand-in for the ShareSDK social sharing SDK: the QZone platform. */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

/** The platform's name for ShareSDK.getPlatform and its share fields. */
public final class QZone {

    public static final String NAME = "QZone";

    private QZone() {
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
