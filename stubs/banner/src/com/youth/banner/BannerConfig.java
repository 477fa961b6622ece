// Stand-in for the Banner library (com.youth.banner): the banner style the app picks.
package com.youth.banner;

public class BannerConfig {
    /** A row of dots under the pages, the current page's dot highlighted. */
    public static final int CIRCLE_INDICATOR = 1;
}
