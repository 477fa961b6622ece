/*
 * Shows certificate pictures in grid cells, loading each path as it stands with no prefix.
 */
package controller.adapter;

import android.content.Context;

import com.sxzyrj.jiujiujuan.R;

import java.util.List;

/**
 * 公司证书图片网格
 */
public class CertificateAdapter extends ImageListAdapter {
    public CertificateAdapter(Context context, List<String> urls) {
        super(context, urls, "", R.layout.pic_grid_item);
    }
}
