package controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.JsonObject;
import com.sxzyrj.jiujiujuan.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import support.AppTest;

/** On a common phone screen (the detail screens need more height than the default one). */
@Config(qualifiers = "w360dp-h800dp")
public class SupervisionTest extends AppTest {

    /** The supervisor list as the home tile opens it. */
    private static SupervisionActivity openList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupervisionActivity.class);
        intent.putExtra("roletype", "2");
        return open(SupervisionActivity.class, intent);
    }

    /** Opens the detail of the first supervisor in the list. */
    private SupervisionDetailActivity openFirst(SupervisionActivity list) {
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.list1);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        return next(list, SupervisionDetailActivity.class);
    }

    /** Picks a row of the drop-down list that is showing. */
    private static void pick(int position) {
        AdapterView<?> items = find(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        idle();
    }

    private static AdapterView<?> find(View view) {
        if (view instanceof AdapterView) return (AdapterView<?>) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdapterView<?> found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The signed-in owner books the first supervisor of the list from his detail page. */
    private FindSupervisitionActivity book(String phone) {
        SupervisionDetailActivity detail = openFirst(openList());
        click(detail, R.id.profile_yuyue);
        FindSupervisitionActivity form = next(detail, FindSupervisitionActivity.class);
        type(form, R.id.findhe_name, "业主丙");
        type(form, R.id.findhe_phone, phone);
        type(form, R.id.findhe_town, "幸福小区");
        type(form, R.id.findhe_area, "100");
        click(form, R.id.findhe_style);
        pick(1);
        click(form, R.id.iosspinner);
        pick(2);
        click(form, R.id.findhe_tijiao);
        return form;
    }

    private static String label(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void supervisorListShowsAndSearchesSupervisors() throws Exception {
        settleIn("13720000001", "secret1", "周监理", "jianli");
        settleIn("13720000002", "secret1", "吴监理", "jianli");
        SupervisionActivity list = openList();
        String shown = texts(list.findViewById(R.id.list1));
        assertTrue(shown, shown.contains("周监理") && shown.contains("吴监理"));
        assertEquals(shown.indexOf("周监理"), shown.lastIndexOf("周监理"));
        type(list, R.id.searchcontent, "吴");
        click(list, R.id.search);
        shown = texts(list.findViewById(R.id.list1));
        assertTrue(shown, shown.contains("吴监理") && !shown.contains("周监理"));
    }

    @Test
    public void supervisorDetailShowsTheSupervisorHisCasesAndReviews() throws Exception {
        String supervisor = settleIn("13720000011", "secret1", "郑监理", "jianli");
        DesignersTest.uploadCase("郑监理验收的两居", "长风小区", "89");
        signUp("13720000012", "secret1");
        book("13720000012");
        DesignersTest.review(server.table("orders").get(0).get("orderNo").getAsString(), supervisor, "2", "验收很仔细");
        SupervisionDetailActivity detail = openFirst(openList());
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("郑监理") && shown.contains("已认证") && shown.contains("评价(1)"));
        click(detail, R.id.ll_case);
        waitFor(() -> texts(detail.findViewById(R.id.viewPager)).contains("郑监理验收的两居"));
        click(detail, R.id.ll_evaluate);
        waitFor(() -> texts(detail.findViewById(R.id.viewPager)).contains("验收很仔细"));
    }

    @Test
    public void bookingASupervisorStoresTheOrder() throws Exception {
        String supervisor = settleIn("13720000021", "secret1", "冯监理", "jianli");
        String owner = signUp("13720000022", "secret1");
        FindSupervisitionActivity form = book("13720000022");
        assertEquals("预约成功", toast());
        assertTrue(form.isFinishing());
        JsonObject order = server.table("orders").get(0);
        assertEquals("AddOverseerOrder", order.get("kind").getAsString());
        assertEquals(supervisor, order.get("executorID").getAsString());
        assertEquals(owner, order.get("userID").getAsString());
        assertEquals("7", order.get("buildNumber").getAsString());
        assertEquals(label(form, R.id.findhe_style), order.get("houseType").getAsString());
    }

    @Test
    public void anOwnerPutsASupervisorOnTheWaitList() throws Exception {
        settleIn("13720000041", "secret1", "韩监理", "jianli");
        signUp("13720000042", "secret1");
        SupervisionActivity list = openList();
        SupervisionDetailActivity detail = openFirst(list);
        click(detail, R.id.profile_teyue);
        assertTrue(texts(next(detail, ShoppingCartActivity.class).getWindow().getDecorView()).contains("韩监理"));
        click(list, R.id.shopping_cart);
        assertTrue(texts(next(list, WaitListActivity.class).getWindow().getDecorView()).contains("韩监理"));
    }

    @Test
    public void bookingRefusesMissingFieldsAndNonOwners() throws Exception {
        settleIn("13720000031", "secret1", "陈监理", "jianli");
        signIn("13720000031", "secret1");
        SupervisionDetailActivity asSupervisor = openFirst(openList());
        click(asSupervisor, R.id.profile_yuyue);
        assertEquals("你不是普通用户，无法进行此操作!!!", toast());
        signUp("13720000032", "secret1");
        SupervisionDetailActivity detail = openFirst(openList());
        click(detail, R.id.profile_yuyue);
        FindSupervisitionActivity form = next(detail, FindSupervisitionActivity.class);
        click(form, R.id.findhe_tijiao);
        assertEquals("请输入您的姓名!!", toast());
        type(form, R.id.findhe_name, "业主丁");
        click(form, R.id.findhe_tijiao);
        assertEquals("请输入您的手机号!!", toast());
        type(form, R.id.findhe_phone, "12345");
        click(form, R.id.findhe_tijiao);
        assertEquals(" 请输入正确的手机号", toast());
        type(form, R.id.findhe_phone, "13720000032");
        click(form, R.id.findhe_tijiao);
        assertEquals("请输入您的房屋所在小区!!", toast());
        type(form, R.id.findhe_town, "幸福小区");
        click(form, R.id.findhe_tijiao);
        assertEquals("请输入您的房屋面积!!", toast());
        type(form, R.id.findhe_area, "80");
        click(form, R.id.findhe_tijiao);
        assertEquals("请选择户型!!", toast());
        click(form, R.id.findhe_style);
        pick(0);
        click(form, R.id.findhe_tijiao);
        assertEquals("请输入您的监工次数!!", toast());
        assertTrue(server.table("orders").isEmpty());
    }

    @Test
    public void unknownSupervisorShowsTheAnswer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupervisionDetailActivity.class);
        intent.putExtra("gzid", "99");
        open(SupervisionDetailActivity.class, intent);
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("监理不存在"));
    }
}
