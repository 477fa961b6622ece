/*
 * Checks what MainActivity does at start from stored prefs: with none it starts LoginActivity, and
 * with a stored role 1 to 4 the fifth tab holds that role's fragment.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.sxzyrj.jiujiujuan.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.sxzyrj.jiujiujuan.application.MyApplication;

import controller.activity.LoginActivity;
import controller.activity.MainActivity;
import controller.fragment.DesignerFragment;
import controller.fragment.ForemanFragment;
import controller.fragment.SettingFragment;
import controller.fragment.SupervisionFragment;
import support.AppTest;

public class StartTest extends AppTest {

    @Test
    public void withoutAUserTheStartShowsSignIn() {
        MainActivity main = open(MainActivity.class);
        LoginActivity login = next(main, LoginActivity.class);
        assertTrue(texts(login.getWindow().getDecorView()).contains("登录"));
    }

    @Test
    public void aStoredRoleGetsItsOwnFifthTab() {
        Class<?>[] tabs = {ForemanFragment.class, SupervisionFragment.class, DesignerFragment.class, SettingFragment.class};
        // Role r maps to tabs[r - 1]; each pass overwrites userid and role, then opens a fresh
        // MainActivity that reads them.
        for (int role = 1; role <= 4; role++) {
            new MyApplication().getMotherSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("userid", "1").putString("role", String.valueOf(role)).commit();
            MainActivity main = open(MainActivity.class);
            click(main, R.id.rb_setting);
            ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
            // rb_setting must select pager index 4, the fifth page, whose fragment class is then
            // compared.
            assertEquals(4, pager.getCurrentItem());
            assertEquals(tabs[role - 1], ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getClass());
        }
    }
}
