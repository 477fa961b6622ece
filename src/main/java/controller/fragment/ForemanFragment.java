/*
 * Shows the foreman's personal settings page. onCreateView inflates the layout, reads the stored
 * user id and name from the shared preferences that MyApplication returns, and then calls
 * initView. initView finds each row, the message icon and the avatar, puts the name under the
 * avatar, and registers this fragment as their click listener. The one onClick handler then opens
 * the activity that matches the tapped view, passing a title extra and, for some screens, a type
 * flag. onClick can only fire after initView has registered the listeners.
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
import controller.activity.ForemanOlderInformationActivity;
import controller.activity.ForemanPersonDetailActivity;
import controller.activity.ForemanPersonMessageActivity;
import controller.activity.ForemanRepairOlderActivity;
import controller.activity.MoneyActivity;
import controller.activity.OwnerEvaluationActivity;
import controller.activity.RepairListActivity;
import controller.activity.SettingActivity;

/**
 * 工长用来设置的fragment
 */
public class ForemanFragment extends Fragment implements View.OnClickListener{
    /**
     * Root of the inflated layout, kept so the views can be looked up later.
     */
    private View view;
    private ImageView setting_message;
    private LinearLayout setting_setup,setting_noties;
    private CircleImageView setting_userhead;
    private TextView setting_username;
    private LinearLayout setting_zxolder,setting_shopolder,setting_fxolder,setting_zxlive,setting_money,setting_repair;
    /**
     * Shared by all click branches; each branch builds a new Intent here before starting it.
     */
    Intent intent;
    MyApplication application;
    SharedPreferences sharedPreferences;
    /**
     * Both default to the empty string, so a missing preference key leaves the name label blank
     * instead of failing on null.
     */
    String userid = "";
    String username = "";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_foremansetting, container, false);
        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(getActivity());
        // The empty-string default here matches the field defaults, so a user with no stored login
        // gets blank values.
        userid = sharedPreferences.getString("userid","");
        username = sharedPreferences.getString("username","");
        // Runs after the preference reads so that initView can show the username that was just
        // loaded.
        initView(view);
        return view;
    }

    /**
     * Looks up ten views by id and points every one of them at this fragment's onClick, so all
     * navigation from this page goes through that single switch.
     */
    public void initView(View view){
        setting_message = (ImageView)view.findViewById(R.id.setting_message);
        setting_setup = (LinearLayout)view.findViewById(R.id.setting_setup);
        setting_noties = (LinearLayout)view.findViewById(R.id.setting_noties);
        setting_userhead = (CircleImageView)view.findViewById(R.id.setting_userhead);
        setting_username = (TextView)view.findViewById(R.id.setting_username);
        setting_zxolder = (LinearLayout)view.findViewById(R.id.setting_zxolder);
        setting_shopolder = (LinearLayout)view.findViewById(R.id.setting_shopolder);
        setting_fxolder = (LinearLayout)view.findViewById(R.id.setting_fxolder);
        setting_zxlive = (LinearLayout)view.findViewById(R.id.setting_zxlive);
        setting_money = (LinearLayout)view.findViewById(R.id.setting_money);
        setting_repair = (LinearLayout)view.findViewById(R.id.setting_repair);

        // Text comes from the value read in onCreateView; it does not update if the stored name
        // changes while the view exists.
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
        setting_repair.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Picks the target by view id; a registered view whose id has no case does nothing when
        // tapped.
        switch (v.getId()){
            case R.id.setting_setup://设置按钮
                intent = new Intent(getActivity(),SettingActivity.class );
                // Every branch except repair sets a "title" string extra holding the heading text
                // for the screen it opens.
                intent.putExtra("title","设置");
                startActivity(intent);
                break;
            case R.id.setting_noties:
                intent = new Intent(getActivity(),RepairListActivity.class);
                intent.putExtra("title","消息");
                startActivity(intent);
                break;
            case R.id.setting_userhead://头像
                intent = new Intent(getActivity(),ForemanPersonMessageActivity.class);
                intent.putExtra("title","个人资料");
                startActivity(intent);
                break;
            case R.id.setting_zxolder://装修订单
                intent = new Intent(getActivity(),ForemanOlderInformationActivity.class);
                // The type flag is passed as the string "1", not as an int, so the receiver must
                // read it with getStringExtra.
                intent.putExtra("type","1");
                intent.putExtra("title","装修订单");
                startActivity(intent);
                break;
            case R.id.setting_shopolder://我的钱包
                // This row opens MoneyActivity with the wallet title.
                intent = new Intent(getActivity(),MoneyActivity.class);
                intent.putExtra("title","我的钱包");
                startActivity(intent);
                break;
            case R.id.setting_fxolder://个人资料
                intent = new Intent(getActivity(),ForemanPersonDetailActivity.class);
                intent.putExtra("title","个人资料");
                startActivity(intent);
                break;
            case R.id.setting_zxlive://装修案例
                intent = new Intent(getActivity(),ForemanCaseListActivity.class);
                intent.putExtra("title","我的案例");
                // casetype is also the string "1" and is sent together with the title.
                intent.putExtra("casetype","1");
                startActivity(intent);
                break;
            case R.id.setting_money:
                // This row opens OwnerEvaluationActivity, titled as owner reviews, and reuses the
                // casetype "1" extra.
                intent = new Intent(getActivity(),OwnerEvaluationActivity.class);
                intent.putExtra("title","业主评价");
                intent.putExtra("casetype","1");
                startActivity(intent);
                break;
            case R.id.setting_repair://维修管理
                // The only branch that starts its activity with no extras at all.
                intent = new Intent(getActivity(),ForemanRepairOlderActivity.class);
                startActivity(intent);
                break;
        }
    }
}
