package controller.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/** Third-party sign-in through ShareSDK. */
public class ShareSDKUtils {
    /**
     * Asks the named platform (e.g. Wechat.NAME) for the user's profile, in the platform's own
     * page rather than its client app. The listener hears Platform.ACTION_USER_INFOR.
     */
    public static void Login(String platformName, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platform == null) {
            return;
        }
        platform.setPlatformActionListener(listener);
        platform.SSOSetting(true);
        platform.showUser(null);
    }
}
