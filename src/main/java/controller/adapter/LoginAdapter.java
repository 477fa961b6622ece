/*
 * Hooks into the ShareSDK authorization screen's lifecycle, printing a line to standard output
 * when the screen is created and when it is destroyed.
 */
package controller.adapter;

import cn.sharesdk.framework.authorize.AuthorizeAdapter;

public class LoginAdapter extends AuthorizeAdapter {

    @Override
    public void onCreate() {
        System.out.println("> ShareSDKUIShell created!");
        getTitleLayout();
    }

    @Override
    public void onDestroy() {
        // onDestroy()方法会在当前界面被销毁时调用
        System.out.println("> ShareSDKUIShell will be destroyed.");
    }
}
