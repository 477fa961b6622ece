/*
 * Feeds a list or grid in which each item is one picture, loaded by Universal Image Loader from
 * base followed by the item's path. Subclasses choose the base and the item layout.
 */
package controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;

import java.util.List;

/**
 * 图片列表：每项一张图片（布局里的iv），地址为 base + 列表中的路径。
 * Base of the picture grids and lists (CertificateAdapter, DesignerPicAdapter, ...).
 */
public class ImageListAdapter extends BaseAdapter {
    private Context context;
    private List<String> urls;
    private String base;
    private int layoutId;
    private ImageLoader loader;

    public ImageListAdapter(Context context, List<String> urls, String base, int layoutId) {
        this.context = context;
        this.urls = urls;
        this.base = base;
        this.layoutId = layoutId;
        loader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, layoutId, null);
            // The ImageView is stored as the tag, so reused views skip findViewById.
            convertView.setTag(convertView.findViewById(R.id.iv));
        }
        // The URL is a plain concatenation. For example, a base ending in "/" and the path
        // "images/a.png" give the base followed by "images/a.png", and a base of "" leaves the
        // path unchanged.
        loader.displayImage(base + urls.get(position), (ImageView) convertView.getTag());
        return convertView;
    }
}
