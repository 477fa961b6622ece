/*
 * Drives the owners' circle under Robolectric (diaries, hot topics, strategy articles, likes,
 * collections and comments) and checks the screens and the rows the test server stores. The
 * private helpers chain into one flow. owner signs up and in, ownerTab opens an owner-tab entry,
 * and fillHouse answers the house form through choice dialogs. write drives the diary editor
 * through two activity-for-result round trips, and ownerWithDiary runs them in that order. row and
 * seen scroll a target into sight before its text is read, and clicks are followed by idle so
 * posted work runs.
 */
package controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;

import com.sxzyrj.jiujiujuan.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import support.AppTest;

public class OwnersCircleTest extends AppTest {

    /**
     * Reads every text under the activity's decor view, the whole window rather than one list.
     */
    private static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The list of choices on screen (not a loading dialog that a request opened meanwhile). */
    private static AlertDialog choices() {
        // ProgressDialog extends AlertDialog, so it is excluded by name. The search runs from the
        // newest dialog back so the latest showing choice list wins, and it fails the test when
        // none is showing.
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof ProgressDialog) && shown.get(i).isShowing()) {
                return (AlertDialog) shown.get(i);
            }
        }
        throw new AssertionError("no choices shown");
    }

    private static void pick(AlertDialog dialog, int item) {
        // clickOnItem fires the dialog's item listener; idle then runs whatever the choice posted.
        shadowOf(dialog).clickOnItem(item);
        idle();
    }

    private static void clickItem(AdapterView<?> list, int position) {
        // The row view is built from the adapter with no view to recycle, so the listener gets a
        // view, and the position doubles as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** Row i of a list with a header row (LRecyclerView), scrolled into sight once the list has it. */
    private static View row(Activity a, int i) throws InterruptedException {
        // Adapter position 0 is the header row, so item i sits at i + 1; for i = 0 the holder at
        // position 1 is wanted.
        RecyclerView list = (RecyclerView) a.findViewById(R.id.list);
        // Each retry scrolls and idles until a view holder exists at that position, since
        // RecyclerView only binds holders for rows it has laid out.
        waitFor(() -> {
            list.scrollToPosition(i + 1);
            idle();
            return list.findViewHolderForAdapterPosition(i + 1) != null;
        });
        return list.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    private static void clickRow(Activity a, int i) throws InterruptedException {
        row(a, i).performClick();
        idle();
    }

    /** The texts of a view inside a scrolled screen, scrolled into sight. */
    private static String seen(View target) {
        // Walking up from the target, each getTop is added until the parent is the ScrollView,
        // which gives the target's offset in the scrolled content. For example, a row at top 120
        // inside a list at top 600 scrolls to 720. The target must sit inside a ScrollView.
        int y = 0;
        View v = target;
        while (!(v.getParent() instanceof ScrollView)) {
            y += v.getTop();
            v = (View) v.getParent();
        }
        ((ScrollView) v.getParent()).scrollTo(0, y);
        // idle runs the work the scroll posted before the texts are read.
        idle();
        return texts(target);
    }

    /** Signs up and in a home owner; the main screen opens. */
    private MainActivity owner(String phone) {
        // The screen signIn leaves must start MainActivity; the test then opens its own
        // MainActivity instance to work with.
        signUp(phone, "secret1");
        next(signIn(phone, "secret1"), MainActivity.class);
        return open(MainActivity.class);
    }

    private Activity ownerTab(MainActivity main, int entry, Class<? extends Activity> screen) {
        // Selecting rb_owner shows the owner tab before its entry is clicked; next checks that the
        // entry started the given screen.
        click(main, R.id.rb_owner);
        click(main, entry);
        return next(main, screen);
    }

    /** The house details form, answered as a user would: 两室一厅, 中式, 90 m², 全包. */
    private static void fillHouse(DiaryUserMassageActivity house) {
        type(house, R.id.person_message_town, "阳光小区");
        click(house, R.id.person_message_style);
        // Only the style dialog is confirmed with its positive button after the pick; the house
        // type and method dialogs are left after the pick alone.
        AlertDialog styles = choices();
        pick(styles, 1);
        styles.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        click(house, R.id.person_message_housestyle);
        pick(choices(), 1);
        type(house, R.id.person_message_area, "90");
        click(house, R.id.person_message_method);
        pick(choices(), 1);
    }

    /** On the diary-writing screen: stage 水电, one picture, title and text, send. */
    private void write(NewDiaryActivity write, String title, String content) throws Exception {
        // The stage chooser is started for a result. The test opens that same intent itself, taps
        // entry 2, then hands the chooser's result code and intent back to the editor, in that
        // order.
        click(write, R.id.rl_stage);
        Intent ask = shadowOf(write).getNextStartedActivityForResult().intent;
        ChooseStateActivity stage = open(ChooseStateActivity.class, ask);
        clickItem((ListView) stage.findViewById(R.id.listview), 2);
        shadowOf(write).receiveResult(ask, shadowOf(stage).getResultCode(), shadowOf(stage).getResultIntent());
        // Tile 0 of the picture grid is the add tile; the picker's answer is supplied as RESULT_OK
        // with one temporary PNG path under select_result.
        clickItem((AdapterView<?>) write.findViewById(R.id.diary_pic), 0);
        Intent picker = shadowOf(write).getNextStartedActivityForResult().intent;
        Intent picked = new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Collections.singletonList(File.createTempFile("diary", ".png").getPath())));
        shadowOf(write).receiveResult(picker, Activity.RESULT_OK, picked);
        type(write, R.id.diary_title, title);
        type(write, R.id.diary_content, content);
        click(write, R.id.tv_send);
        // Sending is asynchronous, so the helper waits until the editor finishes, which it does
        // after a successful publish.
        waitFor(write::isFinishing);
    }

    /** An owner writes a diary through the owners' circle: house details first, then the diary. */
    private MainActivity ownerWithDiary(String phone, String title, String content) throws Exception {
        // The first diary goes through the house form, since the new owner has no house details
        // yet.
        MainActivity main = owner(phone);
        Activity diaries = ownerTab(main, R.id.owner_dairy, DiaryActivity.class);
        click(diaries, R.id.title_pic);
        DiaryUserMassageActivity house = next(diaries, DiaryUserMassageActivity.class);
        fillHouse(house);
        click(house, R.id.user_meassge_next);
        write(next(house, NewDiaryActivity.class), title, content);
        return main;
    }

    private static DiaryDetailActivity myDiary() {
        // An empty diaryid opens the detail screen on the signed-in user's own diaries, which the
        // tests use as their 'my diary' page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiaryDetailActivity.class).putExtra("diaryid", "");
        return open(DiaryDetailActivity.class, intent);
    }

    @Test
    public void ownersTabShowsBannersGoodDiariesAndHotTopics() throws Exception {
        ownerWithDiary("13900001401", "旧房翻新第一天", "拆除完毕");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_owner);
        // The diary list sits inside a scrolled screen, so it is scrolled into sight first.
        String diaries = seen(main.findViewById(R.id.owner_dairylist));
        assertTrue(diaries, diaries.contains("旧房翻新第一天"));
        ListView hot = (ListView) main.findViewById(R.id.owner_hotlist);
        assertEquals(2, hot.getAdapter().getCount());
        assertTrue(seen(hot.getChildAt(0)).contains("小户型怎么装才显大？"));
        assertTrue(seen(hot.getChildAt(1)).contains("水电改造踩过哪些坑？"));
        // The banner's first child is its ViewPager, whose adapter counts the pages.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        clickItem((ListView) main.findViewById(R.id.owner_dairylist), 0);
        // The diaryid extra the detail screen gets must be the id the server stored for the diary.
        assertEquals(server.table("diaries").get(0).get("id").getAsString(),
                next(main, DiaryDetailActivity.class).getIntent().getStringExtra("diaryid"));
    }

    @Test
    public void aWrittenDiaryShowsInTheListAndInMyDiary() throws Exception {
        MainActivity main = ownerWithDiary("13900001402", "水电开槽", "今天开槽走线");
        assertEquals("发布成功", toast());
        Activity diaries = ownerTab(main, R.id.owner_dairy, DiaryActivity.class);
        // Each filter button opens the diary_style_content choice list, and entry 1 is picked in
        // both.
        click(diaries, R.id.ll_layout);
        clickItem((AdapterView<?>) diaries.findViewById(R.id.diary_style_content), 1);
        click(diaries, R.id.ll_style);
        clickItem((AdapterView<?>) diaries.findViewById(R.id.diary_style_content), 1);
        String first = texts(row(diaries, 0));
        assertTrue(first, first.contains("水电开槽") && first.contains("阳光小区"));
        clickRow(diaries, 0);
        Activity detail = next(diaries, DiaryDetailActivity.class);
        assertTrue(detail.findViewById(R.id.share).getVisibility() == View.VISIBLE);
        // The house type answered in fillHouse is shown beside the diary text.
        String mine = seen(myDiary().findViewById(R.id.listview));
        assertTrue(mine, mine.contains("今天开槽走线"));
        assertTrue(mine, mine.contains("两室一厅"));
        // A second diary goes straight to the writing screen: the house is known now.
        click(diaries, R.id.title_pic);
        next(diaries, NewDiaryActivity.class);
    }

    @Test
    public void diaryFormsRefuseWhatIsMissing() throws Exception {
        MainActivity main = owner("13900001403");
        Activity diaries = ownerTab(main, R.id.owner_dairy, DiaryActivity.class);
        click(diaries, R.id.title_pic);
        DiaryUserMassageActivity house = next(diaries, DiaryUserMassageActivity.class);
        click(house, R.id.user_meassge_next);
        assertEquals("请选择房屋小区", toast());
        // The editor is opened directly, without the house form, to test its own check.
        NewDiaryActivity write = open(NewDiaryActivity.class);
        click(write, R.id.tv_send);
        assertEquals("请输入内容", toast());
        assertFalse(write.isFinishing());
        assertTrue(server.table("diaries").isEmpty());
        // The add tile is still there for the next try.
        clickItem((AdapterView<?>) write.findViewById(R.id.diary_pic), 0);
        assertEquals(com.lidong.photopicker.PhotoPickerActivity.class.getName(),
                shadowOf(write).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void onlyHomeOwnersWriteDiaries() throws Exception {
        settleIn("13900001404", "secret1", "王工", "gongzhang");
        signIn("13900001404", "secret1");
        DiaryActivity diaries = open(DiaryActivity.class);
        click(diaries, R.id.title_pic);
        assertEquals("此功能只对普通用户开发！！！", toast());
    }

    @Test
    public void aDiaryIsLikedCollectedUncollectedAndCommented() throws Exception {
        ownerWithDiary("13900001405", "贴砖", "客厅贴砖完成");
        String diary = server.table("diaries").get(0).get("id").getAsString();
        DiaryDetailActivity mine = myDiary();
        ListView entries = (ListView) mine.findViewById(R.id.listview);
        // getView with no view to recycle builds a fresh row, whose like button is clicked; idle
        // lets the answer come back before the toast is read.
        entries.getAdapter().getView(0, null, entries).findViewById(R.id.dairy_detail_praise).performClick();
        idle();
        assertEquals("点赞成功", toast());
        assertEquals(1, server.table("praises").size());
        entries.getAdapter().getView(0, null, entries).findViewById(R.id.dairy_detail_browse).performClick();
        idle();
        CommentActivity comment = next(mine, CommentActivity.class);
        type(comment, R.id.complain_content, "砖缝很齐");
        click(comment, R.id.complain_ok);
        assertEquals("评论成功", toast());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiaryDetailActivity.class).putExtra("diaryid", diary);
        DiaryDetailActivity detail = open(DiaryDetailActivity.class, intent);
        assertEquals("获取成功", toast()); // the answer of its comment list
        String comments = seen(detail.findViewById(R.id.listview));
        assertTrue(comments, comments.contains("砖缝很齐"));
        // The share button toggles: the first tap stores a collections row with the diary's id,
        // the second removes it and leaves the table empty.
        click(detail, R.id.share);
        assertEquals("收藏成功", toast());
        assertEquals(diary, server.table("collections").get(0).get("content_id").getAsString());
        click(detail, R.id.share);
        assertEquals("已取消收藏", toast());
        assertTrue(server.table("collections").isEmpty());
        type(detail, R.id.write_content, "颜色也好看");
        click(detail, R.id.write);
        assertEquals("评论成功", toast());
        // Sending from the write box closes the page; the comments table then holds that comment
        // and the one sent through CommentActivity.
        assertTrue(detail.isFinishing());
        assertEquals(2, server.table("comments").size());
    }

    @Test
    public void aLikedDiaryShowsInMyLikes() throws Exception {
        MainActivity main = ownerWithDiary("13900001411", "刷墙", "乳胶漆两遍");
        ListView entries = (ListView) myDiary().findViewById(R.id.listview);
        entries.getAdapter().getView(0, null, entries).findViewById(R.id.dairy_detail_praise).performClick();
        idle();
        click(main, R.id.rb_setting);
        click(main, R.id.setting_love);
        String liked = texts(row(next(main, LoveActivity.class), 0));
        assertTrue(liked, liked.contains("刷墙") && liked.contains("13900001411"));
    }

    @Test
    public void anEmptyDiaryCommentIsRefused() throws Exception {
        ownerWithDiary("13900001406", "吊顶", "石膏板吊顶");
        String diary = server.table("diaries").get(0).get("id").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiaryDetailActivity.class).putExtra("diaryid", diary);
        DiaryDetailActivity detail = open(DiaryDetailActivity.class, intent);
        click(detail, R.id.write);
        assertEquals("请输入评论内容", toast());
        assertFalse(detail.isFinishing());
        assertTrue(server.table("comments").isEmpty());
        // A diary's screen lists its comments, never the reader's own diaries (not even when it is gone).
        intent.putExtra("diaryid", diary + "0");
        String list = seen(open(DiaryDetailActivity.class, intent).findViewById(R.id.listview));
        assertFalse(list, list.contains("石膏板吊顶"));
    }

    @Test
    public void topicsAreReadCollectedAndCommented() throws Exception {
        MainActivity main = owner("13900001407");
        Activity topics = ownerTab(main, R.id.owner_talk, DiscussActivity.class);
        String third = texts(row(topics, 2));
        assertTrue(third, third.contains("入住前要通风多久？"));
        row(topics, 1).findViewById(R.id.hottopic_opinoin_layout).performClick();
        idle();
        CommentActivity comment = next(topics, CommentActivity.class);
        click(comment, R.id.complain_ok);
        assertFalse(comment.isFinishing());
        type(comment, R.id.complain_content, "我家刷了浅灰色");
        click(comment, R.id.complain_ok);
        assertEquals("评论成功", toast());
        assertEquals("t2", server.table("comments").get(0).get("talk_id").getAsString());

        // Row 1 opens the topic itself; collecting it twice gives 收藏成功 and then 已经收藏过了.
        clickRow(topics, 1);
        RaidersDetailActivity topic = next(topics, RaidersDetailActivity.class);
        assertTrue(screen(topic).contains("开槽、走线、验收"));
        click(topic, R.id.second_right1);
        assertEquals("收藏成功", toast());
        click(topic, R.id.second_right1);
        assertEquals("已经收藏过了", toast());
        // A fresh topics screen shows the two numbers after the second topic's title at 1 each,
        // after one comment and one collection.
        Activity again = ownerTab(main, R.id.owner_talk, DiscussActivity.class);
        String second = texts(row(again, 1));
        assertTrue(second, second.contains("水电改造踩过哪些坑？\n1\n1"));
    }

    @Test
    public void strategyArticlesByStageOpenAndAreCollected() throws Exception {
        MainActivity main = owner("13900001408");
        Activity articles = ownerTab(main, R.id.owner_gonglue, RaidersActivity.class);
        // The list loads asynchronously, so the test waits for the first article before checking
        // the other is absent.
        waitFor(() -> screen(articles).contains("装修前：预算怎么做"));
        assertFalse(screen(articles).contains("装修中：水电验收要点"));
        click(articles, R.id.ll_between);
        waitFor(() -> screen(articles).contains("装修中：水电验收要点"));
        assertFalse(screen(articles).contains("装修前：预算怎么做"));
        clickRow(articles, 0);
        RaidersDetailActivity article = next(articles, RaidersDetailActivity.class);
        String shown = screen(article);
        assertTrue(shown, shown.contains("打压试验"));
        click(article, R.id.second_right1);
        assertEquals("收藏成功", toast());
        assertEquals("s3", server.table("collections").get(0).get("content_id").getAsString());
    }

    @Test
    public void aDesignerPublishesFromHisCardAndItListsThePost() throws Exception {
        settleIn("13900001409", "secret1", "李设计", "shejishi");
        next(signIn("13900001409", "secret1"), MainActivity.class);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_setting);
        click(main, R.id.setting_money);
        PersonCardActivity card = next(main, PersonCardActivity.class);
        assertTrue(screen(card).contains("我的帖子"));
        // nodata is visible while the card has no posts.
        assertEquals(View.VISIBLE, card.findViewById(R.id.nodata).getVisibility());
        click(card, R.id.right);
        write(next(card, NewDiaryActivity.class), "样板间", "新中式样板间完工");
        assertEquals("发布成功", toast());
        click(main, R.id.setting_money);
        PersonCardActivity again = next(main, PersonCardActivity.class);
        RecyclerView list = (RecyclerView) again.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() > 2); // the header, the post, the footer
        String post = texts(row(again, 0));
        assertTrue(post, post.contains("新中式样板间完工") && post.contains("13900001409"));
    }

    @Test
    public void theDiaryListOpensOnOneRoomTwoHalls() throws Exception {
        MainActivity main = owner("13900001410");
        Activity diaries = ownerTab(main, R.id.owner_dairy, DiaryActivity.class);
        click(diaries, R.id.title_pic);
        DiaryUserMassageActivity house = next(diaries, DiaryUserMassageActivity.class);
        fillHouse(house);
        click(house, R.id.person_message_housestyle);
        pick(choices(), 5);
        click(house, R.id.user_meassge_next);
        write(next(house, NewDiaryActivity.class), "一室两厅开工", "拆旧完成");
        String first = texts(row(ownerTab(main, R.id.owner_dairy, DiaryActivity.class), 0));
        assertTrue(first, first.contains("一室两厅开工"));
    }
}
