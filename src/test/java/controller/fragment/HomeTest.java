/*
 * Exercises MainActivity's home tab against ApiServer: banners, the city picker and its case
 * strip, the grid and tile shortcuts, and the booking form. Each test signs up a fresh owner
 * through home(), which first empties the queue of screens started so far. After that, lastStarted
 * returns only what the test's own clicks launched. Tests drive screens with AppTest's open, click
 * and type helpers and this file's choose, then check both the rendered text and the rows the
 * server recorded in its tables.
 */
package controller.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sxzyrj.jiujiujuan.R;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import controller.activity.CaseDetailActivity;
import controller.activity.CompanyActivity;
import controller.activity.DesignActivity;
import controller.activity.DesignerCaseUploadActivity;
import controller.activity.DiaryActivity;
import controller.activity.ForemanCaseshareDescActivity;
import controller.activity.FramenListActivity;
import controller.activity.FreeDesignerActivity;
import controller.activity.HouseMessageActivity;
import controller.activity.MainActivity;
import controller.activity.OrderActivity;
import controller.activity.RaidersActivity;
import controller.activity.RepairMessageActivity;
import controller.activity.SupervisionActivity;
import support.AppTest;

public class HomeTest extends AppTest {

    /** A new owner's home tab, with the screens started so far set aside. */
    private MainActivity home(String phone) {
        // signUp walks RegistActivity and PasswordSetActivity and leaves the new user id in the
        // shared preferences that the home screen reads.
        signUp(phone, "secret1");
        MainActivity main = open(MainActivity.class);
        // The returned intent is discarded on purpose: this call only drains whatever opening home
        // started, so later lastStarted calls see only new screens.
        lastStarted(main);
        return main;
    }

    /** The screen started last (null if none), setting aside those started before it. */
    private static Intent lastStarted(Activity from) {
        Intent last = null;
        // getNextStartedActivity removes one intent per call, so looping until null both empties
        // the queue and keeps the newest; queued A, B, C gives C and an empty queue.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            last = i;
        }
        return last;
    }

    /**
     * Clicks a row of the most recently shown AlertDialog, then runs the main looper so the choice
     * and any server answer land before the next assert.
     */
    private static void choose(int item) {
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    @Test
    public void homeShowsBannersAndKeepsTheChosenCityWithItsCases() throws Exception {
        MainActivity main = home("13922220001");
        ViewPager pages = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        // The first banner image is set asynchronously, so waitFor polls, idling the main looper
        // every 20 ms, for up to 5 s.
        waitFor(() -> ((ImageView) pages.getChildAt(0)).getDrawable() != null);
        click(main, R.id.ll_city);
        // Row 0 of the city dialog is the district then checked in tv_city; choosing it reloads
        // the horizontal strip with that district's 3 cases.
        choose(0);
        assertEquals("小店区", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
        AdapterView<?> strip = (AdapterView<?>) main.findViewById(R.id.horizon_list);
        assertEquals(3, strip.getAdapter().getCount());
        // Builds the first row's view directly from the adapter instead of reading a laid-out
        // child, so the check does not depend on the strip having been measured.
        TextView first = (TextView) strip.getAdapter().getView(0, null, strip).findViewById(R.id.tv);
        assertEquals("工长龙城花园三居", first.getText().toString());

        // A freshly opened MainActivity must still show the chosen district, so the choice has to
        // outlive the first activity.
        main = open(MainActivity.class);
        assertEquals("小店区", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void aCompanyCaseShowsItsHouseTypeAndStyle() {
        MainActivity main = home("13922220008");
        click(main, R.id.ll_city);
        choose(0);
        main.findViewById(R.id.big_pic).performClick();
        // lastStarted takes the intent that big_pic started, extras included, and open renders
        // CaseDetailActivity from it.
        String shown = texts(open(CaseDetailActivity.class, lastStarted(main)).getWindow().getDecorView());
        // texts joins visible TextViews with newlines in view order, so this needs the house-type
        // label, its value, the style label and its value as four consecutive lines; passing shown
        // as the message prints the screen on failure.
        assertTrue(shown, shown.contains("户型\n三室两厅\n风格\n现代简约"));
    }

    @Test
    public void homeShowsTheForemensCases() throws Exception {
        // settleIn makes a foreman (type gongzhang), including the ID picture uploads, so the case
        // below is uploaded by that professional.
        settleIn("13922220006", "secret1", "王工", "gongzhang");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DesignerCaseUploadActivity.class);
        intent.putExtra("casetype", "1");
        DesignerCaseUploadActivity upload = open(DesignerCaseUploadActivity.class, intent);
        type(upload, R.id.case_name, "王工的三居");
        type(upload, R.id.case_town, "龙城花园");
        GridView pictures = (GridView) upload.findViewById(R.id.case_pic);
        // Tapping the first picture cell starts a picker for a result; the intent built next
        // answers it with one temp PNG path under select_result.
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        Intent result = new Intent().putStringArrayListExtra("select_result", new java.util.ArrayList<>(
                java.util.Collections.singletonList(java.io.File.createTempFile("case", ".png").getPath())));
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        click(upload, R.id.case_send);
        // The test proceeds only once the upload screen is finishing, so the second user below
        // sees the home screen after the send.
        waitFor(upload::isFinishing);

        // A second, ordinary owner then opens home, where big_pic2 is expected to open the foreman
        // case share screen.
        MainActivity main = home("13922220007");
        main.findViewById(R.id.big_pic2).performClick();
        Intent shown = lastStarted(main);
        assertEquals(ForemanCaseshareDescActivity.class.getName(), shown.getComponent().getClassName());
        // The caseid extra must equal the id of the last row in the server's cases table, which is
        // the case just uploaded.
        assertEquals(server.table("cases").get(server.table("cases").size() - 1).get("id").getAsString(), shown.getStringExtra("caseid"));
    }

    @Test
    public void eachTileOpensItsScreen() throws Exception {
        MainActivity main = home("13922220002");
        GridView grid = (GridView) main.findViewById(R.id.gv_home);
        // The first four grid cells map in order to these screens; getChildAt(i) relies on the
        // grid having been laid out by open's setup.
        Class<?>[] gridScreens = {CompanyActivity.class, FramenListActivity.class, DesignActivity.class, SupervisionActivity.class};
        for (int i = 0; i < gridScreens.length; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
            // lastStarted also drains the queue, so each iteration sees only the screen its own
            // click started.
            assertEquals(gridScreens[i].getName(), lastStarted(main).getComponent().getClassName());
        }
        // tiles[i] must start screens[i]; the three stage tiles share RaidersActivity, so after
        // the loop the middle one is opened to check that it lists only its own stage.
        int[] tiles = {R.id.diary, R.id.before, R.id.middle, R.id.after, R.id.oldchange, R.id.account_book, R.id.freedesign};
        Class<?>[] screens = {DiaryActivity.class, RaidersActivity.class, RaidersActivity.class, RaidersActivity.class,
                RepairMessageActivity.class, OrderActivity.class, FreeDesignerActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(main, tiles[i]);
            assertEquals(screens[i].getName(), lastStarted(main).getComponent().getClassName());
        }
        click(main, R.id.middle);
        View middle = open(RaidersActivity.class, lastStarted(main)).getWindow().getDecorView();
        // The article list loads asynchronously; once a middle-stage article shows, the
        // assertFalse confirms an article from the earlier stage is absent.
        waitFor(() -> texts(middle).contains("装修中：水电验收要点"));
        assertFalse(texts(middle).contains("装修前：预算怎么做"));
    }

    @Test
    public void freeDesignShowsTheThreeDDesigns() {
        MainActivity main = home("13922220003");
        click(main, R.id.freedesign);
        FreeDesignerActivity free = open(FreeDesignerActivity.class, lastStarted(main));
        String shown = texts(free.getWindow().getDecorView());
        // All three texts must be visible at once: the section header, a design title and its
        // designer line.
        assertTrue(shown, shown.contains("3D设计") && shown.contains("夏日微风") && shown.contains("设计师:阿明"));
    }

    /** Opens the booking form of the given kind from home's order tile. */
    private HouseMessageActivity bookingForm(MainActivity main, int kind) {
        // Each call opens a new OrderActivity and then the HouseMessageActivity that the chosen
        // kind button starts, so callers always get an empty form.
        click(main, R.id.account_book);
        OrderActivity order = open(OrderActivity.class, lastStarted(main));
        click(order, kind);
        return open(HouseMessageActivity.class, lastStarted(order));
    }

    /** Picks a row of the area drop-down that the province field opened. */
    private static void pickArea(int row) {
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, row, row);
    }

    /**
     * fill overwrites the four text fields every submit validates first, which lets the refusal
     * test reuse one form across rows.
     */
    private static void fill(HouseMessageActivity form, String name, String phone, String town, String area) {
        type(form, R.id.house_message_name, name);
        type(form, R.id.house_message_phone, phone);
        type(form, R.id.house_message_town, town);
        type(form, R.id.house_message_area, area);
    }

    @Test
    public void bookingFormPlacesTheOrderByItsKind() {
        MainActivity main = home("13922220004");
        int[] kinds = {R.id.applay_foremanman, R.id.applay_supervisition, R.id.applay_design, R.id.applay_company};
        // kinds and paths are parallel: booking through kinds[i] must store an order whose kind is
        // paths[i]; e.g. the supervision button (i = 1) gives AddOverseerOrder.
        String[] paths = {"AddApplyOrderList", "AddOverseerOrder", "AddDesignerOrder", "AddCompanyOrderList"};
        for (int i = 0; i < kinds.length; i++) {
            HouseMessageActivity form = bookingForm(main, kinds[i]);
            fill(form, "张先生", "13922220004", "龙城花园", "120");
            type(form, R.id.house_message_times, "6");
            type(form, R.id.house_message_money, "100000");
            click(form, R.id.house_message_provice);
            // Row 1 of the area popup is the district checked on the next line.
            pickArea(1);
            assertEquals("迎泽区", ((TextView) form.findViewById(R.id.house_message_provice)).getText().toString());
            click(form, R.id.findhe_style);
            // Picks row 2 of the style dialog; the chosen style itself is not asserted.
            choose(2);
            click(form, R.id.house_message_tijieo);
            assertEquals("预约成功", toast());
            assertTrue(form.isFinishing());
            // Orders are stored in submission order, so row i belongs to kinds[i]; every kind must
            // carry the user id from prefs, the typed name and house, and companyNo C002.
            JsonObject order = server.table("orders").get(i);
            assertEquals(paths[i], order.get("kind").getAsString());
            assertEquals(prefs("userid"), order.get("userID").getAsString());
            assertEquals("张先生", order.get("userName").getAsString());
            assertEquals("C002", order.get("companyNo").getAsString());
            assertEquals("龙城花园", order.get("houseName").getAsString());
        }
        // The times field is typed for all four kinds, but buildNumber is checked only on row 1,
        // the supervision order.
        assertEquals("6", server.table("orders").get(1).get("buildNumber").getAsString());
    }

    @Test
    public void bookingFormRefusesMissingOrWrongFields() {
        MainActivity main = home("13922220005");
        HouseMessageActivity form = bookingForm(main, R.id.applay_supervisition);
        // Each row is name, phone, community, area and the expected toast; rows blank one field at
        // a time in validation order, phone 12345 fails the format check, and the last complete
        // row still lacks a picked area.
        String[][] cases = {
                {"", "13922220005", "龙城花园", "120", "输入您的姓名或许称呼"},
                {"张先生", "", "龙城花园", "120", "输入您的手机号"},
                {"张先生", "12345", "龙城花园", "120", "请输入正确的手机号"},
                {"张先生", "13922220005", "", "120", "输入您所在的小区"},
                {"张先生", "13922220005", "龙城花园", "", "输入您的房屋的建筑面积"},
                {"张先生", "13922220005", "龙城花园", "120", "请输入省份"},
        };
        for (String[] c : cases) {
            fill(form, c[0], c[1], c[2], c[3]);
            click(form, R.id.house_message_tijieo);
            assertEquals(c[4], toast());
        }
        click(form, R.id.house_message_provice);
        pickArea(0);
        type(form, R.id.house_message_times, "4");
        click(form, R.id.house_message_tijieo);
        assertEquals("请输入次数", toast());
        // A design form is then tried with the area picked but no budget typed, and it must ask
        // for the budget.
        form = bookingForm(main, R.id.applay_design);
        fill(form, "张先生", "13922220005", "龙城花园", "120");
        click(form, R.id.house_message_provice);
        pickArea(0);
        click(form, R.id.house_message_tijieo);
        assertEquals("请输入预算", toast());
        // No refused submission may reach the server, so the orders table stays empty.
        assertTrue(server.table("orders").isEmpty());
    }
}
