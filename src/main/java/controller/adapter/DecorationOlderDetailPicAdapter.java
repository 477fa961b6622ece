/*
 * Shows stage pictures in grid cells, with each path prefixed by the base image URL.
 */
package controller.adapter;

import android.content.Context;

import com.sxzyrj.jiujiujuan.R;

import controller.url.AppUrl;

import java.util.List;

/**
 * 工程阶段的效果图/整改图网格
 */
public class DecorationOlderDetailPicAdapter extends ImageListAdapter {
    public DecorationOlderDetailPicAdapter(Context context, List<String> urls) {
        super(context, urls, AppUrl.getBaseImageUrl(), R.layout.pic_grid_item);
    }
}
