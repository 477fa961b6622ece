/*
 * Binds the case entries of a designer list model to cells inflated from design_image_item,
 * showing each entry's remark image through the shared ImageLoader. The constructor copies the
 * entries into an adapter-owned list, so later changes to the caller's list are not seen. Child
 * views are looked up once per inflated cell and cached in a HolderView stored in the cell's tag.
 */
package controller.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;

import controller.newmodel.DesignerListModel;

import java.util.ArrayList;
import java.util.List;

public class DesignerImageAdapter extends BaseAdapter {
    private Activity activity;
    private List<DesignerListModel.DesignerListBean.CaseListBean> list_class;
    private HolderView holderView;
   ImageLoader loader;
    public DesignerImageAdapter(Activity activity, List<DesignerListModel.DesignerListBean.CaseListBean> mList) {
        this.activity = activity;
        list_class = new ArrayList<DesignerListModel.DesignerListBean.CaseListBean>();
        list_class.addAll(mList);
        loader=ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return list_class.size();
    }

    @Override
    public Object getItem(int i) {
        return list_class.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            holderView = new HolderView();
            // Passing the parent with attachToRoot false lets the layout's own LayoutParams be
            // resolved against the parent without adding the view; the AdapterView adds it itself.
            view = LayoutInflater.from(activity).inflate(R.layout.design_image_item, viewGroup, false);
            //缓存
            holderView.design_more= (TextView) view.findViewById(R.id.design_more);
            holderView.design_three_layout= (RelativeLayout) view.findViewById(R.id.design_three_layout);
            holderView.design_three_content= (RelativeLayout) view.findViewById(R.id.design_three_content);
            holderView.design_three= (ImageView) view.findViewById(R.id.design_three);
            view.setTag(holderView);
        } else {
            holderView = (HolderView) view.getTag();
        }
        // When the position equals the list size, the content area and the more label are hidden
        // instead of an image being loaded.
        if (position==list_class.size()){
            holderView.design_three_content.setVisibility(View.GONE);
            holderView.design_more.setVisibility(View.GONE);
        }else {
            // The remark image value goes to displayImage as it is, with no base URL put in front.
            loader.displayImage(list_class.get(position).getRemark_img(), holderView.design_three);
        }

        return view;
    }

    /**
     * Non-static, so each HolderView keeps an implicit reference to the adapter; only design_three
     * and the two views hidden above are used during binding.
     */
    class HolderView {
        private RelativeLayout design_three_layout;
        TextView design_more;
        private RelativeLayout design_three_content;
        private ImageView design_three;
    }
}
