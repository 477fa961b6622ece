package support;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.sxzyrj.jiujiujuan.application.MyApplication;

import controller.activity.LoginActivity;
import controller.activity.RegistActivity;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubs.server.ApiServer;

/**
 * Base of the tests that run the app's screens against the stand-in API server. The app's calls
 * run on the calling thread here (RxJava's io scheduler made immediate); their answers are posted
 * to the main looper as in the app, and open and click run it, so each click has its answer on
 * screen when it returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ApiServer server;

    @Before
    public void startBackend() throws Exception {
        server = new ApiServer();
        System.setProperty("app.base.url", server.start());
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
    }

    @After
    public void stopBackend() throws InterruptedException {
        // Several list screens reload from a thread that sleeps a second: let those posts land
        // here, not in the next test.
        for (int i = 0; i < 2; i++) {
            Thread.sleep(1100);
            idle();
        }
        server.stop();
        RxJavaHooks.reset();
        stubs.payment.PaymentService.setPaid(false);
    }

    /** Starts a screen as the system would, through create, start and resume. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the screen that the given one started last, as the user would see next. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(expected, intent);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts a person sees on the screen (on it, not scrolled or paged off), in view order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText) {
                text = ((EditText) view).getHint();
            }
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Signs up through the app's own screens (phone, SMS code, password) and returns the user id. */
    protected String signUp(String phone, String password) {
        RegistActivity regist = open(RegistActivity.class);
        type(regist, com.sxzyrj.jiujiujuan.R.id.regist_username, phone);
        click(regist, com.sxzyrj.jiujiujuan.R.id.regist_identifyingcode);
        type(regist, com.sxzyrj.jiujiujuan.R.id.regist_identifyingcode_number, ApiServer.lastCode(phone));
        click(regist, com.sxzyrj.jiujiujuan.R.id.regist_next);
        Activity set = next(regist, controller.activity.PasswordSetActivity.class);
        type(set, com.sxzyrj.jiujiujuan.R.id.passset_pass, password);
        type(set, com.sxzyrj.jiujiujuan.R.id.passset_againpass, password);
        click(set, com.sxzyrj.jiujiujuan.R.id.passset_ok);
        return prefs("userid");
    }

    /** Signs in through the sign-in screen; returns that screen (it has started home on success). */
    protected LoginActivity signIn(String phone, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, com.sxzyrj.jiujiujuan.R.id.login_username, phone);
        type(login, com.sxzyrj.jiujiujuan.R.id.login_password, password);
        click(login, com.sxzyrj.jiujiujuan.R.id.login_login);
        return login;
    }

    /** Runs the main looper until the condition holds (uploads run on background threads), at most 5 s. */
    protected static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        org.junit.Assert.assertTrue("timed out", condition.getAsBoolean());
    }

    /** Scrolls the list to its end (which loads the next page) until the text shows, at most 5 s. */
    protected static void scrollUntilShown(android.support.v7.widget.RecyclerView rows, String text) throws InterruptedException {
        waitFor(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            idle();
            return texts(rows).contains(text);
        });
    }

    /**
     * Makes a professional through the app's own flows: sign-up, then the settle-in form with its
     * three ID pictures picked and uploaded; type is gongzhang (foreman), jianli (supervisor) or
     * shejishi (designer). Returns the user id; the user then signs in with the new role.
     */
    protected String settleIn(String phone, String password, String name, String type) throws Exception {
        String id = signUp(phone, password);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), controller.activity.SettleInApplicationActivity.class);
        intent.putExtra("type", type);
        controller.activity.SettleInApplicationActivity form = open(controller.activity.SettleInApplicationActivity.class, intent);
        type(form, com.sxzyrj.jiujiujuan.R.id.settle_name, name);
        type(form, com.sxzyrj.jiujiujuan.R.id.settle_idcard, "110101199001011234");
        java.io.File picture = java.io.File.createTempFile("idcard", ".png");
        int[] ids = {com.sxzyrj.jiujiujuan.R.id.settle_right, com.sxzyrj.jiujiujuan.R.id.settle_recerse, com.sxzyrj.jiujiujuan.R.id.settle_hand};
        for (int view : ids) {
            click(form, view);
            Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
            Intent result = new Intent();
            result.putStringArrayListExtra("select_result", new java.util.ArrayList<>(java.util.Collections.singletonList(picture.getPath())));
            int before = server.files.size();
            shadowOf(form).receiveResult(picker, Activity.RESULT_OK, result);
            waitFor(() -> server.files.size() > before);
        }
        // A qualification picture that can't be read is reported, and the form still goes through.
        int toasts = ShadowToast.shownToastCount();
        click(form, com.sxzyrj.jiujiujuan.R.id.settle_pics);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new java.util.ArrayList<>(java.util.Collections.singletonList(picture.getPath() + ".gone"))));
        waitFor(() -> ShadowToast.shownToastCount() > toasts && "图片上传失败".equals(toast()));
        Thread.sleep(100);
        idle();
        click(form, com.sxzyrj.jiujiujuan.R.id.settle_ok);
        org.junit.Assert.assertTrue(toast(), form.isFinishing());
        return id;
    }

    protected static String prefs(String key) {
        return new MyApplication().getMotherSharedPreferences(RuntimeEnvironment.getApplication()).getString(key, "");
    }
}
