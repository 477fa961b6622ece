/*
 * Shows repair pictures in grid cells, and the base passed is "", so each path is loaded
 * unchanged.
 */
package controller.adapter;

import android.content.Context;

import com.sxzyrj.jiujiujuan.R;

import java.util.List;

/**
 * 报修图片网格，地址已是完整路径
 */
public class CompanyListAdapter extends ImageListAdapter {
    public CompanyListAdapter(Context context, List<String> urls) {
        super(context, urls, "", R.layout.pic_grid_item);
    }
}
