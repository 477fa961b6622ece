/*
 * Robolectric tests drive the me tab of MainActivity and the screens its entries start. They sign
 * up a phone number, click views by id, and check both the texts the screens show and the rows
 * left in the test server's tables. Most tests begin with meTab. shown flattens a window's texts
 * so tests can check substrings. find, clickRow, withId and delete walk the view tree to reach
 * list rows and buttons that an id alone cannot pick out. The collection tests must call
 * collectTopic, collectedTopics and delete in that order: a topic is collected before its list is
 * opened, and each collections screen is finished after a deletion.
 */
package controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sxzyrj.jiujiujuan.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import controller.fragment.ForemanFragment;
import support.AppTest;

/** The me tab's account book, collections, likes, feedback, notices, market, settle-in, settings, profile, comments. */
public class MeTest extends AppTest {

    /**
     * Signs up with the given phone and the fixed password 123456, so a test that signs in again
     * with that phone must use this password; clicking rb_setting selects the tab whose setting_*
     * entries the tests then click.
     */
    private MainActivity meTab(String phone) {
        signUp(phone, "123456");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_setting);
        return main;
    }

    /**
     * Returns the window's texts as one string through the shared texts helper, so assertions can
     * test for substrings, such as a label and a value separated by a newline.
     */
    private static String shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Clicks the row of a list that shows this text. */
    private static void clickRow(Activity a, String text) {
        // Takes the first TextView whose whole text equals the given one, then climbs to the item
        // view that is a direct child of the RecyclerView, because the item view is the one that
        // is clicked.
        View v = find(a.getWindow().getDecorView(), text);
        // A missing text fails here with a message naming that text, before the parent loop below
        // could run off the top of the tree.
        assertNotNull(text + " not shown", v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // idle lets the work queued by the click run, so the caller can then inspect the started
        // screen.
        v.performClick();
        idle();
    }

    /**
     * Depth-first search in child order, so if several views show the same text, the one earliest
     * in the tree is returned; matching is exact equality, not containment, and null means nothing
     * matched.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void eachEntryOfTheMeTabOpensItsScreen() {
        MainActivity main = meTab("13922220001");
        assertTrue(shown(main).contains("13922220001"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.setting_join).getVisibility());
        // entries and screens are parallel arrays: entries[i] must start screens[i], so a new
        // entry needs its screen at the same index; some screens repeat, e.g. setting_message and
        // setting_noties both start NotiesActivity.
        int[] entries = {R.id.setting_message, R.id.setting_setup, R.id.setting_noties, R.id.setting_userhead, R.id.setting_zxolder,
                R.id.setting_shopolder, R.id.setting_fxolder, R.id.setting_zxlive, R.id.setting_money, R.id.setting_jifen,
                R.id.setting_youhui, R.id.setting_riji, R.id.setting_zhangben, R.id.setting_collection, R.id.setting_pinglun,
                R.id.setting_love, R.id.setting_nearshop, R.id.setting_change, R.id.setting_shopcar, R.id.setting_join};
        Class<?>[] screens = {NotiesActivity.class, SettingActivity.class, NotiesActivity.class, PersonInformationActivity.class,
                DecorationOlderActivity.class, SuperMarketActivity.class, RepairListActivity.class, SuperMarketActivity.class,
                MoneyActivity.class, IntegrationActivity.class, CouponActivity.class, DiaryDetailActivity.class,
                AccountEmptyActivity.class, CollectActivity.class, MyCommentActivity.class, LoveActivity.class,
                NearShopActivity.class, AssureActivity.class, SuperMarketActivity.class, ApplayTypeActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            // getNextStartedActivity takes the intent off the recorded list, so each pass of the
            // loop checks only the intent from its own click.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void anAccountBookEntryShowsInTheBook() {
        MainActivity main = meTab("13922220002");
        click(main, R.id.setting_zhangben);
        // No entry exists yet for this account, so the account book entry starts the empty screen
        // rather than the book.
        AccountEmptyActivity empty = next(main, AccountEmptyActivity.class);
        click(empty, R.id.account_write);
        AccountWriteActivity write = next(empty, AccountWriteActivity.class);
        type(write, R.id.account_write_money, "1200.50");
        click(write, R.id.account_write_cailiao);
        GridView kinds = (GridView) write.findViewById(R.id.gv_home);
        // Choosing child 0 of gv_home selects the first kind; the book below lists the amount
        // under 材料费.
        kinds.performItemClick(kinds.getChildAt(0), 0, 0);
        click(write, R.id.account_write_tijiao);
        assertEquals("记账成功", toast());
        // On success the form finishes itself, which is why the book is opened from the empty
        // screen afterwards.
        assertTrue(write.isFinishing());

        click(empty, R.id.account_book1);
        AccountActivity book = next(empty, AccountActivity.class);
        // Passing shown(book) as the message prints the screen's texts when the check fails; the
        // kind and its amount must appear on consecutive lines.
        assertTrue(shown(book), shown(book).contains("总支出：￥1200.50") && shown(book).contains("材料费\n￥1200.50\n"));

        // A name of one's own, added through the last cell, is then chosen with that cell.
        write = open(AccountWriteActivity.class);
        type(write, R.id.account_write_money, "300");
        kinds = (GridView) write.findViewById(R.id.gv_home);
        // Cell 10 is clicked once before the name is typed and added, and once after, so the name
        // added through account_write_add becomes the chosen kind.
        kinds.performItemClick(kinds.getChildAt(10), 10, 10);
        type(write, R.id.account_write_content, "美缝剂");
        click(write, R.id.account_write_add);
        kinds.performItemClick(kinds.getChildAt(10), 10, 10);
        click(write, R.id.account_write_tijiao);
        assertEquals("记账成功", toast());
        // Row 1 of the accounting table is this second entry, because row 0 holds the 1200.50
        // entry from above.
        assertEquals("美缝剂", server.table("accounting").get(1).get("smallClass").getAsString());
        // From then on the me tab opens the book itself.
        main = open(MainActivity.class);
        click(main, R.id.rb_setting);
        click(main, R.id.setting_zhangben);
        assertEquals(AccountActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAccountBookEntryWithoutAmountOrKindIsRefused() {
        meTab("13922220003");
        AccountWriteActivity write = open(AccountWriteActivity.class);
        // The checks run in order: an empty amount is refused first, and once an amount is typed,
        // clicking account_write_jiaju without choosing a grid cell leaves the kind unset.
        click(write, R.id.account_write_tijiao);
        assertEquals("请输入金额", toast());
        type(write, R.id.account_write_money, "80");
        click(write, R.id.account_write_jiaju);
        click(write, R.id.account_write_tijiao);
        assertEquals("请选择类型", toast());
        assertFalse(write.isFinishing());
        // Neither refusal may write to the server: the form stays open and the accounting table
        // stays empty.
        assertTrue(server.table("accounting").isEmpty());
    }

    @Test
    public void feedbackOpinionAndComplaintAreSentAndEmptyTextIsNot() {
        MainActivity main = meTab("13922220004");
        click(main, R.id.setting_setup);
        SettingActivity settings = next(main, SettingActivity.class);
        int[] rows = {R.id.setting_feedback, R.id.setting_opinion, R.id.setting_complain};
        // A generic array cannot be created directly, so a raw Class array is assigned; screens[i]
        // is the form opened by rows[i].
        Class<? extends Activity>[] screens = new Class[]{FeedBackActivity.class, OpinionActivity.class, ComplainActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(settings, rows[i]);
            Activity form = next(settings, screens[i]);
            // Submitting empty text must keep the form open; all three forms share the
            // complain_content and complain_ok ids.
            click(form, R.id.complain_ok);
            assertFalse(form.isFinishing());
            type(form, R.id.complain_content, "意见" + i);
            click(form, R.id.complain_ok);
            assertEquals("提交成功，感谢您的反馈", toast());
            assertTrue(form.isFinishing());
        }
        // One row per form, three in all; index 2 comes from the third form, and its Type value is
        // checked as 1.
        assertEquals(3, server.table("feedback").size());
        assertEquals("意见2", server.table("feedback").get(2).get("Message_content").getAsString());
        assertEquals("1", server.table("feedback").get(2).get("Type").getAsString());
    }

    @Test
    public void aNoticeOpensAndIsThenRead() throws Exception {
        MainActivity main = meTab("13922220005");
        click(main, R.id.setting_noties);
        NotiesActivity notices = next(main, NotiesActivity.class);
        assertTrue(shown(notices), shown(notices).contains("欢迎加入") && shown(notices).contains("系统升级"));
        clickRow(notices, "系统升级");
        NotiesDetailActivity detail = next(notices, NotiesDetailActivity.class);
        assertTrue(shown(detail).contains("本周六凌晨系统升级，届时暂停服务两小时。"));
        // Exactly one message row has state 1 after one notice was opened, so opening a notice
        // changes only that notice.
        assertEquals(1, server.table("messages").stream().filter(m -> m.get("state").getAsInt() == 1).count());
        notices.finish();
        for (int i = 1; i <= 10; i++) {
            // deepCopy copies every field of the first message, including its state, and only the
            // title is replaced, so the ten copies differ only in title.
            JsonObject notice = server.table("messages").get(0).deepCopy();
            notice.addProperty("notice_title", "通知" + i);
            server.table("messages").add(notice);
        }
        RecyclerView rows = (RecyclerView) open(NotiesActivity.class).findViewById(R.id.list);
        // The list now holds more notices than fit on the screen, so the last added title is
        // reached only by scrolling.
        scrollUntilShown(rows, "通知10");
    }

    /**
     * The Config qualifiers fix the screen at 360 by 800 dp for this test.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aProfessionalReceivesOrRefusesTheOrderOfANotice() throws Exception {
        // settleIn returns the designer's id, which FindHeDesignActivity receives as designid, so
        // both bookings go to this designer.
        String designer = settleIn("13922220011", "123456", "周设计", "shejishi");
        signUp("13922220012", "123456");
        // Two bookings give two orders: the first is received below and the second refused.
        for (String house : new String[]{"星河湾", "龙湖苑"}) {
            FindHeDesignActivity form = open(FindHeDesignActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    FindHeDesignActivity.class).putExtra("designid", designer).putExtra("designname", "周设计"));
            type(form, R.id.findhe_name, "王先生");
            type(form, R.id.findhe_phone, "13922220012");
            type(form, R.id.findhe_town, house);
            type(form, R.id.findhe_area, "90");
            click(form, R.id.findhe_tijiao);
        }
        // Signing in as the designer makes the notices below the designer's own.
        signIn("13922220011", "123456");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_setting);
        click(main, R.id.setting_noties);
        NotiesActivity notices = next(main, NotiesActivity.class);
        // The receive and refuse labels appear on consecutive lines of the notice row.
        assertTrue(shown(notices), shown(notices).contains("接单\n拒绝"));
        click(notices, R.id.decoration_older_status1);
        assertEquals("接单成功", toast());
        assertTrue(notices.isFinishing());
        // The first notices screen finished after receiving, so a new one is opened to reach the
        // refuse buttons.
        notices = open(NotiesActivity.class);
        List<View> refuse = new ArrayList<>();
        // withId collects every refuse button in tree order; index 0 belongs to the order already
        // received, which yields the already-handled toast, and index 1 refuses the second order.
        withId(notices.getWindow().getDecorView(), R.id.decoration_older_status2, refuse);
        refuse.get(0).performClick();
        idle();
        assertEquals("订单已处理", toast());
        refuse.get(1).performClick();
        idle();
        assertEquals("已拒绝该订单", toast());
        assertEquals("1", server.table("orders").get(0).get("received").getAsString());
        assertEquals("-1", server.table("orders").get(1).get("state").getAsString());
    }

    /**
     * Pre-order walk that appends v itself when it matches, then its children in order, so the
     * order of found follows the view tree.
     */
    private static void withId(View v, int id, List<View> found) {
        if (v.getId() == id) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) withId(((ViewGroup) v).getChildAt(i), id, found);
        }
    }

    @Test
    public void theMarketOpensItsPageAndTheTimedSale() {
        MainActivity main = meTab("13922220006");
        click(main, R.id.setting_shopolder);
        SuperMarketActivity market = next(main, SuperMarketActivity.class);
        // trim drops any whitespace around the recorded URL before the comparison.
        assertEquals("http://shop.example", shadowOf((WebView) market.findViewById(R.id.shopping_content)).getLastLoadedUrl().trim());
        click(market, R.id.super_onlytime);
        next(market, TimerActivity.class);
    }

    @Test
    public void settlingInFromTheMeTabChangesTheRoleAtTheNextStart() throws Exception {
        MainActivity main = meTab("13922220007");
        click(main, R.id.setting_join);
        ApplayTypeActivity types = next(main, ApplayTypeActivity.class);
        // kinds and extras are parallel arrays: each button must start a screen whose type extra
        // is the matching value.
        int[] kinds = {R.id.applay_foremanman, R.id.applay_supervisition, R.id.applay_design};
        String[] extras = {"gongzhang", "jianli", "shejishi"};
        for (int i = 0; i < kinds.length; i++) {
            click(types, kinds[i]);
            assertEquals(extras[i], shadowOf(types).getNextStartedActivity().getStringExtra("type"));
        }
        // A second account settles in as gongzhang, separate from the account that opened the me
        // tab.
        settleIn("13922220008", "123456", "王工", "gongzhang");
        // The first open after settling in stores role 1 in prefs, and the MainActivity opened
        // next builds its pager for that role.
        open(MainActivity.class);
        assertEquals("1", prefs("role"));
        main = open(MainActivity.class);
        click(main, R.id.rb_setting);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        // getItem(4) is the fifth page, which is ForemanFragment for this role.
        assertEquals(ForemanFragment.class, ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getClass());
        click(main, R.id.setting_userhead);
        assertTrue(shown(next(main, ForemanPersonMessageActivity.class)).contains("工长"));
    }

    @Test
    public void changingThePasswordAndSigningOutGoBackToSignIn() {
        MainActivity main = meTab("13922220009");
        click(main, R.id.setting_setup);
        SettingActivity settings = next(main, SettingActivity.class);
        click(settings, R.id.setting_changepass);
        ChangePassWordActivity change = next(settings, ChangePassWordActivity.class);
        type(change, R.id.changepass_oldpass, "123456");
        type(change, R.id.changepass_newpass, "654321");
        type(change, R.id.changepass_newpass_again, "654321");
        // changepass_exit submits the new password and leads to the sign-in screen.
        click(change, R.id.changepass_exit);
        next(change, LoginActivity.class);
        // Signing in with the new password proves the change; the stored username is the phone.
        signIn("13922220009", "654321");
        assertEquals("13922220009", prefs("username"));

        settings = open(SettingActivity.class);
        click(settings, R.id.setting_exit);
        next(settings, LoginActivity.class);
        // Signing out from the settings screen leaves userid as an empty string in prefs.
        assertEquals("", prefs("userid"));
    }

    @Test
    public void theHeadPortraitIsUploaded() throws Exception {
        MainActivity main = meTab("13922220010");
        click(main, R.id.setting_userhead);
        PersonInformationActivity profile = next(main, PersonInformationActivity.class);
        assertTrue(shown(profile).contains("13922220010"));
        click(profile, R.id.person_message_photo);
        // The photo menu opens as a popup window, so its buttons are found through the latest
        // popup's content view.
        View menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.takephont_photos).performClick();
        // The picker intent started for a result is kept and answered twice with the same path.
        Intent picker = shadowOf(profile).getNextStartedActivityForResult().intent;
        Intent result = new Intent();
        java.io.File picture = java.io.File.createTempFile("head", ".png");
        result.putStringArrayListExtra("select_result", new java.util.ArrayList<>(java.util.Collections.singletonList(picture.getPath())));
        // The path stays in the result but the file is deleted, so the first upload fails;
        // createNewFile below restores it at that path for the second upload.
        picture.delete();
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, result);
        waitFor(() -> "头像上传失败".equals(toast()));
        picture.createNewFile();
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, result);
        waitFor(() -> "头像上传成功".equals(toast()));
        // The uploaded file is stored on the test server under the headimg value saved in prefs.
        assertTrue(server.files.containsKey(prefs("headimg")));
    }

    @Test
    public void aCollectedTopicShowsAndIsDeletedAndLikesShowTheirEmptyState() throws Exception {
        MainActivity main = meTab("13922220011");
        // The topic is collected before the collections screen opens, so the first load of the
        // diary list already holds it.
        collectTopic("t2");

        click(main, R.id.setting_collection);
        CollectActivity collect = next(main, CollectActivity.class);
        // nodata is visible on opening, before ll_diary switches to the topic list.
        assertEquals(View.VISIBLE, collect.findViewById(R.id.nodata).getVisibility());
        click(collect, R.id.ll_diary);
        // The title is read from the server's collection row, so the check follows whatever title
        // the server gives topic t2.
        String title = server.table("collections").get(0).get("second_title").getAsString();
        // The owner's phone appears masked, with the middle four digits starred.
        assertTrue(shown(collect), shown(collect).contains(title) && shown(collect).contains("139****0011"));
        delete(collect, title);
        assertTrue(server.table("collections").isEmpty());

        // main can start another screen because delete has finished the collections screen.
        click(main, R.id.setting_love);
        LoveActivity likes = next(main, LoveActivity.class);
        assertEquals(View.VISIBLE, likes.findViewById(R.id.nodata).getVisibility());
    }

    /** Collects a topic of the owners' circle, opened as its topic list opens it. */
    private static void collectTopic(String id) {
        // The extras are the ones the topic list sets: type 1, the topic id and a title.
        Intent topic = new Intent(RuntimeEnvironment.getApplication(), RaidersDetailActivity.class)
                .putExtra("type", "1").putExtra("raidersDetailId", id).putExtra("raidersDetailtitle", "话题");
        click(open(RaidersDetailActivity.class, topic), R.id.second_right1);
        assertEquals("收藏成功", toast());
    }

    /** The collected topics, as the me tab's collections show them. */
    private static CollectActivity collectedTopics(MainActivity main) {
        click(main, R.id.setting_collection);
        CollectActivity collect = next(main, CollectActivity.class);
        click(collect, R.id.ll_diary);
        return collect;
    }

    /** Long-presses the row that shows this title, confirms its deletion and goes back (the list reloads every second while open). */
    private static void delete(CollectActivity collect, String title) {
        // Climbs from the title to the RecyclerView's item view in the same way as clickRow.
        View row = find(collect.getWindow().getDecorView(), title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performLongClick();
        idle();
        // The long press opens a confirmation dialog, and its positive button confirms the
        // deletion.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("删除成功", toast());
        // Finishing here makes the next collectedTopics call open a fresh screen.
        collect.finish();
    }

    @Test
    public void aCollectionMadeAfterADeletionIsDeletedAlone() throws Exception {
        MainActivity main = meTab("13922220013");
        collectTopic("t1");
        collectTopic("t2");
        // Three topics are collected and one is deleted between the second and third collections,
        // so a deletion must not affect a collection made afterwards.
        delete(collectedTopics(main), "小户型怎么装才显大？");
        collectTopic("t3");
        delete(collectedTopics(main), "水电改造踩过哪些坑？");
        CollectActivity left = collectedTopics(main);
        // After the second deletion, the remaining collection must still be shown.
        assertTrue(shown(left), shown(left).contains("入住前要通风多久？"));
        left.finish();
    }

    @Test
    public void myCommentsShowWhatIWrote() {
        MainActivity main = meTab("13922220012");
        click(main, R.id.setting_pinglun);
        // Before any comment exists, the list shows its empty text.
        assertTrue(shown(next(main, MyCommentActivity.class)).contains("暂无"));
        // Written in the owners' circle, opened as its topic list opens it.
        Intent write = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("type", "2").putExtra("id", "t2");
        CommentActivity comment = open(CommentActivity.class, write);
        type(comment, R.id.complain_content, "我家刷了浅灰色");
        click(comment, R.id.complain_ok);
        // main is reused: clicking setting_pinglun again starts a new MyCommentActivity, which now
        // shows the comment just written.
        click(main, R.id.setting_pinglun);
        assertTrue(shown(next(main, MyCommentActivity.class)).contains("我家刷了浅灰色"));
    }
}
