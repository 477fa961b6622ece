/*
 * Fetches the current user's comments once when the screen opens and lists each as its text over
 * its time, with a no-data label in place of an empty list. A "title" extra overrides the default
 * heading. The listener given to ProgressSubscriber turns the answer into string rows and replaces
 * the list's adapter.
 */
package controller.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

import controller.http.HttpManager1;
import controller.model.CommentListModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

/**
 * 评论: the comments the current user has written, newest first as the server lists them.
 */
public class MyCommentActivity extends BaseActivity {
    private ListView comment_list;
    private TextView title, comment_nodata;
    private SubscriberOnnextListener subscriberOnnextListener;
    String userid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as the no-title window feature cannot be requested once
        // content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_comment);
        userid = new MyApplication().getMotherSharedPreferences(this).getString("userid", "");
        title = (TextView) findViewById(R.id.title);
        String title1 = getIntent().getStringExtra("title");
        // Without the extra the heading falls back to 评论.
        title.setText(title1 == null ? "评论" : title1);
        comment_list = (ListView) findViewById(R.id.comment_list);
        comment_nodata = (TextView) findViewById(R.id.comment_nodata);
        ((LinearLayout) findViewById(R.id.back_bt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        GetUserCommentMessage();
    }

    private void GetUserCommentMessage() {
        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                CommentListModel model = (CommentListModel) o;
                List<String> rows = new ArrayList<>();
                // A non-zero code is treated like an empty answer: no rows are built and the label
                // is shown.
                if (model.getCode() == 0) {
                    for (CommentListModel.CommentListBean bean : model.getComment_list()) {
                        // Content and time are joined by a newline, so each row shows two lines in
                        // simple_list_item_1: the comment text first, then its comment_time below
                        // it.
                        rows.add(bean.getComment_content() + "\n" + bean.getComment_time());
                    }
                }
                comment_nodata.setVisibility(rows.size() == 0 ? View.VISIBLE : View.GONE);
                comment_list.setAdapter(new ArrayAdapter<>(MyCommentActivity.this, android.R.layout.simple_list_item_1, rows));
            }
        };
        // One page of up to 100 comments.
        HttpManager1.getInstance().GetUserCommentMessage(new ProgressSubscriber(subscriberOnnextListener, this), "1", userid, "100");
    }
}
