package controller.adapter;

import android.content.Context;

import com.sxzyrj.jiujiujuan.R;

import java.util.List;

/**
 * 美图详情的大图列表
 */
public class BeautifulPictureAdapter extends ImageListAdapter {
    public BeautifulPictureAdapter(Context context, List<String> urls) {
        super(context, urls, "", R.layout.pic_list_item);
    }
}
