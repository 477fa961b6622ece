/*
 * Wraps an array of image paths as a fixed-size list and shows them in grid cells under the base
 * image URL.
 */
package controller.adapter;

import android.content.Context;

import com.sxzyrj.jiujiujuan.R;

import controller.url.AppUrl;

import java.util.Arrays;

/**
 * 设计阶段效果图、日记图片网格
 */
public class DesignerPicAdapter extends ImageListAdapter {
    public DesignerPicAdapter(Context context, String[] images) {
        super(context, Arrays.asList(images), AppUrl.getBaseImageUrl(), R.layout.pic_grid_item);
    }
}
