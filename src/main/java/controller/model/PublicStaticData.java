/*
 * Holds one app-wide ShareSDK reference; null until code assigns it.
 */
package controller.model;

import cn.sharesdk.framework.ShareSDK;

public class PublicStaticData {
    public static ShareSDK myShareSDK;
}
