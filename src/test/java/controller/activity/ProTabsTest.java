/*
 * Robolectric tests for what professionals see outside the order flow: the screens behind each
 * role's fifth-tab entries, and the sites, case and profile pages shown publicly on a foreman's or
 * designer's detail page. Setup goes through AppTest's helpers and the stub server, whose tables
 * the tests read and fill directly. page() clicks a tab on a public detail page and reads the
 * fragment the pager holds at that index, which lets tests check saved data where visitors see it.
 * Uploads reuse one pattern: a deleted file makes the first send fail, then the file is recreated
 * for the retry.
 */
package controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonObject;
import com.sxzyrj.jiujiujuan.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import support.AppTest;

/** On a phone of today's size: the public detail pages show their tab pages below a tall head. */
@Config(qualifiers = "w360dp-h800dp")
public class ProTabsTest extends AppTest {

    /** The lists' one-second reload threads (here and in the home tabs) answer before the next test starts. */
    private String pro(String phone, String name, String type) throws Exception {
        // Registers the professional, then signs him in, so the caller starts as that professional
        // and holds his id.
        String id = settleIn(phone, "secret", name, type);
        signIn(phone, "secret");
        return id;
    }

    private static String shown(Activity a) {
        // Collects every text under the activity's window, so a check can search the whole screen
        // at once.
        return texts(a.getWindow().getDecorView());
    }

    /** The view of page i of a public detail page, after its tab was clicked. */
    private static View page(Activity detail, int tab, int i) {
        click(detail, tab);
        ViewPager pager = (ViewPager) detail.findViewById(R.id.viewPager);
        // getItem(i) must return the fragment the pager already attached, otherwise getView()
        // would be null; the tab click is what makes page i current.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** The cases this professional added (the table also holds the companies' cases). */
    private List<JsonObject> casesOf(String id) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : server.table("cases")) {
            // Rows without an executorID are skipped before comparing, so company cases in the
            // same table are never read as this professional's.
            if (c.has("executorID") && c.get("executorID").getAsString().equals(id)) rows.add(c);
        }
        return rows;
    }

    /** The choice dialog shown last (a list's loading dialog may have opened after it). */
    private static AlertDialog choices() {
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            // Only an AlertDialog with a list view counts, which skips dialogs without choice
            // lists that may have been shown after it.
            if (shown.get(i) instanceof AlertDialog && ((AlertDialog) shown.get(i)).getListView() != null) return (AlertDialog) shown.get(i);
        }
        throw new AssertionError("no choice dialog");
    }

    private static Intent foremanPage(String id) {
        // The public foreman page takes the professional id as gzid and the display name as
        // gzname.
        return new Intent(RuntimeEnvironment.getApplication(), ForemanDetailActivity.class).putExtra("gzid", id).putExtra("gzname", "李工");
    }

    @Test
    public void eachRolesFifthTabOpensItsScreens() throws Exception {
        // Each row holds the role type, the role label that the profile screen must show, the
        // fifth-tab entry ids and the screen class each entry opens, paired by index: the
        // supervisor row has eight entries and the others nine.
        Object[][] tabs = {
                {"gongzhang", "工长", new int[]{R.id.setting_setup, R.id.setting_noties, R.id.setting_userhead, R.id.setting_zxolder, R.id.setting_shopolder,
                        R.id.setting_fxolder, R.id.setting_zxlive, R.id.setting_money, R.id.setting_repair},
                        new Class<?>[]{SettingActivity.class, RepairListActivity.class, ForemanPersonMessageActivity.class, ForemanOlderInformationActivity.class,
                                MoneyActivity.class, ForemanPersonDetailActivity.class, ForemanCaseListActivity.class, OwnerEvaluationActivity.class,
                                ForemanRepairOlderActivity.class}},
                {"jianli", "监理", new int[]{R.id.setting_setup, R.id.setting_noties, R.id.setting_userhead, R.id.setting_zxolder, R.id.setting_shopolder,
                        R.id.setting_fxolder, R.id.setting_zxlive, R.id.setting_money},
                        new Class<?>[]{SettingActivity.class, NotiesActivity.class, ForemanPersonMessageActivity.class, MySupervisionOlderActivity.class,
                                MoneyActivity.class, ForemanPersonDetailActivity.class, ForemanCaseListActivity.class, OwnerEvaluationActivity.class}},
                {"shejishi", "设计师", new int[]{R.id.setting_setup, R.id.setting_noties, R.id.setting_userhead, R.id.setting_zxolder, R.id.setting_shopolder,
                        R.id.setting_fxolder, R.id.setting_zxlive, R.id.setting_money, R.id.setting_comment},
                        new Class<?>[]{SettingActivity.class, NotiesActivity.class, ForemanPersonMessageActivity.class, DesignerOlderActivity.class,
                                MoneyActivity.class, DesignerPersonDetailActivity.class, ForemanCaseListActivity.class, PersonCardActivity.class,
                                OwnerEvaluationActivity.class}}};
        int phone = 1;
        for (Object[] tab : tabs) {
            // Each role gets its own phone number: "1360000010" plus 1, 2, 3 gives 13600000101,
            // 13600000102 and 13600000103.
            pro("1360000010" + phone++, "李工", (String) tab[0]);
            MainActivity main = open(MainActivity.class);
            click(main, R.id.rb_setting);
            assertTrue(shown(main), shown(main).contains("个人资料"));
            int[] entries = (int[]) tab[2];
            for (int i = 0; i < entries.length; i++) {
                click(main, entries[i]);
                // The profile screen is the only one checked for content; for the others it is
                // enough that the expected class opens.
                Activity screen = next(main, (Class<? extends Activity>) ((Class<?>[]) tab[3])[i]);
                if (screen instanceof ForemanPersonMessageActivity) assertTrue(shown(screen).contains((String) tab[1]));
            }
        }
    }

    @Test
    public void sitesListTheOrdersPlacedWithAProfessional() throws Exception {
        String foreman = settleIn("13600000002", "secret", "李工", "gongzhang");
        signUp("13600000003", "secret");
        signIn("13600000003", "secret");
        // Page 1 is the sites page; before any booking it shows the empty-data view.
        View sites = page(open(ForemanDetailActivity.class, foremanPage(foreman)), R.id.ll_sites, 1);
        assertEquals(View.VISIBLE, sites.findViewById(R.id.nodata).getVisibility());

        Intent book = new Intent(RuntimeEnvironment.getApplication(), FindSupervisitionActivity.class).putExtra("gzid", foreman)
                .putExtra("gzname", "李工").putExtra("type", "1").putExtra("companyNo", "").putExtra("image", "");
        FindSupervisitionActivity form = open(FindSupervisitionActivity.class, book);
        type(form, R.id.findhe_name, "王先生");
        type(form, R.id.findhe_phone, "13912345678");
        type(form, R.id.findhe_town, "阳光小区");
        type(form, R.id.findhe_area, "90");
        ((TextView) form.findViewById(R.id.findhe_style)).setText("三室两厅");
        click(form, R.id.findhe_tijiao);

        ForemanDetailActivity detail = open(ForemanDetailActivity.class, foremanPage(foreman));
        sites = page(detail, R.id.ll_sites, 1);
        assertTrue(texts(sites).contains("阳光小区"));
        RecyclerView list = (RecyclerView) sites.findViewById(R.id.list);
        // The holder at adapter position 1 is used; tapping its inner sites_layout opens the site
        // detail, while tapping the row itself opens the supervision view.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.sites_layout).performClick();
        SitesDetailActivity site = next(detail, SitesDetailActivity.class);
        assertTrue(shown(site), shown(site).contains("阳光小区") && shown(site).contains("李工") && shown(site).contains("90.0"));
        View stages = site.findViewById(R.id.listview);
        // Asking the parents to show the whole stage list, then idling, lets its rows be laid out
        // before their texts are read.
        stages.requestRectangleOnScreen(new android.graphics.Rect(0, 0, stages.getWidth(), stages.getHeight()), true);
        idle();
        assertTrue(texts(stages), texts(stages).contains("提交预约"));
        row.performClick();
        SupervisonSitesActivity supervised = next(detail, SupervisonSitesActivity.class);
        // The supervision view joins the style with a leading slash, as "/三室两厅".
        assertTrue(shown(supervised), shown(supervised).contains("阳光小区") && shown(supervised).contains("/三室两厅"));
    }

    @Test
    public void aNewCaseShowsInTheCaseListAndOnThePublicPage() throws Exception {
        String foreman = pro("13600000004", "李工", "gongzhang");
        ForemanCaseListActivity cases = RepairsTest.fromFifthTab(R.id.setting_zxlive, ForemanCaseListActivity.class);
        assertEquals(View.VISIBLE, cases.findViewById(R.id.nodata).getVisibility());
        click(cases, R.id.right2);
        DesignerCaseUploadActivity upload = next(cases, DesignerCaseUploadActivity.class);
        type(upload, R.id.case_name, "阳光小区三居");
        type(upload, R.id.case_town, "阳光小区");
        type(upload, R.id.case_area, "120");
        type(upload, R.id.case_housetype, "三室两厅");
        type(upload, R.id.case_style, "现代简约");
        ((AdapterView<?>) upload.findViewById(R.id.case_pic)).performItemClick(null, 0, 0);
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("case", ".png");
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // The photo is deleted so the first send fails with the upload-error toast; recreating it
        // lets the second send store the case.
        photo.delete();
        click(upload, R.id.case_send);
        waitFor(() -> "图片上传失败".equals(toast()));
        photo.createNewFile();
        click(upload, R.id.case_send);
        // Saving is asynchronous, so the test waits for the server's case table to hold exactly
        // this one case.
        waitFor(() -> casesOf(foreman).size() == 1);
        assertEquals("案例已添加", toast());
        assertTrue(upload.isFinishing());
        JsonObject stored = casesOf(foreman).get(0);
        assertTrue(server.files.containsKey(stored.get("parlour_img").getAsString()));

        ForemanCaseListActivity again = RepairsTest.fromFifthTab(R.id.setting_zxlive, ForemanCaseListActivity.class);
        // The case list and the public case page (tab page 2) both reload in the background, so
        // their texts are awaited instead of read right away.
        waitFor(() -> shown(again).contains("阳光小区") && shown(again).contains("现代简约") && shown(again).contains("120"));
        View onPage = page(open(ForemanDetailActivity.class, foremanPage(foreman)), R.id.ll_case, 2);
        waitFor(() -> texts(onPage).contains("三室两厅"));
    }

    @Test
    public void thePublicCasePageLoadsTheNextPageAndEndsARefreshThatFindsNoCases() throws Exception {
        String foreman = pro("13600000008", "李工", "gongzhang");
        // Eleven cases are inserted straight into the server table, and scrolling to the eleventh
        // makes the page load its next page.
        for (int i = 1; i <= 11; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("id", "c" + i);
            c.addProperty("executorID", foreman);
            c.addProperty("name", "案例" + i);
            server.table("cases").add(c);
        }
        LRecyclerView rows = (LRecyclerView) page(open(ForemanDetailActivity.class, foremanPage(foreman)), R.id.ll_case, 2).findViewById(R.id.list);
        scrollUntilShown(rows, "案例11");
        // With every case of this foreman removed, each refresh finds none; the header text must
        // still appear and then clear.
        server.table("cases").removeAll(casesOf(foreman));
        // Pulled down twice: each refresh ends, though the page holds no cases now.
        for (int pull = 0; pull < 2; pull++) {
            rows.refresh();
            idle();
            assertTrue(texts(rows).contains("正在刷新..."));
            waitFor(() -> !texts(rows).contains("正在刷新..."));
        }
    }

    @Test
    public void theCaseFormRefusesMissingFields() {
        // A plain user with no professional role opens the form directly, with casetype "1".
        String id = signUp("13600000005", "secret");
        DesignerCaseUploadActivity upload = open(DesignerCaseUploadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DesignerCaseUploadActivity.class).putExtra("casetype", "1"));
        click(upload, R.id.case_send);
        // The name and community are checked before the cover picture, so each missing field
        // yields its own toast in this order.
        assertEquals("请填写案例名称和小区", toast());
        type(upload, R.id.case_name, "阳光小区三居");
        type(upload, R.id.case_town, "阳光小区");
        click(upload, R.id.case_send);
        assertEquals("请选择封面图片", toast());
        // Neither refusal may store a case for this user.
        assertTrue(casesOf(id).isEmpty());
    }

    @Test
    public void aForemanSavesHisProfileAndItShowsOnHisPage() throws Exception {
        String foreman = pro("13600000006", "李工", "gongzhang");
        ForemanPersonDetailActivity form = RepairsTest.fromFifthTab(R.id.setting_fxolder, ForemanPersonDetailActivity.class);
        // The worker count is cleared to test its check; the next save fills two fields but leaves
        // the maximum order count empty.
        type(form, R.id.person_detail_personcount, "");
        click(form, R.id.right2);
        assertEquals("请输入施工人数", toast());
        type(form, R.id.person_detail_personcount, "8");
        type(form, R.id.person_detail_oldcount, "5");
        click(form, R.id.right2);
        assertEquals("请输入最大接单数", toast());
        type(form, R.id.person_detail_oldnumber, "3");
        type(form, R.id.person_detail_town, "阳光小区");
        type(form, R.id.person_detail_hot, "认真负责");
        type(form, R.id.person_detail_myself, "十年施工经验");
        click(form, R.id.right2);
        assertEquals("保存成功", toast());
        // A successful save closes the form, and reopening it must show the stored values again.
        assertTrue(form.isFinishing());

        form = RepairsTest.fromFifthTab(R.id.setting_fxolder, ForemanPersonDetailActivity.class);
        String again = shown(form);
        assertTrue(again, again.contains("阳光小区") && again.contains("认真负责") && again.contains("十年施工经验"));
        // The public foreman page shows the saved introduction and speciality on its profile page
        // at index 0.
        View profile = page(open(ForemanDetailActivity.class, foremanPage(foreman)), R.id.ll_profile, 0);
        assertTrue(texts(profile), texts(profile).contains("十年施工经验") && texts(profile).contains("认真负责"));
    }

    @Test
    public void aSupervisorSavesHisProfile() throws Exception {
        String supervisor = pro("13600000007", "赵监理", "jianli");
        ForemanPersonDetailActivity form = RepairsTest.fromFifthTab(R.id.setting_fxolder, ForemanPersonDetailActivity.class);
        type(form, R.id.person_detail_personcount, "2");
        type(form, R.id.person_detail_oldcount, "6");
        type(form, R.id.person_detail_oldnumber, "4");
        type(form, R.id.person_detail_town, "幸福家园");
        type(form, R.id.person_detail_hot, "细致");
        type(form, R.id.person_detail_myself, "国家注册监理");
        click(form, R.id.right2);
        assertEquals("保存成功", toast());
        form = RepairsTest.fromFifthTab(R.id.setting_fxolder, ForemanPersonDetailActivity.class);
        assertTrue(shown(form), shown(form).contains("幸福家园") && shown(form).contains("国家注册监理"));
        // The supervisor's self-introduction is stored on the server as the profile's "Remark"
        // field.
        assertEquals("国家注册监理", server.userById(supervisor).profile.get("Remark").getAsString());
    }

    @Test
    public void aDesignerSavesHisProfileAndItShowsOnHisPage() throws Exception {
        String designer = pro("13600000008", "周设计", "shejishi");
        DesignerPersonDetailActivity form = RepairsTest.fromFifthTab(R.id.setting_fxolder, DesignerPersonDetailActivity.class);
        type(form, R.id.person_detail_personcount, "3000");
        type(form, R.id.person_detail_oldcount, "6");
        click(form, R.id.person_detail_town);
        // The first dialog is chosen by a single tap on item 0, while the second needs item 2 plus
        // the positive button to confirm.
        AlertDialog styles = choices();
        styles.getListView().performItemClick(null, 0, 0);
        idle();
        click(form, R.id.person_detail_hot);
        AlertDialog rooms = choices();
        rooms.getListView().performItemClick(null, 2, 2);
        rooms.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        click(form, R.id.right2);
        // With the style and room type chosen, the save is still refused until the designer's
        // self-introduction is entered.
        assertEquals("请输入设计师自我介绍", toast());
        type(form, R.id.person_detail_myself, "专注小户型");
        click(form, R.id.right2);
        assertEquals("保存成功", toast());

        form = RepairsTest.fromFifthTab(R.id.setting_fxolder, DesignerPersonDetailActivity.class);
        assertTrue(shown(form), shown(form).contains("3000") && shown(form).contains("现代简约") && shown(form).contains("三室两厅"));
        DesignDetailActivity page = open(DesignDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), DesignDetailActivity.class)
                .putExtra("designid", designer).putExtra("designname", "周设计"));
        // On the designer's public page the personal tab shows the saved introduction together
        // with the chosen style.
        click(page, R.id.ll_person);
        assertTrue(shown(page), shown(page).contains("专注小户型") && shown(page).contains("现代简约"));
    }
}
