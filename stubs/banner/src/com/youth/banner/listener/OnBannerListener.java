// Stand-in for the Banner library (com.youth.banner): a tap on a page; position indexes the list given to setImages.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
