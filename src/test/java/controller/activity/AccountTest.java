/*
 * Drives the account screens end to end through the AppTest helpers: sign-up with an SMS code,
 * sign-in, forgotten-password reset, password change, taking the role from the server, and QQ and
 * WeChat sign-in. Each step types into fields, clicks, follows to the next screen with next, and
 * checks the toast, the stored preferences or the server's users. SMS codes are read back with
 * ApiServer.lastCode for the number just sent, so the code button must be clicked first. A sign-in
 * counts as successful when the login screen finishes.
 */
package controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.sxzyrj.jiujiujuan.R;

import org.junit.Test;

import controller.fragment.ForemanFragment;
import controller.util.MD5Util;
import stubs.server.ApiServer;
import support.AppTest;

public class AccountTest extends AppTest {

    /** The page the fifth tab shows on the given home screen. */
    private static Class<?> fifthTab(MainActivity main) {
        // Asks the home pager's adapter for the page at index 4 and returns its class, so tests
        // can tell which role's page the home shows.
        return ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter()).getItem(4).getClass();
    }

    @Test
    public void signUpFromTheStartLeadsHome() {
        // Opening home with no one signed in leads straight to the login screen.
        LoginActivity login = next(open(MainActivity.class), LoginActivity.class);
        click(login, R.id.login_newrigst);
        RegistActivity regist = next(login, RegistActivity.class);
        type(regist, R.id.regist_username, "13911110001");
        click(regist, R.id.regist_identifyingcode);
        type(regist, R.id.regist_identifyingcode_number, ApiServer.lastCode("13911110001"));
        click(regist, R.id.regist_next);
        PasswordSetActivity set = next(regist, PasswordSetActivity.class);
        type(set, R.id.passset_pass, "secret1");
        type(set, R.id.passset_againpass, "secret1");
        click(set, R.id.passset_ok);
        next(set, MainActivity.class);
        assertEquals(server.users.get("13911110001").id, prefs("userid"));
        // A new sign-up is stored with role 4, and its password is stored as the MD5 hex digest,
        // not the plain text.
        assertEquals("4", prefs("role"));
        assertEquals(MD5Util.encrypt("secret1"), prefs("password"));
    }

    @Test
    public void signUpRefusesBadNumberEmptyOrWrongCodeAndDifferingPasswords() {
        RegistActivity regist = open(RegistActivity.class);
        // Five digits are refused before any code is sent.
        type(regist, R.id.regist_username, "12345");
        click(regist, R.id.regist_identifyingcode);
        assertEquals("请输入正确的手机号", toast());
        type(regist, R.id.regist_username, "13911110002");
        click(regist, R.id.regist_identifyingcode);
        // Pressing next while the code field is still empty is refused.
        click(regist, R.id.regist_next);
        assertEquals("请输入验证码!!", toast());
        type(regist, R.id.regist_identifyingcode_number, "0");
        click(regist, R.id.regist_next);
        assertEquals("验证码错误", toast());
        type(regist, R.id.regist_identifyingcode_number, ApiServer.lastCode("13911110002"));
        click(regist, R.id.regist_next);
        PasswordSetActivity set = next(regist, PasswordSetActivity.class);
        type(set, R.id.passset_pass, "secret1");
        type(set, R.id.passset_againpass, "secret2");
        click(set, R.id.passset_ok);
        assertEquals("两次密码输入不一致!!!", toast());
        // Differing passwords stop the sign-up before the server creates the user.
        assertFalse(server.users.containsKey("13911110002"));
    }

    @Test
    public void signInStoresIdAndRoleAndHomeShowsThatRolesTab() throws Exception {
        // settleIn returns the server's id for the new user; with gongzhang as its last argument,
        // signing in stores role 1 and shows ForemanFragment as the fifth page.
        String id = settleIn("13911110003", "secret1", "王工", "gongzhang");
        LoginActivity login = signIn("13911110003", "secret1");
        assertEquals(id, prefs("userid"));
        assertEquals("1", prefs("role"));
        assertEquals(MD5Util.encrypt("secret1"), prefs("password"));
        assertEquals(ForemanFragment.class, fifthTab(next(login, MainActivity.class)));
    }

    @Test
    public void signInRefusesEmptyFieldsAndShowsTheServersMessage() {
        signUp("13911110004", "secret1");
        // The empty user name is checked first; the password field is then cleared to reach the
        // second check.
        LoginActivity login = signIn("", "secret1");
        assertEquals("请输入用户名", toast());
        type(login, R.id.login_username, "13911110004");
        type(login, R.id.login_password, "");
        click(login, R.id.login_login);
        assertEquals("请输入密码", toast());
        type(login, R.id.login_password, "wrong1");
        click(login, R.id.login_login);
        // The wrong password reaches the server, whose message is toasted, and the login screen
        // stays open.
        assertEquals("用户名或密码错误", toast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        signUp("13911110005", "oldpass1");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_frogetpass);
        ForegetPassWordActivity forget = next(login, ForegetPassWordActivity.class);
        type(forget, R.id.regist_username, "13911110005");
        click(forget, R.id.regist_identifyingcode);
        type(forget, R.id.regist_identifyingcode_number, ApiServer.lastCode("13911110005"));
        click(forget, R.id.regist_next);
        ResetPasswordActivity reset = next(forget, ResetPasswordActivity.class);
        type(reset, R.id.passset_pass, "newpass1");
        type(reset, R.id.passset_againpass, "newpass1");
        click(reset, R.id.passset_ok);
        // A successful reset toasts its message and returns to the login screen.
        assertEquals("设置密码成功，请重新登录!!!", toast());
        next(reset, LoginActivity.class);
        // The old password no longer signs in and the new one does, judged by whether the login
        // screen finishes.
        assertFalse(signIn("13911110005", "oldpass1").isFinishing());
        assertTrue(signIn("13911110005", "newpass1").isFinishing());
    }

    @Test
    public void resetRefusesShortOrDifferingPasswordsAndAnUnknownNumber() {
        // This number never signed up, so the reset passes its local checks and is then refused by
        // the server.
        ForegetPassWordActivity forget = open(ForegetPassWordActivity.class);
        type(forget, R.id.regist_username, "13911110006");
        click(forget, R.id.regist_identifyingcode);
        type(forget, R.id.regist_identifyingcode_number, ApiServer.lastCode("13911110006"));
        click(forget, R.id.regist_next);
        ResetPasswordActivity reset = next(forget, ResetPasswordActivity.class);
        // Length is checked before the second field, which is still empty here.
        type(reset, R.id.passset_pass, "abc");
        click(reset, R.id.passset_ok);
        assertEquals("密码长度小于6位！！！", toast());
        type(reset, R.id.passset_pass, "newpass1");
        type(reset, R.id.passset_againpass, "newpass2");
        click(reset, R.id.passset_ok);
        assertEquals("两次密码输入不一致!!!", toast());
        type(reset, R.id.passset_againpass, "newpass1");
        click(reset, R.id.passset_ok);
        assertEquals("设置密码失败，请重新设置!!!", toast());
    }

    /** Opens the change-password screen from the signed-in home: fifth tab, settings. */
    private ChangePassWordActivity changePasswordScreen() {
        // The path goes through home's settings tab, then its settings entry, then the
        // change-password entry on SettingActivity.
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_setting);
        click(main, R.id.setting_setup);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.setting_changepass);
        return next(setting, ChangePassWordActivity.class);
    }

    private static void change(ChangePassWordActivity screen, String old, String now, String again) {
        type(screen, R.id.changepass_oldpass, old);
        type(screen, R.id.changepass_newpass, now);
        type(screen, R.id.changepass_newpass_again, again);
        // changepass_exit is the button that submits the change.
        click(screen, R.id.changepass_exit);
    }

    @Test
    public void changedPasswordSendsBackToSignInAndWorks() {
        signUp("13911110007", "oldpass1");
        signIn("13911110007", "oldpass1");
        ChangePassWordActivity screen = changePasswordScreen();
        change(screen, "oldpass1", "newpass1", "newpass1");
        assertEquals("修改成功", toast());
        next(screen, LoginActivity.class);
        // A successful change clears the stored user id and returns to sign-in.
        assertEquals("", prefs("userid"));
        assertFalse(signIn("13911110007", "oldpass1").isFinishing());
        assertTrue(signIn("13911110007", "newpass1").isFinishing());
    }

    @Test
    public void changePasswordRefusesMissingShortDifferingSameOrWrongOld() {
        signUp("13911110008", "oldpass1");
        signIn("13911110008", "oldpass1");
        ChangePassWordActivity screen = changePasswordScreen();
        // The checks run in this order: old password present, new length 6 to 18, repeat present,
        // repeat matching, new differing from old, and only then the server's check of the old
        // password.
        change(screen, "", "newpass1", "newpass1");
        assertEquals("请输入原始密码", toast());
        change(screen, "oldpass1", "abc", "abc");
        assertEquals("请输入新密码,密码长度为6到18个字符!!", toast());
        change(screen, "oldpass1", "newpass1", "");
        assertEquals("请再次输入密码", toast());
        change(screen, "oldpass1", "newpass1", "newpass2");
        assertEquals("两次密码输入内容不一致", toast());
        change(screen, "oldpass1", "oldpass1", "oldpass1");
        assertEquals("新密码和原始密码一致，请重新输入!!", toast());
        change(screen, "wrong11", "newpass1", "newpass1");
        assertEquals("原密码错误", toast());
        // None of the refused attempts changed the password, so the old one still signs in.
        assertTrue(signIn("13911110008", "oldpass1").isFinishing());
    }

    @Test
    public void theStartTakesTheRoleTheServerHolds() throws Exception {
        settleIn("13911110009", "secret1", "李工", "gongzhang");
        // Right after settleIn the stored role is still the sign-up's 4; opening home replaces it
        // with the server's 1.
        assertEquals("4", prefs("role"));
        open(MainActivity.class);
        assertEquals("1", prefs("role"));
        // A later opening of home shows ForemanFragment as the fifth page for that role.
        assertEquals(ForemanFragment.class, fifthTab(open(MainActivity.class)));
    }

    @Test
    public void qqAndWechatSignInShowTheServicesRefusal() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_qq);
        assertEquals("获取授权失败!!!", toast());
        // Clearing the recorded toasts keeps the second check from passing on the first failure's
        // toast.
        org.robolectric.shadows.ShadowToast.reset();
        click(login, R.id.login_wechat);
        assertEquals("获取授权失败!!!", toast());
    }
}
