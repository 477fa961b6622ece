/*
 * Runs as a plain Java program whose main executes the show test through JUnit, so Robolectric
 * provides the Android environment. show starts ApiServer, points app.base.url at it, optionally
 * stores a signed-in user, opens MainActivity and prints its visible texts.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sxzyrj.jiujiujuan.application.MyApplication;

import controller.activity.MainActivity;
import stubs.server.ApiServer;
import support.AppTest;

/**
 * The app's start: runs the stand-in API server on 127.0.0.1, points the app at it, launches
 * MainActivity under Robolectric (the host here) and prints what the screen shows. With
 * -Dstart.role=1..4 a signed-in user of that role is stored first.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        int failed = 0;
        // Each failure's trace goes to stderr; the exit code is 0 only when none failed.
        for (Failure f : JUnitCore.runClasses(Start.class).getFailures()) {
            System.err.println(f.getTrace());
            failed++;
        }
        System.exit(failed == 0 ? 0 : 1);
    }

    @Test
    public void show() throws Exception {
        ApiServer server = new ApiServer();
        String url = server.start();
        // Set before any activity is built, so the app uses this server's URL.
        System.setProperty("app.base.url", url);
        System.out.println("Stand-in API server: " + url);
        String role = System.getProperty("start.role", "");
        // An unset or empty start.role stores no user, so MainActivity starts with nobody signed
        // in.
        if (!role.isEmpty()) {
            new MyApplication().getMotherSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("userid", "1").putString("username", "13800000000").putString("role", role).commit();
        }
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity may start another screen, as sign-in when no user is stored; only that
        // first started screen is followed and shown instead.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // About 2 s of idling in 20 ms steps lets server answers land before the screen is
        // printed.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("== " + screen.getClass().getSimpleName());
        System.out.print(AppTest.texts(screen.getWindow().getDecorView()));
        server.stop();
    }
}
