/*
 * Passes the list of image paths to ImageListAdapter along with the current AppUrl base and the
 * pic_list_item row layout.
 */
package controller.adapter;

import android.content.Context;

import com.sxzyrj.jiujiujuan.R;

import controller.url.AppUrl;

import java.util.List;

/**
 * 攻略/话题详情的图片列表
 */
public class RaidersDetailListAdapter extends ImageListAdapter {
    public RaidersDetailListAdapter(Context context, List<String> urls) {
        super(context, urls, AppUrl.getBaseUrl(), R.layout.pic_list_item);
    }
}
