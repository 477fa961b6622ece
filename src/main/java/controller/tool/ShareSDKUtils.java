package controller.tool;

/** Kinds of ShareSDK requests a screen can be waiting for. */
public class ShareSDKUtils {
    /** A third-party sign-in (the user's profile is asked for). */
    public static final int LOGINTYPE = 1;
}
