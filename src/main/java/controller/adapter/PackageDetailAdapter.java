/*
 * Shows package pictures full width, loading each path as given with no prefix.
 */
package controller.adapter;

import android.content.Context;

import com.sxzyrj.jiujiujuan.R;

import java.util.List;

/**
 * 套餐详情的大图列表
 */
public class PackageDetailAdapter extends ImageListAdapter {
    public PackageDetailAdapter(Context context, List<String> urls) {
        super(context, urls, "", R.layout.pic_list_item);
    }
}
