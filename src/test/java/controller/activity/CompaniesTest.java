/*
 * Robolectric tests drive the company screens against a stub server: the company list of a chosen
 * area, company detail and its sub-pages, company cases, package ordering with an SMS code, the
 * technology stages and nearby shops. Most tests start from the companies helper, which signs up,
 * chooses a city in the home tab's dialog and taps the first home tile. The returned list then
 * belongs to that city. AppTest helpers start activities, click views, follow started activities
 * with next, read shown text with texts and read the last toast. Assertions check both the screen
 * and the rows the stub server stored in its tables. Each test signs up with a different phone
 * number.
 */
package controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;

import com.sxzyrj.jiujiujuan.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import support.AppTest;

public class CompaniesTest extends AppTest {

    /** Signs up, picks the city on the home tab as the owner does, and opens 找公司 there. */
    private CompanyActivity companies(String phone, String city) {
        // The password is the same in every test; only the phone number differs.
        signUp(phone, "secret1");
        MainActivity main = open(MainActivity.class);
        // Tapping the city row opens an AlertDialog of cities, which getLatestAlertDialog then
        // returns.
        click(main, R.id.ll_city);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Every row whose item equals the city is clicked; if the city is not in the dialog, no
        // row is clicked at all.
        for (int i = 0; i < dialog.getListView().getCount(); i++) {
            if (city.equals(dialog.getListView().getItemAtPosition(i))) dialog.getListView().performItemClick(null, i, i);
        }
        // Runs pending main-looper work so the city choice has taken effect before the tile is
        // tapped.
        idle();
        AdapterView<?> tiles = (AdapterView<?>) main.findViewById(R.id.gv_home);
        // Position 0 of the home grid is the tile that leads to CompanyActivity, as the class
        // passed to next shows.
        tiles.performItemClick(null, 0, 0);
        return next(main, CompanyActivity.class);
    }

    @Test
    public void companyListShowsTheCompanyOfTheChosenArea() {
        // The assertion message is the whole shown text, so a failure prints what the screen held.
        CompanyActivity list = companies("13713000001", "小店区");
        String shown = texts(list.getWindow().getDecorView());
        assertTrue(shown, shown.contains("锦程装饰") && shown.contains("96.0%") && shown.contains("12名"));
        // The two banners of the app and the company's header picture; two packages and the entry
        // to the cases; two material pictures.
        android.view.ViewGroup banner = (android.view.ViewGroup) list.findViewById(R.id.banner);
        // The banner's first child is its ViewPager; its adapter counts the three pictures named
        // above.
        assertEquals(3, ((android.support.v4.view.ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // Of the three entries in horizon_list, orderForm taps position 0 to reach a package and
        // the cases test taps position 2 to reach the cases.
        assertEquals(3, ((AdapterView<?>) list.findViewById(R.id.horizon_list)).getAdapter().getCount());
        // The listview's count is the two material pictures.
        assertEquals(2, ((AdapterView<?>) list.findViewById(R.id.listview)).getCount());
    }

    @Test
    public void withoutAChosenCityThereAreNoCompaniesOrShops() throws Exception {
        signUp("13713000008", "secret1");
        MainActivity main = open(MainActivity.class);
        ((AdapterView<?>) main.findViewById(R.id.gv_home)).performItemClick(null, 0, 0);
        next(main, CompanyActivity.class);
        assertEquals("暂无公司信息", toast());
        // rb_setting switches to the settings tab; its nearshop entry opens NearShopActivity.
        click(main, R.id.rb_setting);
        click(main, R.id.setting_nearshop);
        NearShopActivity shops = next(main, NearShopActivity.class);
        // With no city chosen, the shop list shows its nodata view instead of rows.
        assertEquals(android.view.View.VISIBLE, shops.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void companyDetailLeadsToInformationRegistrationAndCertificates() {
        CompanyActivity list = companies("13713000002", "小店区");
        click(list, R.id.company_message);
        CompanyDetailActivity detail = next(list, CompanyDetailActivity.class);
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("锦程装饰") && shown.contains("小店区长风街18号"));
        // Each entry of the same detail screen is clicked and followed by next at once, so each
        // started activity is read before the next click.
        click(detail, R.id.company_detail_contentgo);
        String info = texts(next(detail, CompanyInformationActivity.class).getWindow().getDecorView());
        assertTrue(info, info.contains("专注家装十年") && info.contains("9:00-18:00"));
        click(detail, R.id.company_detail_messagego);
        String regist = texts(next(detail, CompanyRegistActivity.class).getWindow().getDecorView());
        assertTrue(regist, regist.contains("有限责任公司") && regist.contains("500万元"));
        click(detail, R.id.company_detail_picgo);
        CertificateActivity certificates = next(detail, CertificateActivity.class);
        AdapterView<?> grid = (AdapterView<?>) certificates.findViewById(R.id.certificate_content);
        assertEquals(2, grid.getCount());
        grid.performItemClick(null, 0, 0);
        LookPictureActivity picture = next(certificates, LookPictureActivity.class);
        // The picture screen receives the full address built from the stub server's base plus the
        // seeded path.
        assertEquals(server.base + "seed/cert.png", picture.getIntent().getStringExtra("imageurl"));
    }

    @Test
    public void companyCasesOpenTheCaseDescription() throws Exception {
        CompanyActivity list = companies("13713000003", "小店区");
        ((AdapterView<?>) list.findViewById(R.id.horizon_list)).performItemClick(null, 2, 2);
        CompanyCaseActivity cases = next(list, CompanyCaseActivity.class);
        RecyclerView rows = (RecyclerView) cases.findViewById(R.id.list);
        // waitFor repeats the check until the first case title appears in the rows.
        waitFor(() -> texts(rows).contains("龙城花园三居"));
        String shown = controller.fragment.PicturesTest.scrolled(rows);
        // The second case must be listed; the third title checked must not be.
        assertTrue(shown, shown.contains("长风小区两居") && !shown.contains("迎泽苑"));
        // Adapter position 1 is the row of case K1, whose description shows the first awaited
        // title and 128㎡.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        ForemanCaseshareDescActivity desc = next(cases, ForemanCaseshareDescActivity.class);
        assertEquals("K1", desc.getIntent().getStringExtra("caseid"));
        String detail = texts(desc.getWindow().getDecorView());
        assertTrue(detail, detail.contains("龙城花园三居") && detail.contains("128㎡"));
    }

    @Test
    public void packageIsOrderedWithTheSmsCode() {
        // orderForm taps package position 0, which the stored order later shows as P1.
        PackageDetailActivity pack = orderForm(companies("13713000004", "小店区"));
        assertTrue(texts(pack.getWindow().getDecorView()).contains("套餐详情"));
        assertEquals(2, ((AdapterView<?>) pack.findViewById(R.id.listview)).getCount());
        // A null code leaves the code field untouched, so the code typed after the request is the
        // one submitted.
        fill(pack, "张三", "13713000004", null, "龙城花园");
        click(pack, R.id.identifying_code);
        // After identifying_code is clicked, lastCode reads back the code the stub server recorded
        // for this phone.
        type(pack, R.id.code, stubs.server.ApiServer.lastCode("13713000004"));
        click(pack, R.id.bt_apply);
        assertEquals("预约成功", toast());
        assertTrue(pack.isFinishing());
        // Exactly one order is stored, carrying the package, the company, the typed name and the
        // userid kept in prefs.
        assertEquals(1, server.table("orders").size());
        com.google.gson.JsonObject order = server.table("orders").get(0);
        assertEquals("P1", order.get("packageID").getAsString());
        assertEquals("C001", order.get("companyNo").getAsString());
        assertEquals("张三", order.get("userName").getAsString());
        assertEquals(prefs("userid"), order.get("userID").getAsString());
    }

    @Test
    public void packageOrderIsRefusedWithoutFieldsOrWithAWrongCode() {
        PackageDetailActivity pack = orderForm(companies("13713000006", "小店区"));
        // Each row holds name, phone, code, address and the expected toast; every row breaks
        // exactly one field (empty, or a three-digit phone), so each toast names that field.
        String[][] cases = {
                {"", "13713000006", "1", "龙城花园", "请输入您的姓名"},
                {"张三", "", "1", "龙城花园", "请输入您的手机号"},
                {"张三", "123", "1", "龙城花园", "请输入正确的手机号"},
                {"张三", "13713000006", "", "龙城花园", "请输入验证码"},
                {"张三", "13713000006", "1", "", "请输入小区名称"}};
        for (String[] c : cases) {
            fill(pack, c[0], c[1], c[2], c[3]);
            click(pack, R.id.bt_apply);
            assertEquals(c[4], toast());
        }
        // A code is requested first, so the failure comes from the code check and not from a
        // missing request.
        click(pack, R.id.identifying_code);
        // The codes sent are six digits from 100000, so this one is never right.
        fill(pack, "张三", "13713000006", "000000", "龙城花园");
        click(pack, R.id.bt_apply);
        assertEquals("验证码错误", toast());
        // None of the six refused attempts stored an order.
        assertTrue(server.table("orders").isEmpty());
    }

    /**
     * Position 0 of horizon_list opens the first package's detail and order form.
     */
    private PackageDetailActivity orderForm(CompanyActivity list) {
        ((AdapterView<?>) list.findViewById(R.id.horizon_list)).performItemClick(null, 0, 0);
        return next(list, PackageDetailActivity.class);
    }

    /**
     * Types the four form fields in order; a null code skips the code field, while an empty string
     * clears it.
     */
    private static void fill(PackageDetailActivity pack, String name, String phone, String code, String address) {
        type(pack, R.id.name, name);
        type(pack, R.id.phone, phone);
        if (code != null) type(pack, R.id.code, code);
        type(pack, R.id.address, address);
        // The area is always 120 because no refusal case varies it.
        type(pack, R.id.area, "120");
    }

    @Test
    public void technologyShowsEachStageOnceAndItsCraftsWhenOpened() {
        // Opened directly, with no sign-up, since the technology screen needs no user.
        CompanyTechnologyActivity technology = open(CompanyTechnologyActivity.class);
        RecyclerView stages = (RecyclerView) technology.findViewById(R.id.recycler_view);
        // The exact string pins the stage order, each stage's count (2, 1, 2) and that no stage
        // appears twice.
        assertEquals("水电阶段\n2 ▼\n泥瓦阶段\n1 ▼\n油漆阶段\n2 ▼\n", texts(stages));
        // Tapping the first stage and idling shows its two crafts, while a craft of a later stage
        // stays hidden.
        stages.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        String shown = texts(stages);
        assertTrue(shown, shown.contains("强弱电分管") && shown.contains("水管打压测试") && !shown.contains("腻子三遍打磨"));
    }

    @Test
    public void nearbyShopsOfTheCityOpenTheCompany() throws Exception {
        // Used only to sign up and choose the city; a new MainActivity then reaches the shops
        // through settings.
        companies("13713000007", "迎泽区");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_setting);
        click(main, R.id.setting_nearshop);
        NearShopActivity shops = next(main, NearShopActivity.class);
        RecyclerView rows = (RecyclerView) shops.findViewById(R.id.list);
        waitFor(() -> texts(rows).contains("华府家装"));
        // Only shops of the chosen city are listed: the other city's company is absent.
        assertTrue(texts(rows).contains("迎泽区迎泽大街66号") && !texts(rows).contains("锦程装饰"));
        // Position 1 is company C002; position 2 is a different company, checked by its own name
        // and the absence of the first one.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        CompanyDetailActivity detail = next(shops, CompanyDetailActivity.class);
        assertEquals("C002", detail.getIntent().getStringExtra("companyid"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("华府家装"));
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        CompanyDetailActivity second = next(shops, CompanyDetailActivity.class);
        String shown = texts(second.getWindow().getDecorView());
        assertTrue(shown, shown.contains("龙城装饰") && !shown.contains("华府家装"));
        // The second company's information and registration pages show its own text, not the first
        // company's.
        click(second, R.id.company_detail_contentgo);
        assertTrue(texts(next(second, CompanyInformationActivity.class).getWindow().getDecorView()).contains("老房翻新"));
        click(second, R.id.company_detail_messagego);
        assertTrue(texts(next(second, CompanyRegistActivity.class).getWindow().getDecorView()).contains("个人独资企业"));
    }
}
