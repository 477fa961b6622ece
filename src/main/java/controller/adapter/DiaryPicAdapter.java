/*
 * Shows diary pictures in grid cells, with each path prefixed by the base URL rather than the
 * image URL.
 */
package controller.adapter;

import android.content.Context;

import com.sxzyrj.jiujiujuan.R;

import controller.url.AppUrl;

import java.util.List;

/**
 * 日记详情的图片网格
 */
public class DiaryPicAdapter extends ImageListAdapter {
    public DiaryPicAdapter(Context context, List<String> urls) {
        super(context, urls, AppUrl.getBaseUrl(), R.layout.pic_grid_item);
    }
}
