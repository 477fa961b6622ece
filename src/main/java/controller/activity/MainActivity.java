/*
 * Hosts the app's main screen: a ViewPager of five fragments switched by a RadioGroup, with the
 * fifth tab chosen by the user's role. onCreate reads role, user id and username from shared
 * preferences and asks the server for the user's role. It sends the user to LoginActivity when the
 * id or role is missing, then builds the pages. A spacer view is sized to the navigation bar
 * height when the device has one. The back key walks through a flag counter that a delayed Handler
 * increments, ending in a jump to the home screen and process exit.
 */
package controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.githang.statusbar.StatusBarCompat;
import com.sxzyrj.jiujiujuan.R;
import com.sxzyrj.jiujiujuan.application.MyApplication;
import com.sxzyrj.jiujiujuan.common.tools.Util;

import controller.fragment.DesignerFragment;
import controller.fragment.ForemanFragment;
import controller.fragment.IndexFragment;
import controller.fragment.NearbyFragment;
import controller.fragment.OwnerFragment;
import controller.fragment.PicFragment;
import controller.fragment.SettingFragment;
import controller.fragment.SupervisionFragment;
import controller.http.HttpManager1;
import controller.newmodel.LoginTYpeModel;
import controller.subscribers.ProgressSubscriber;
import controller.subscribers.SubscriberOnnextListener;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity {

    private View view;


    private ViewPager viewPager;
    private RadioGroup rgGroup;
    private List<Fragment> list_fragment;
    private FragmentPagerAdapter adapter;

    MyApplication application;
    SharedPreferences sharedPreferences = null;
    SharedPreferences.Editor editor = null;

    private String permissionInfo;
    private final int SDK_PERMISSION_REQUEST = 127;
    /**
     * Back-press stage: 0 jumps to the first page, 1 shows the exit hint, 2 or more leaves the
     * app; mHandler raises it and onResume resets it.
     */
    private int flag = 0;

    LoginTYpeModel loginTYpeModel;

    /**
     * Replaced in onCreate by the stored value, whose default there is "", so this "4" does not
     * survive onCreate.
     */
    String role = "4";
    String userid = "";
    String username="";

    private SubscriberOnnextListener subscriberOnnextListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to precede setContentView, as in the other screens.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // 版本兼容
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Content is drawn behind both system bars, which is why the spacer view below is
            // sized to the navigation bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_main);


        application = new MyApplication();
        sharedPreferences = application.getMotherSharedPreferences(MainActivity.this);
        editor = sharedPreferences.edit();
        role = sharedPreferences.getString("role", "");//0超级管理员 1 承建商 2 监理 3 设计师 4 业主
        userid = sharedPreferences.getString("userid", "");
       username=sharedPreferences.getString("username","");
        // Must follow the preference reads because it sends username; the server reply may later
        // overwrite role in memory and in preferences.
        GetExecutor_typeMessage();


        // finish() only schedules the close, so initView and the rest of onCreate still run after
        // LoginActivity is started.
        if (TextUtils.isEmpty(userid)) {
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            if (TextUtils.isEmpty(role)) {
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }
        initView();
        //获取虚拟导航栏高度
        if (Util.hasNavBar(MainActivity.this)) {
            ViewTreeObserver vto = view.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Assumes the spacer's parent is a LinearLayout; the cast fails for any other
                    // parent type.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                    params.height = Util.getBottomStatusHeight(MainActivity.this);
                    view.setLayoutParams(params);
                    view.setVisibility(View.VISIBLE);
                }
            });


        }
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(MainActivity.this, Color.TRANSPARENT,true);

    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Builds the five pages; the fifth depends on role as it stands when this runs, so a role
        // changed later by the server reply does not rebuild the tabs.
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        rgGroup = (RadioGroup) findViewById(R.id.rg_group);
        //创建装fragment的集合
        list_fragment = new ArrayList<Fragment>();
        //创建fragment并且装进集合
        Fragment indexFragment = new IndexFragment();
        Fragment nearbyFragment = new NearbyFragment();
        Fragment ownerFragment = new OwnerFragment();
        Fragment picFragment = new PicFragment();

        list_fragment.add(indexFragment);
        list_fragment.add(nearbyFragment);
        list_fragment.add(ownerFragment);
        list_fragment.add(picFragment);

        // Example: role "2" gives pages 0–4 as Index, Nearby, Owner, Pic, Supervision; "0", "" or
        // any unknown value falls through to SettingFragment like "4".
        if(role.equals("4")){
            list_fragment.add(new SettingFragment());
        }else if (role.equals("2")){
            list_fragment.add(new SupervisionFragment());
        }else if (role.equals("1")){
            list_fragment.add(new ForemanFragment());
        }else if (role.equals("3")){
            list_fragment.add(new DesignerFragment());
        }else{
            list_fragment.add(new SettingFragment());
        }

        //默认选中标签
        rgGroup.check(R.id.rb_home);
        //标签的监听事件
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                // Each radio button maps to a fixed page index 0–4, switched without animation;
                // unknown ids are ignored.
                switch (id) {
                    case R.id.rb_home:
                        viewPager.setCurrentItem(0, false);
                        break;
                    case R.id.rb_near:
                        viewPager.setCurrentItem(1, false);
                        break;
                    case R.id.rb_owner:
                        viewPager.setCurrentItem(2, false);
                        break;
                    case R.id.rb_pic:
                        viewPager.setCurrentItem(3, false);
                        break;
                    case R.id.rb_setting:
                        viewPager.setCurrentItem(4, false);
                        break;
                    default:
                        break;
                }
            }
        });
        //设置适配器
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Always five pages, since initView adds four fixed fragments plus exactly one
                // role fragment.
                return list_fragment.size();
            }

            @Override
            public Fragment getItem(int i) {
                return list_fragment.get(i);
            }
        };
        viewPager.setAdapter(adapter);

        viewPager.setOnPageChangeListener(new OnViewPagerListener());
        view = findViewById(R.id.view);


    }

    /**
     * Moves to a page and selects the matching tab; values outside 0–4 are ignored. Checking the
     * tab also fires the group listener, which sets the same page again.
     */
    public void changePage(int page) {
        if (page == 0 || page == 1 || page == 2 || page == 3 || page == 4) {
            viewPager.setCurrentItem(page, false);
            switch (page) {
                case 0:
                    rgGroup.check(R.id.rb_home);
                    break;
                case 1:
                    rgGroup.check(R.id.rb_near);
                    break;
                case 2:
                    rgGroup.check(R.id.rb_owner);
                    break;
                case 3:
                    rgGroup.check(R.id.rb_pic);
                    break;
                case 4:
                    rgGroup.check(R.id.rb_setting);
                    break;
            }
        }
    }

    /*
      监听左右滑动的事件
     */
    class OnViewPagerListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Nothing is done on swipe, so the checked radio button is not updated when the user
            // swipes between pages.
            switch (position) {

            }
        }
    }

    /**
     * 双击退出
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses return false; every other key goes to the superclass.
        boolean rt = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Trace: first press (flag 0) shows page 0 and flag becomes 1 after 200 ms; second
            // press shows the hint and flag becomes 2 after 500 ms; third press exits. A press
            // before the delayed message arrives repeats the same stage and queues another
            // increment.
            if (flag == 0) {
                viewPager.setCurrentItem(0, false);
                mHandler.sendEmptyMessageDelayed(0, 200);
            } else if (flag == 1) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                mHandler.sendEmptyMessageDelayed(0, 500);
            } else if (flag >= 2) {
                // Brings up the home screen before killing the process with System.exit(0).
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                System.exit(0);
            }
        } else {
            rt = super.onKeyDown(keyCode, event);
        }

        return rt;
    }


    /**
     * Created during construction, so it runs on the main thread; every message, whatever its
     * what, raises flag by one.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            flag++;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen restarts the back-press sequence from the first stage.
        flag = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        flag = 0;
    }

    /**
     * 获取身份
     */
    private void GetExecutor_typeMessage() {

        subscriberOnnextListener = new SubscriberOnnextListener() {
            @Override
            public void onNext(Object o) {
                loginTYpeModel = (LoginTYpeModel) o;
                // Requires a success code and a non-empty type list; any other reply leaves role
                // and preferences untouched.
                if (loginTYpeModel.getCode() == 0 && !loginTYpeModel.getExecutor_type().isEmpty()) {
                    // Only the first executor_type entry is read; an empty list leaves the role
                    // unchanged.
                    String type = String.valueOf(loginTYpeModel.getExecutor_type().get(0).getExecutor_type());
                    //如果接口返回的身份和本地的、
                    if(type.equals(role)){
                        //保存身份
                        editor.putString("role",type);
                        // commit() writes synchronously, so the stored role is updated before
                        // onNext returns.
                        editor.commit();
                    }else{
                        // A role from the server that differs from the local one replaces it, in memory and stored.
                        role=type;
                        editor.putString("role",type);
                        editor.commit();
                    }
                }

            }
        };
        HttpManager1.getInstance().GetExecutor_typeMessage(new ProgressSubscriber(subscriberOnnextListener, MainActivity.this), username);
    }

}
