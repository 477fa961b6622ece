// Stand-in for ShareSDK (cn.sharesdk.framework): a platform's stored account; always empty, as nobody signs in.
package cn.sharesdk.framework;

public class PlatformDb {

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserId() {
        return null;
    }
}
