// Stand-in for ShareSDK (cn.sharesdk.framework.authorize): hooks of the authorize page. No authorize page is ever
// shown here, so the hooks are never called.
package cn.sharesdk.framework.authorize;

import android.view.View;

public class AuthorizeAdapter {

    public void onCreate() {
    }

    public void onDestroy() {
    }

    /** The authorize page's title bar; there is no page, so null. */
    public View getTitleLayout() {
        return null;
    }
}
