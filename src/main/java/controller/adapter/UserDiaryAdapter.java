/*
 * Binds a list of diary entries to reusable rows that show each entry's date, content, picture
 * grid and two counts. Each row view keeps its child views in a Holder stored as its tag, so a row
 * is inflated once and then rebound for other positions. Tapping the browse icon opens
 * CommentActivity for that entry's id. Tapping the praise icon sends that id through HttpManager1,
 * and a CheckModel result with code 0 redraws the list. The two click-state fields are shared by
 * all rows and are overwritten on every praise tap.
 */
package controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.activity.CommentActivity;
import controller.http.HttpManager1;
import controller.newmodel.CheckModel;
import controller.newmodel.DiaryPariseModel;
import controller.newmodel.MyUserDiaryModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;
import controller.util.ChangeString;

import java.util.List;

public class UserDiaryAdapter extends BaseAdapter {
    private Context context;
    /**
     * Only the caller's list reference is stored, and getCount and getItem read it live, so
     * changes made by the caller appear after notifyDataSetChanged.
     */
    private List<MyUserDiaryModel.UserDiaryListBean.DiaryListBean> diaryListBeen;
    private ImageLoader loader;
    /**
     * The same label is shown in the type view of every row.
     */
    private String type;

    public UserDiaryAdapter(Context context, List<MyUserDiaryModel.UserDiaryListBean.DiaryListBean> diaryListBeen, String type) {
        super();
        this.context = context;
        this.type = type;
        this.diaryListBeen = diaryListBeen;
        loader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return diaryListBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return diaryListBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an entry when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // Recycled rows keep the previous entry's content, so every view below is set again on
        // each call.
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(context,
                    R.layout.diary_detail_layout, null);
            holder.diary_detail_time = (TextView) convertView
                    .findViewById(R.id.diary_detail_time);
            holder.diary_detail_content= (TextView) convertView
                    .findViewById(R.id.diary_detail_content);
            holder.dairy_detail_type = (TextView) convertView
                    .findViewById(R.id.dairy_detail_type);
            holder.dairy_detail_love = (TextView) convertView
                    .findViewById(R.id.dairy_detail_love);
            holder.dairy_detail_opinoin = (TextView) convertView
                    .findViewById(R.id.dairy_detail_opinoin);
            holder.dairy_detail_browse = (ImageView) convertView
                    .findViewById(R.id.dairy_detail_browse);
            holder.dairy_detail_praise = (ImageView) convertView
                    .findViewById(R.id.dairy_detail_praise);
            holder.diary_detail_pic = (GridView) convertView.findViewById(R.id.diary_detail_pic);
            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
        }
        // Only the date part before "T" is shown
        String[] split=new ChangeString().changedata(diaryListBeen.get(position).getCreate_time()).split("T");

        // A non-empty value with no "T", such as "x", yields one element, and "xTy" shows "x". A
        // value made only of "T" characters yields zero elements, which this check skips.
        if(split.length>0){
            holder.diary_detail_time.setText(split[0]);
        }
        String imgs=new ChangeString().changedata(diaryListBeen.get(position).getDiary_img());
        if (imgs != null && !imgs.equals("")) {
            // The image field holds comma-separated entries, so "a,b" gives the array {"a","b"}
            // for the grid adapter.
            String[] pics=imgs.split(",");
            if(pics.length>0){
                holder.diary_detail_pic.setAdapter(new DesignerPicAdapter(context,pics));
                // This runs after each adapter swap, in both branches, so the grid is sized
                // against the adapter just set.
                new Util().setGridViewHeightBasedOnChildrens(holder.diary_detail_pic);
            }
        } else {
            // An empty array replaces any pictures a recycled row still shows from an earlier
            // entry.
            holder.diary_detail_pic.setAdapter(new DesignerPicAdapter(context,new String[0]));
            new Util().setGridViewHeightBasedOnChildrens(holder.diary_detail_pic);
        }
        holder.diary_detail_content.setText(new ChangeString().changedata(diaryListBeen.get(position).getDiary_content()));
        holder.dairy_detail_type.setText(type);
        // The love label gets the praise count and the opinoin label gets the browse count.
        holder.dairy_detail_love.setText(new ChangeString().changedata(diaryListBeen.get(position).getPraise_number()));
        holder.dairy_detail_opinoin.setText(new ChangeString().changedata(diaryListBeen.get(position).getBrowse_number()));

        // The listeners are replaced on every bind, so a recycled row's click always uses the
        // position it was last bound to.
        holder.dairy_detail_browse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, CommentActivity.class);
                intent.putExtra("type","1");
                intent.putExtra("id",new ChangeString().changedata(diaryListBeen.get(position).getId()));
                context.startActivity(intent);
            }
        });
        holder.dairy_detail_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is stored in the shared field, but the request below sends only the id
                // string.
                diaryPariseModel=new DiaryPariseModel();
                diaryPariseModel.setDiaryID(new ChangeString().changedata(diaryListBeen.get(position).getId()));
                PraiseDiaryMessage(new ChangeString().changedata(diaryListBeen.get(position).getId()));
            }
        });

        return convertView;
    }
    DiaryPariseModel diaryPariseModel;
    SubscriberOnnextListener subscriberOnnextListener;
    private void PraiseDiaryMessage(String id) {
            // A new listener is built for each tap and replaces the previous one in the field.
            // Code 0 shows the message and redraws from the current list. Any other code only
            // shows the message.
            subscriberOnnextListener=new SubscriberOnnextListener() {

                @Override
                public void onNext(Object o) {
                    CheckModel checkModel= (CheckModel) o;
                    if(checkModel.getCode()==0){
                        Util.t(checkModel.getMsg());
                        notifyDataSetChanged();
                    }else{
                        Util.t(checkModel.getMsg());
                    }
                }
            };
        HttpManager1.getInstance().PraiseDiaryMessage1(new ProgressSubscriber(subscriberOnnextListener,context),id);

    }

    /**
     * Being static, the holder keeps no reference to the adapter and only caches one row's child
     * views.
     */
    private static class Holder {
        public TextView dairy_detail_type;
        public TextView diary_detail_time;
        public TextView diary_detail_content;
        public TextView dairy_detail_love,dairy_detail_opinoin;
        public ImageView dairy_detail_browse, dairy_detail_praise;
        public GridView diary_detail_pic;
    }

}
