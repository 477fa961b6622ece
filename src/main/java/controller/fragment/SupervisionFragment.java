/*
 * Shows an account menu: the stored user name and a set of rows, each of which opens another
 * screen. onCreateView reads the name and id from shared preferences. initView then finds every
 * view, shows the name and makes the fragment the click listener of each view. onClick picks the
 * screen from the clicked view's id and puts a title in the intent, plus a type or casetype string
 * for some screens.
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

import controller.activity.ForemanCaseListActivity;
import controller.activity.ForemanPersonDetailActivity;
import controller.activity.ForemanPersonMessageActivity;
import controller.activity.MoneyActivity;
import controller.activity.MySupervisionOlderActivity;
import controller.activity.NotiesActivity;
import controller.activity.OwnerEvaluationActivity;
import controller.activity.SettingActivity;

/**
 * One listener serves every row, and onClick tells the rows apart by view id.
 */
public class SupervisionFragment extends Fragment implements View.OnClickListener {


    private LinearLayout setting_setup;
    private LinearLayout setting_noties;
    private LinearLayout setting_zxolder;
    private LinearLayout setting_shopolder;
    private LinearLayout setting_fxolder;
    private LinearLayout setting_zxlive;
    private LinearLayout setting_money;
    private ImageView setting_message;
    private CircleImageView setting_userhead;
    private TextView setting_username;
    /**
     * Created directly in onCreateView, only to reach the shared preferences it returns.
     */
    MyApplication application;
    SharedPreferences sharedPreferences;
    String userid = "";
    String username = "";
    /**
     * Shared by every click; each case builds a new intent before starting it.
     */
    Intent intent;
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_supervisionsetting, container, false);
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(getActivity());
        // Both reads return an empty string when the key is missing, so the name field is then
        // blank.
        userid = sharedPreferences.getString("userid", "");
        username = sharedPreferences.getString("username", "");
        initView(view);
        return view;
    }

    /**
     * Must run after inflation because it looks up every view in the given layout; the name shown
     * is the one read earlier in onCreateView.
     */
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
        setting_username.setText(username);
        setting_message.setOnClickListener(this);
        setting_setup.setOnClickListener(this);
        setting_noties.setOnClickListener(this);
        setting_zxolder.setOnClickListener(this);
        setting_shopolder.setOnClickListener(this);
        setting_fxolder.setOnClickListener(this);
        setting_zxlive.setOnClickListener(this);
        setting_money.setOnClickListener(this);
        setting_userhead.setOnClickListener(this);
    }

    /**
     * A click whose view id has no case falls through the switch and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
//            设置
            case R.id.setting_setup:
                intent = new Intent(getActivity(), SettingActivity.class);
                intent.putExtra("title", "设置");
                startActivity(intent);
                break;
//            消息
            case R.id.setting_noties:
                intent = new Intent(getActivity(), NotiesActivity.class);
                intent.putExtra("title", "消息");
                startActivity(intent);
                break;
//            个人详情
            case R.id.setting_userhead:
                // The head image and setting_fxolder send the same title but open different
                // screens.
                intent = new Intent(getActivity(), ForemanPersonMessageActivity.class);
                intent.putExtra("title", "个人资料");
                startActivity(intent);
                break;
//            监理订单
            case R.id.setting_zxolder:
                intent = new Intent(getActivity(), MySupervisionOlderActivity.class);
                // type is sent as the string 3, not as a number, so the receiving screen has to
                // read it as a string extra.
                intent.putExtra("type", "3");
                intent.putExtra("title", "装修订单");
                startActivity(intent);
                break;
//            我的钱包
            case R.id.setting_shopolder:
                intent = new Intent(getActivity(), MoneyActivity.class);
                intent.putExtra("title", "我的钱包");
                startActivity(intent);
                break;
//            个人资料
            case R.id.setting_fxolder:
                intent = new Intent(getActivity(), ForemanPersonDetailActivity.class);
                intent.putExtra("title", "个人资料");
                startActivity(intent);
                break;
//            我的案例
            case R.id.setting_zxlive:
                intent = new Intent(getActivity(), ForemanCaseListActivity.class);
                intent.putExtra("title", "我的案例");
                // casetype is the string 1 here and 2 for the owner-rating screen below.
                intent.putExtra("casetype", "1");
                startActivity(intent);
                break;
//            业主评价
            case R.id.setting_money:
                // Going by the code, setting_money opens the owner-rating screen, while
                // setting_shopolder opens MoneyActivity.
                intent = new Intent(getActivity(), OwnerEvaluationActivity.class);
                intent.putExtra("title", "业主评价");
                intent.putExtra("casetype", "2");
                startActivity(intent);
                break;

        }
    }
}
