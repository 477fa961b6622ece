/*
 * Shows each path as a full-width picture, prefixed with the base image URL, in the list item
 * layout.
 */
package controller.adapter;

import android.content.Context;

import com.sxzyrj.jiujiujuan.R;

import java.util.List;

/**
 * 美图详情的大图列表（路径在图片地址下，与大图查看相同）
 */
public class BeautifulPictureAdapter extends ImageListAdapter {
    public BeautifulPictureAdapter(Context context, List<String> urls) {
        super(context, urls, controller.url.AppUrl.getBaseImageUrl(), R.layout.pic_list_item);
    }
}
