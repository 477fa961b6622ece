package controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.sxzyrj.jiujiujuan.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import controller.fragment.NearForemanFragment;
import controller.fragment.NearbyFragment;
import stubs.server.ApiServer;
import support.AppTest;

public class ForemenTest extends AppTest {

    /** An owner signed up and signed in, so his id and role are stored. */
    private void owner(String phone) {
        signUp(phone, "secret1");
        signIn(phone, "secret1");
    }

    private static String shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The foreman page of the nearby tab, opened from home. */
    private static View nearbyForemen(MainActivity main) {
        click(main, R.id.rb_near);
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof NearbyFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof NearForemanFragment) return page.getView();
                }
            }
        }
        throw new AssertionError("no foreman page on the nearby tab");
    }

    private static Intent detail(String id, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), ForemanDetailActivity.class).putExtra("gzid", id).putExtra("gzname", name);
    }

    @Test
    public void nearbyTabListsForemenAndFindsThemByName() throws Exception {
        settleIn("13700000001", "secret1", "张工", "gongzhang");
        settleIn("13700000002", "secret1", "李工", "gongzhang");
        owner("13700000003");
        View page = nearbyForemen(open(MainActivity.class));
        waitFor(() -> texts(page).contains("张工") && texts(page).contains("李工"));
        ((EditText) page.findViewById(R.id.searchcontent)).setText("李");
        page.findViewById(R.id.search).performClick();
        waitFor(() -> texts(page).contains("李工"));
        assertFalse(texts(page).contains("张工"));

        ((EditText) page.findViewById(R.id.searchcontent)).setText("王");
        page.findViewById(R.id.search).performClick();
        idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.noties_nodata).getVisibility());
    }

    @Test
    public void foremanListAddsAForemanToTheWaitList() throws Exception {
        settleIn("13700000011", "secret1", "赵工", "gongzhang");
        owner("13700000012");
        MainActivity main = open(MainActivity.class);
        nearbyForemen(main).findViewById(R.id.applay_foremanman).performClick();
        FramenListActivity list = next(main, FramenListActivity.class);
        waitFor(() -> shown(list).contains("赵工"));
        click(list, R.id.forman_item_add);
        assertEquals("已加入待约列表", toast());
        assertTrue(shown(next(list, WaitListActivity.class)).contains("赵工"));
    }

    @Test
    public void waitListHandsTheChosenForemanToBooking() throws Exception {
        String qian = settleIn("13700000021", "secret1", "钱工", "gongzhang");
        String sun = settleIn("13700000022", "secret1", "孙工", "gongzhang");
        owner("13700000023");
        click(open(ForemanDetailActivity.class, detail(qian, "钱工")), R.id.profile_teyue);
        click(open(ForemanDetailActivity.class, detail(sun, "孙工")), R.id.profile_teyue);
        WaitListActivity wait = open(WaitListActivity.class);
        ListView rows = wait.findViewById(R.id.listview);
        assertTrue(shown(wait).contains("钱工"));
        assertEquals(2, rows.getCount());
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
        click(detail, R.id.profile_teyue);
        click(detail, R.id.shopping_cart);
        ShoppingCartActivity cart = next(detail, ShoppingCartActivity.class);
        assertTrue(shown(cart).contains("周工"));
        click(cart, R.id.ll_check);
        click(cart, R.id.shoppingcart_ok);
        assertEquals("抢订成功!!", toast());
        assertTrue(cart.isFinishing());
        assertEquals(zhou, ApiServer.str(server.table("orders").get(0), "executorID"));
        assertTrue(server.table("cart").isEmpty());
    }

    @Test
    public void waitListAndCartRefuseNoChoiceAndAForemanTwice() throws Exception {
        String wu = settleIn("13700000041", "secret1", "吴工", "gongzhang");
        owner("13700000042");
        WaitListActivity wait = open(WaitListActivity.class);
        click(wait, R.id.shoppingcart_ok);
        assertEquals("请先选择你要抢定的工长!!!", toast());
        ShoppingCartActivity cart = open(ShoppingCartActivity.class);
        click(cart, R.id.shoppingcart_ok);
        assertEquals("请先选择你要抢定的工长!!!", toast());
        FramenListActivity list = open(FramenListActivity.class);
        waitFor(() -> shown(list).contains("吴工"));
        click(list, R.id.forman_item_add);
        click(list, R.id.forman_item_add);
        assertEquals("已在待约列表中", toast());
        assertEquals(1, server.table("cart").size());
    }
}
