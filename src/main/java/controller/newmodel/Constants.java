/*
 * Holds app-wide static settings: two fixed strings and one shared, mutable IWXAPI reference, null
 * until assigned.
 */
package controller.newmodel;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class Constants {
    // APP_ID 替换为你的应用从官方网站申请到的合法appID
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String App_Secret = "YOUR_WECHAT_APP_SECRET";
    // IWXAPI 是第三方app和微信通信的openApi接口
    public static IWXAPI wx_api;
}
