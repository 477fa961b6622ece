/*
 * Robolectric tests of the foreman screens: the nearby tab's foreman page and its sort tabs, the
 * foreman list and search, the wait list and shopping cart, the detail page with reviews and
 * paging, refusals, and foreman cases. Foremen are created with settleIn and role gongzhang.
 * Owners are created by owner, which signs up and then signs in. book comes from OrderFlows,
 * stores an order for a foreman and returns its JsonObject, which review reads for the order
 * number. Stored orders, cart rows, comments and cases are read from or added to the stub server's
 * tables, and screens are checked through their shown text.
 */
package controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sxzyrj.jiujiujuan.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import controller.fragment.NearForemanFragment;
import controller.fragment.NearbyFragment;
import stubs.server.ApiServer;

/** A phone screen tall enough for the detail page's tabs to show their page. */
@Config(qualifiers = "w360dp-h800dp")
public class ForemenTest extends OrderFlows {

    /** An owner signed up and signed in, so his id and role are stored. */
    private void owner(String phone) {
        // The explicit sign-in follows the sign-up so the owner's id and role are stored before
        // any screen opens.
        signUp(phone, "secret1");
        signIn(phone, "secret1");
    }

    /** The foreman page of the nearby tab, opened from home. */
    private static View nearbyForemen(MainActivity main) {
        click(main, R.id.rb_near);
        // Walks main's fragments to the NearbyFragment, then its child fragments to the
        // NearForemanFragment, and returns that page's view.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof NearbyFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof NearForemanFragment) return page.getView();
                }
            }
        }
        // Fails the test if the nearby tab holds no foreman page.
        throw new AssertionError("no foreman page on the nearby tab");
    }

    private static Intent detail(String id, String name) {
        // gzid carries the foreman's id and gzname his name, the two extras the detail screen is
        // opened with here.
        return new Intent(RuntimeEnvironment.getApplication(), ForemanDetailActivity.class).putExtra("gzid", id).putExtra("gzname", name);
    }

    /** The signed-in owner reviews the foreman of this order: 工长很细心, 服务态度好. */
    private static void review(String foreman, JsonObject order) {
        // The intent matches DesignersTest.review except that executortype is 1, the foreman type,
        // and the text is fixed.
        Intent review = new Intent(RuntimeEnvironment.getApplication(), ProgessCommentActivity.class)
                .putExtra("progesstype", "2").putExtra("stageID", "1").putExtra("writetype", "1").putExtra("progess_id", "")
                .putExtra("orderid", order.get("orderNo").getAsString()).putExtra("message", "").putExtra("star", "")
                .putExtra("executorID", foreman).putExtra("executortype", "1").putExtra("CommentID", "");
        ProgessCommentActivity comment = open(ProgessCommentActivity.class, review);
        type(comment, R.id.progess_content, "工长很细心");
        click(comment, R.id.progess_server);
        click(comment, com.github.jdsjlzx.R.id.right);
        assertEquals("评价成功", toast());
    }

    /** Whether the page shows the first name above the second. */
    private static boolean above(View page, String first, String second) {
        String shown = texts(page);
        // Uses first occurrences: the text "李工…王工…张工" gives above(李工, 王工) true; a missing first
        // name gives indexOf -1 and fails the >= 0 test.
        return shown.contains(second) && shown.indexOf(first) >= 0 && shown.indexOf(first) < shown.indexOf(second);
    }

    @Test
    public void theSortTabsOrderForemenByOrdersAndByScore() throws Exception {
        settleIn("13700000091", "secret1", "张工", "gongzhang");
        String li = settleIn("13700000092", "secret1", "李工", "gongzhang");
        String wang = settleIn("13700000093", "secret1", "王工", "gongzhang");
        owner("13700000094");
        // The second foreman gets two orders and the third one order plus a review; the first gets
        // none.
        book(li, "1", "星河小区");
        book(li, "1", "龙湖苑");
        review(wang, book(wang, "1", "阳光小区"));
        View page = nearbyForemen(open(MainActivity.class));
        // The default tab sorts by orders, 2 above 1 above 0; tv2 then puts the reviewed foreman
        // first.
        waitFor(() -> above(page, "李工", "王工") && above(page, "王工", "张工"));
        page.findViewById(R.id.tv2).performClick();
        waitFor(() -> above(page, "王工", "李工"));
        // FramenListActivity's tv2 tab must give the same score order.
        FramenListActivity list = open(FramenListActivity.class);
        click(list, R.id.tv2);
        waitFor(() -> above(list.getWindow().getDecorView(), "王工", "李工"));
    }

    @Test
    public void nearbyTabListsForemenAndFindsThemByName() throws Exception {
        String zhang = settleIn("13700000001", "secret1", "张工", "gongzhang");
        settleIn("13700000002", "secret1", "李工", "gongzhang");
        owner("13700000003");
        MainActivity main = open(MainActivity.class);
        View page = nearbyForemen(main);
        waitFor(() -> texts(page).contains("张工") && texts(page).contains("李工"));
        // Sleeping and idling lets any second load arrive before the check that the name occurs
        // only once.
        Thread.sleep(1200);
        idle();
        assertEquals("listed once", texts(page).indexOf("张工"), texts(page).lastIndexOf("张工"));
        ((RecyclerView) page.findViewById(R.id.list1)).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(zhang, shadowOf(main).getNextStartedActivity().getStringExtra("gzid"));
        ((EditText) page.findViewById(R.id.searchcontent)).setText("李");
        page.findViewById(R.id.search).performClick();
        waitFor(() -> texts(page).contains("李工"));
        assertFalse(texts(page).contains("张工"));

        ((EditText) page.findViewById(R.id.searchcontent)).setText("王");
        page.findViewById(R.id.search).performClick();
        idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.noties_nodata).getVisibility());
        ((EditText) page.findViewById(R.id.searchcontent)).setText("张");
        page.findViewById(R.id.search).performClick();
        waitFor(() -> texts(page).contains("张工"));
    }

    @Test
    public void foremanListAddsAForemanToTheWaitList() throws Exception {
        settleIn("13700000011", "secret1", "赵工", "gongzhang");
        owner("13700000012");
        MainActivity main = open(MainActivity.class);
        // applay_foremanman opens the foreman list screen.
        nearbyForemen(main).findViewById(R.id.applay_foremanman).performClick();
        FramenListActivity list = next(main, FramenListActivity.class);
        waitFor(() -> shown(list).contains("赵工"));
        click(list, R.id.forman_item_add);
        // Adding a foreman toasts and then opens the wait list, which shows him.
        assertEquals("已加入待约列表", toast());
        assertTrue(shown(next(list, WaitListActivity.class)).contains("赵工"));
    }

    @Test
    public void waitListHandsTheChosenForemanToBooking() throws Exception {
        String qian = settleIn("13700000021", "secret1", "钱工", "gongzhang");
        String sun = settleIn("13700000022", "secret1", "孙工", "gongzhang");
        owner("13700000023");
        // profile_teyue on each detail screen puts that foreman on the wait list, in this order.
        click(open(ForemanDetailActivity.class, detail(qian, "钱工")), R.id.profile_teyue);
        click(open(ForemanDetailActivity.class, detail(sun, "孙工")), R.id.profile_teyue);
        WaitListActivity wait = open(WaitListActivity.class);
        ListView rows = wait.findViewById(R.id.listview);
        assertTrue(shown(wait).contains("钱工") && shown(wait).contains("孙工"));
        // Row 1 is the second foreman added; confirming starts FindSupervisitionActivity with his
        // id and type "1".
        rows.performItemClick(null, 1, 1);
        click(wait, R.id.shoppingcart_ok);
        Intent booking = shadowOf(wait).getNextStartedActivity();
        assertEquals(FindSupervisitionActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals(sun, booking.getStringExtra("gzid"));
        assertEquals("1", booking.getStringExtra("type"));
    }

    @Test
    public void shoppingCartOrdersTheChosenForeman() throws Exception {
        String zhou = settleIn("13700000031", "secret1", "周工", "gongzhang");
        owner("13700000032");
        ForemanDetailActivity detail = open(ForemanDetailActivity.class, detail(zhou, "周工"));
        // The foreman is added with profile_teyue, then the cart opens from the same detail
        // screen.
        click(detail, R.id.profile_teyue);
        click(detail, R.id.shopping_cart);
        ShoppingCartActivity cart = next(detail, ShoppingCartActivity.class);
        assertTrue(shown(cart).contains("周工"));
        // ll_check selects the cart row; confirming orders it, stores an order for this foreman
        // and empties the cart table.
        click(cart, R.id.ll_check);
        click(cart, R.id.shoppingcart_ok);
        assertEquals("抢订成功!!", toast());
        assertTrue(cart.isFinishing());
        assertEquals(zhou, ApiServer.str(server.table("orders").get(0), "executorID"));
        assertTrue(server.table("cart").isEmpty());
    }

    @Test
    public void waitListAndCartRefuseNoUserNoChoiceAndAForemanTwice() throws Exception {
        // With no user signed in, the wait list answers with the sign-in toast.
        open(WaitListActivity.class);
        assertEquals("请先登录", toast());
        settleIn("13700000041", "secret1", "吴工", "gongzhang");
        owner("13700000042");
        WaitListActivity wait = open(WaitListActivity.class);
        // An empty selection is refused the same way by both the wait list and the cart.
        click(wait, R.id.shoppingcart_ok);
        assertEquals("请先选择你要抢定的工长!!!", toast());
        ShoppingCartActivity cart = open(ShoppingCartActivity.class);
        click(cart, R.id.shoppingcart_ok);
        assertEquals("请先选择你要抢定的工长!!!", toast());
        FramenListActivity list = open(FramenListActivity.class);
        waitFor(() -> shown(list).contains("吴工"));
        click(list, R.id.forman_item_add);
        // Adding the same foreman twice gives the already-listed toast and leaves one cart row.
        click(list, R.id.forman_item_add);
        assertEquals("已在待约列表中", toast());
        assertEquals(1, server.table("cart").size());
    }

    @Test
    public void foremanDetailShowsHisDataAndTheOwnersReviews() throws Exception {
        String zheng = settleIn("13700000051", "secret1", "郑工", "gongzhang");
        owner("13700000052");
        review(zheng, book(zheng, "1", "星河小区"));

        FramenListActivity list = open(FramenListActivity.class);
        waitFor(() -> shown(list).contains("郑工"));
        ((RecyclerView) list.findViewById(R.id.list1)).findViewHolderForAdapterPosition(1).itemView.performClick();
        ForemanDetailActivity detail = next(list, ForemanDetailActivity.class);
        String page = shown(detail);
        // The detail shows the name, the verified and accepting-orders labels and the count of the
        // one review.
        assertTrue(page, page.contains("郑工") && page.contains("已认证") && page.contains("接单中……") && page.contains("评价(1)"));
        click(detail, R.id.ll_evaluate);
        // The reviews page is item 3 of the detail pager's adapter.
        View reviews = ((FragmentPagerAdapter) ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter()).getItem(3).getView();
        waitFor(() -> texts(reviews).contains("工长很细心"));
        assertTrue(texts(reviews).contains("服务态度好(1)"));
        detail.finish();
        // Ten later reviews fill the first page, so the first one comes on the second.
        JsonObject first = server.table("comments").get(server.table("comments").size() - 1);
        // Each copy keeps every other field of the original review, so all ten belong to the same
        // foreman.
        for (int i = 1; i <= 10; i++) {
            JsonObject later = first.deepCopy();
            later.addProperty("reviewContent", "第" + i + "条");
            server.table("comments").add(later);
        }
        ForemanDetailActivity again = open(ForemanDetailActivity.class, detail(zheng, "郑工"));
        click(again, R.id.ll_evaluate);
        RecyclerView rows = ((FragmentPagerAdapter) ((ViewPager) again.findViewById(R.id.viewPager)).getAdapter()).getItem(3).getView().findViewById(R.id.list);
        // Scrolling must load further pages until the original review shows.
        scrollUntilShown(rows, "工长很细心");
    }

    @Test
    public void foremanDetailRefusesOtherRolesAndUnknownForemen() throws Exception {
        String chen = settleIn("13700000071", "secret1", "陈工", "gongzhang");
        signIn("13700000071", "secret1");
        // Signed in as the foreman himself, both booking buttons refuse and no cart row is stored.
        ForemanDetailActivity detail = open(ForemanDetailActivity.class, detail(chen, "陈工"));
        click(detail, R.id.profile_teyue);
        assertEquals("您不是普通用户，无法预约!!!!", toast());
        click(detail, R.id.profile_yuyue);
        assertEquals("您不是普通用户，无法预约!!!!", toast());
        assertTrue(server.table("cart").isEmpty());
        // Id 99 matches no user created by the test, giving the not-found toast.
        open(ForemanDetailActivity.class, detail("99", "无名"));
        assertEquals("工长不存在", toast());
    }

    @Test
    public void foremenCasesListAndOpenTheirDescription() throws Exception {
        settleIn("13700000081", "secret1", "冯工", "gongzhang");
        signIn("13700000081", "secret1");
        // casetype 1 makes this upload a foreman case, where the designer upload passes 3.
        DesignerCaseUploadActivity upload = open(DesignerCaseUploadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DesignerCaseUploadActivity.class).putExtra("casetype", "1"));
        type(upload, R.id.case_name, "阳光小区三居");
        type(upload, R.id.case_town, "阳光小区");
        type(upload, R.id.case_area, "120");
        type(upload, R.id.case_housetype, "三室两厅");
        type(upload, R.id.case_style, "现代简约");
        pick(upload, R.id.case_pic);
        click(upload, R.id.case_send);
        waitFor(upload::isFinishing);
        owner("13700000082");
        ForemanCaseActivity cases = open(ForemanCaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForemanCaseActivity.class).putExtra("area", ""));
        waitFor(() -> shown(cases).contains("冯工") && shown(cases).contains("阳光小区"));
        clickRow(cases, 0);
        ForemanCaseshareDescActivity desc = next(cases, ForemanCaseshareDescActivity.class);
        String page = shown(desc);
        assertTrue(page, page.contains("阳光小区三居") && page.contains("120㎡") && page.contains("三室两厅") && page.contains("现代简约"));
        cases.finish();
        JsonObject uploaded = server.table("cases").get(server.table("cases").size() - 1);
        // The ten copies get distinct ids and house names, so they count as separate cases listed
        // along with the original.
        for (int i = 1; i <= 10; i++) {
            JsonObject copy = uploaded.deepCopy();
            copy.addProperty("id", "copy" + i);
            copy.addProperty("house_name", "花园" + i);
            server.table("cases").add(copy);
        }
        // Reopened with the first list's intent; the original case has to be reached by scrolling.
        RecyclerView rows = (RecyclerView) open(ForemanCaseActivity.class, cases.getIntent()).findViewById(R.id.list);
        scrollUntilShown(rows, "阳光小区");
    }

    @Test
    public void noCasesShowTheEmptyPictureAndAnUnknownCaseIsRefused() {
        ForemanCaseActivity cases = open(ForemanCaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForemanCaseActivity.class).putExtra("area", ""));
        // With no cases stored, the list shows its nodata picture.
        assertEquals(View.VISIBLE, cases.findViewById(R.id.nodata).getVisibility());
        // Case id 999 matches no stored case, giving the not-found toast.
        open(ForemanCaseshareDescActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForemanCaseshareDescActivity.class).putExtra("caseid", "999"));
        assertEquals("案例不存在", toast());
    }
}
