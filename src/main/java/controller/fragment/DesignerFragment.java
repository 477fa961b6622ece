/*
 * Builds the designer's personal menu, which shows the stored user name and turns taps on menu
 * rows into screen launches. onCreateView reads the user id and name from the shared preferences
 * that MyApplication.getMotherSharedPreferences returns. initView then binds the views, writes the
 * name and registers the fragment as the click listener for each row. onClick switches on the
 * tapped view's id and starts the matching activity with a title extra, and adds a type or
 * casetype extra for some screens.
 */
package controller.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.view.CircleImageView;

import controller.activity.DesignerOlderActivity;
import controller.activity.DesignerPersonDetailActivity;
import controller.activity.ForemanCaseListActivity;
import controller.activity.ForemanPersonMessageActivity;
import controller.activity.MoneyActivity;
import controller.activity.NotiesActivity;
import controller.activity.OwnerEvaluationActivity;
import controller.activity.PersonCardActivity;
import controller.activity.SettingActivity;

public class DesignerFragment extends Fragment implements View.OnClickListener {
    /**
     * Reused for every launch; each onClick case builds a fresh Intent into it before starting the
     * activity.
     */
    Intent intent;
    MyApplication application;
    SharedPreferences sharedPreferences;
    String userid = "";
    String username = "";
    private View view;
    private ImageView setting_message;
    private LinearLayout setting_setup, setting_noties, setting_zxolder, setting_shopolder, setting_fxolder,
            setting_money, setting_comment, setting_zxlive;
    private CircleImageView setting_userhead;
    private TextView setting_username;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_designersetting, container, false);
        // A new MyApplication object is created here only to call getMotherSharedPreferences with
        // the host activity.
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(getActivity());
        // Both keys default to the empty string when nothing has been stored, in which case the
        // name view shows empty text.
        userid = sharedPreferences.getString("userid", "");
        username = sharedPreferences.getString("username", "");
        // Must run after the name is read, because initView writes username into setting_username.
        initView(view);
        return view;
    }

    public void initView(View view) {
        setting_message = (ImageView) view.findViewById(R.id.setting_message);
        setting_setup = (LinearLayout) view.findViewById(R.id.setting_setup);
        setting_noties = (LinearLayout) view.findViewById(R.id.setting_noties);
        setting_userhead = (CircleImageView) view.findViewById(R.id.setting_userhead);
        setting_username = (TextView) view.findViewById(R.id.setting_username);

        setting_zxolder = (LinearLayout) view.findViewById(R.id.setting_zxolder);
        setting_shopolder = (LinearLayout) view.findViewById(R.id.setting_shopolder);
        setting_fxolder = (LinearLayout) view.findViewById(R.id.setting_fxolder);
        setting_zxlive = (LinearLayout) view.findViewById(R.id.setting_zxlive);
        setting_money = (LinearLayout) view.findViewById(R.id.setting_money);
        setting_comment = (LinearLayout) view.findViewById(R.id.setting_comment);
        setting_username.setText(username);

        // The fragment itself handles all these clicks, and onClick tells them apart only by view
        // id.
        setting_message.setOnClickListener(this);
        setting_setup.setOnClickListener(this);
        setting_noties.setOnClickListener(this);
        setting_zxolder.setOnClickListener(this);
        setting_shopolder.setOnClickListener(this);
        setting_fxolder.setOnClickListener(this);
        setting_comment.setOnClickListener(this);
        setting_zxlive.setOnClickListener(this);
        setting_money.setOnClickListener(this);
        setting_userhead.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // The view ids do not name the screens they open: setting_shopolder opens MoneyActivity,
        // setting_money opens PersonCardActivity and setting_fxolder opens
        // DesignerPersonDetailActivity. Keep the case labels and the layout ids in step when
        // moving or renaming menu rows.
        switch (v.getId()) {
//设置
            case R.id.setting_setup:
                intent = new Intent(getActivity(), SettingActivity.class);
                intent.putExtra("title", "设置");
                startActivity(intent);
                break;
//消息
            case R.id.setting_noties:
                intent = new Intent(getActivity(), NotiesActivity.class);
                intent.putExtra("title", "消息");
                startActivity(intent);
                break;
//个人信息
            case R.id.setting_userhead:
                intent = new Intent(getActivity(), ForemanPersonMessageActivity.class);
                intent.putExtra("title", "个人资料");
                startActivity(intent);
                break;
//已接订单
            case R.id.setting_zxolder:
                intent = new Intent(getActivity(), DesignerOlderActivity.class);
                // DesignerOlderActivity receives type "2" as a string extra alongside the title.
                intent.putExtra("type", "2");
                intent.putExtra("title", "已接订单");
                startActivity(intent);
                break;
//我的钱包
            case R.id.setting_shopolder:
                intent = new Intent(getActivity(), MoneyActivity.class);
                intent.putExtra("title", "我的钱包");
                startActivity(intent);
                break;
            // Opens the designer detail screen with the same title text as the head-image case,
            // although that case opens a different activity.
            case R.id.setting_fxolder:
                intent = new Intent(getActivity(), DesignerPersonDetailActivity.class);
                intent.putExtra("title", "个人资料");
                startActivity(intent);
                break;
//我的案例
            case R.id.setting_zxlive:
                intent = new Intent(getActivity(), ForemanCaseListActivity.class);
                intent.putExtra("title", "我的案例");
                // The case list, post list and evaluation screens each receive casetype "3" as a
                // string extra.
                intent.putExtra("casetype", "3");
                startActivity(intent);
                break;
            // Sends the post-list title together with casetype "3", the same extra value the case
            // screen gets.
            case R.id.setting_money:
                intent = new Intent(getActivity(), PersonCardActivity.class);
                intent.putExtra("title", "我的帖子");
                intent.putExtra("casetype", "3");
                startActivity(intent);
                break;
//业主评价
            case R.id.setting_comment:
                intent = new Intent(getActivity(), OwnerEvaluationActivity.class);
                intent.putExtra("title", "业主评价");
                intent.putExtra("casetype", "3");
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
