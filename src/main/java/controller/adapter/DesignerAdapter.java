/*
 * Binds DesignerModel items to rows of diary_list_item1, caching child views in a HolderView kept
 * as each row's tag. The constructor copies the given items into its own ArrayList, so later
 * changes to the caller's list are not seen. Each bind passes the title and URL through
 * ChangeString.changedata, sets a fixed author label and date, hides the like, view-count, comment
 * and head views, and loads the URL into a WebView set up for JavaScript and page-fit layout.
 */
package controller.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;

import controller.bean.DesignerModel;
import controller.util.ChangeString;

import java.util.ArrayList;
import java.util.List;

/**
 * 日记的适配器
 */

public class DesignerAdapter extends BaseAdapter {
    private Activity activity;
    private List<DesignerModel> list_class;
    /**
     * Holds the holder of the row being bound; getView reassigns it on every call before use, so
     * nothing carries over between rows.
     */
    private HolderView holderView;
    private RequestManager glideRequest;

    public DesignerAdapter(Activity activity, List<DesignerModel> mList) {
        this.activity = activity;
        // Copying means items added to mList after construction never appear; a null mList fails
        // here at addAll.
        list_class = new ArrayList<DesignerModel>();
        list_class.addAll(mList);
        glideRequest = Glide.with(activity);
    }

    @Override
    public int getCount() {
        return list_class.size();
    }

    @Override
    public Object getItem(int position) {
        return list_class.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        //缓存
        if (view == null) {
            // Runs only for a freshly inflated row; the lookups below are then reused through the
            // tag on every later bind.
            holderView = new HolderView();
            //布局
            view = View.inflate(activity, R.layout.diary_list_item1, null);
            //获取数据
            holderView.diary_item_content= (TextView) view.findViewById(R.id.diary_item_content);
            holderView.diary_item_pic= (WebView) view.findViewById(R.id.diary_item_pic);
            holderView.diary_item_head= (CircleImageView) view.findViewById(R.id.diary_item_head);
            holderView.diary_item_title= (TextView) view.findViewById(R.id.diary_item_title);
            holderView.diary_item_look= (TextView) view.findViewById(R.id.diary_item_look);
            holderView.diary_item_message= (TextView) view.findViewById(R.id.diary_item_message);
            holderView.diary_item_agreen= (ImageView) view.findViewById(R.id.diary_item_agreen);
            holderView.diary_item_evaluate= (ImageView) view.findViewById(R.id.diary_item_evaluate);
            view.setTag(holderView);
        } else {
            holderView = (HolderView) view.getTag();
        }
        // The position comes from the ListView and is below getCount, so get stays in range.
        DesignerModel model=list_class.get(position);
        holderView.diary_item_content.setText("设计师:阿明");
        // These visibilities are set on every bind, not only at inflation, so a recycled row
        // always comes back in the same hidden state.
        holderView.diary_item_agreen.setVisibility(View.GONE);
        holderView.diary_item_look.setVisibility(View.GONE);
        holderView.diary_item_evaluate.setVisibility(View.GONE);
        holderView.diary_item_message.setText("2018-05-05");
        // Title and URL both go through ChangeString.changedata before they reach the views.
        holderView.diary_item_title.setText(new ChangeString().changedata(model.getTitle()));
        String url=new ChangeString().changedata(model.getUrl());


        // The settings belong to this row's WebView, so a recycled row has them reapplied on each
        // bind; they are set before loadUrl so the page loads with JavaScript and the layout
        // options already in effect.
        WebSettings webSettings = holderView.diary_item_pic.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false); //不允许访问本地文件
        webSettings.setSupportZoom(true); //设置支持缩放

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport with overview mode lays the page out at its own declared width and then
        // scales it down to fit the WebView.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Calling loadUrl on every bind restarts the page in a recycled WebView even when it
        // already showed this address.
        holderView.diary_item_pic.loadUrl(url);
        holderView.diary_item_head.setVisibility(View.GONE);

        return view;
    }

    //缓存类
    class HolderView {
         TextView diary_item_content;
         WebView diary_item_pic;
         CircleImageView diary_item_head;
        TextView diary_item_title;
        TextView diary_item_look;
         TextView diary_item_message;
         ImageView diary_item_agreen;
          ImageView diary_item_evaluate;
    }
}
