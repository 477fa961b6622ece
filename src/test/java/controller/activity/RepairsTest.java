/*
 * Drives the repair flow through the app's screens against the stub server. An owner fills the
 * two-screen repair form, a foreman grabs and accepts the report from his lists, and the owner
 * opens its detail. The private helpers build the form and a whole report, and the static ones
 * open a fifth-tab entry and click list rows. Each test then checks toasts, whether screens are
 * finishing, and the rows the server stores.
 */
package controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sxzyrj.jiujiujuan.R;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import support.AppTest;

public class RepairsTest extends AppTest {

    /** The lists' one-second reload threads (here and in the home tabs) answer before the next test starts. */
    /** The repair form up to OlderChangeActivity, from the home tab's tile. */
    private OlderChangeActivity repairForm(String house) {
        // Starts from the home tab, so the form is reached the way a user reaches it; the
        // missing-fields test opens the form directly instead.
        MainActivity main = open(MainActivity.class);
        click(main, R.id.oldchange);
        RepairMessageActivity form = next(main, RepairMessageActivity.class);
        type(form, R.id.house_message_name, "王先生");
        type(form, R.id.house_message_phone, "13912345678");
        type(form, R.id.house_message_town, house);
        type(form, R.id.house_message_area, "90");
        type(form, R.id.house_message_money, "3000");
        click(form, R.id.house_message_city);
        // The city field shows a popup list, so the latest popup window is the one it just opened,
        // and its content view is the list of cities.
        ListView cities = (ListView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Position 0 is the first city; the photo test expects it to be stored as city_name 小店区.
        cities.performItemClick(null, 0, 0);
        // A complete first screen starts OlderChangeActivity, which next is expected to find.
        click(form, R.id.house_message_tijieo);
        return next(form, OlderChangeActivity.class);
    }

    /** An owner signs up and reports a repair without photos. */
    private void report(String phone, String house) {
        // Signs in after signing up, so the report is made by this account.
        signUp(phone, "secret");
        signIn(phone, "secret");
        OlderChangeActivity older = repairForm(house);
        type(older, R.id.foreman_rectify_content, "卫生间漏水");
        // Sends with no photo chosen; callers check the stored report through the foreman and
        // owner lists.
        click(older, R.id.foreman_rectify_send);
    }

    /** Clicks row i (0 = first) of the screen's list, or a view in it. */
    static void clickRow(Activity a, int i, int viewId) {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.list);
        // Runs pending work first so the adapter's rows are laid out;
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder,
        // and the next line would then throw a NullPointerException.
        idle();
        // Uses adapter position i + 1, so entry 0 is at position 1 and position 0 is never
        // clicked; for i = 1 the holder at position 2 is taken. A viewId of 0 clicks the whole
        // row, any other value clicks that view inside it.
        android.view.View row = list.findViewHolderForAdapterPosition(i + 1).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        // Runs the work the click posted, so its effects are visible to the caller's checks.
        idle();
    }

    /** Opens the signed-in professional's fifth tab and one of its entries. */
    static <T extends Activity> T fromFifthTab(int entry, Class<T> screen) {
        // Opens a new main screen on each call, so the tests reopen a list through here to see its
        // state after an action.
        MainActivity main = open(MainActivity.class);
        // rb_setting is the fifth tab's button; entry is a view id in that tab, such as
        // setting_noties, setting_repair or setting_fxolder.
        click(main, R.id.rb_setting);
        click(main, entry);
        return next(main, screen);
    }

    @Test
    public void anOwnerReportsARepairWithAPhotoAndAStage() throws Exception {
        // signUp returns the new account's id, which is compared below with the stored login_id.
        String owner = signUp("13700000001", "secret");
        signIn("13700000001", "secret");
        OlderChangeActivity older = repairForm("阳光小区");
        type(older, R.id.foreman_rectify_content, "厨房水管漏水");

        // The stage row starts ChooseStateActivity for a result, but Robolectric does not run it.
        // The test opens it with the same intent and then hands its result back to the form by
        // hand.
        click(older, R.id.rl_stage);
        Intent choose = shadowOf(older).getNextStartedActivityForResult().intent;
        ChooseStateActivity states = open(ChooseStateActivity.class, choose);
        ListView list = (ListView) states.findViewById(R.id.listview);
        // Position 2 is the stage whose label the next check expects to see on the form.
        list.performItemClick(null, 2, 2);
        shadowOf(older).receiveResult(choose, shadowOf(states).getResultCode(), shadowOf(states).getResultIntent());
        assertTrue(texts(older.getWindow().getDecorView()).contains("水电"));

        ((AdapterView<?>) older.findViewById(R.id.foreman_rectify_pic)).performItemClick(null, 0, 0);
        Intent picker = shadowOf(older).getNextStartedActivityForResult().intent;
        // Uses a real temporary file, so its path can be made to exist or not.
        File photo = File.createTempFile("leak", ".png");
        // The picker returns the chosen paths under select_result, here a list with one element.
        shadowOf(older).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // Deleting the file before sending makes the upload fail, which gives the failure toast
        // and leaves the form open.
        photo.delete();
        click(older, R.id.foreman_rectify_send);
        waitFor(() -> "上传失败".equals(toast()));
        // Recreating the same path lets the second send upload it and store the report.
        photo.createNewFile();
        click(older, R.id.foreman_rectify_send);
        // The repair row is written after the upload, so the test waits for it instead of checking
        // at once.
        waitFor(() -> !server.table("repairs").isEmpty());

        assertEquals("报修成功", toast());
        // After success the form screen finishes itself.
        assertTrue(older.isFinishing());
        JsonObject repair = server.table("repairs").get(0);
        assertEquals(owner, repair.get("login_id").getAsString());
        assertEquals("阳光小区", repair.get("house_name").getAsString());
        // The city is the first item picked in repairForm.
        assertEquals("小店区", repair.get("city_name").getAsString());
        assertEquals("厨房水管漏水", repair.get("repair_content").getAsString());
        // repair_img holds the key under which the stub server kept the uploaded file.
        assertTrue(server.files.containsKey(repair.get("repair_img").getAsString()));
    }

    @Test
    public void theRepairFormRefusesMissingFields() {
        signUp("13700000002", "secret");
        signIn("13700000002", "secret");
        // Opened directly with every field empty, so the checks can be stepped through one at a
        // time.
        RepairMessageActivity form = open(RepairMessageActivity.class);
        click(form, R.id.house_message_tijieo);
        // The name is checked before any other field.
        assertEquals("输入您的姓名或许称呼", toast());
        type(form, R.id.house_message_name, "王先生");
        type(form, R.id.house_message_phone, "12345");
        // A five-digit number fails the phone format check.
        click(form, R.id.house_message_tijieo);
        assertEquals("请输入正确的手机号", toast());
        type(form, R.id.house_message_phone, "13912345678");
        type(form, R.id.house_message_town, "阳光小区");
        type(form, R.id.house_message_area, "90");
        // Name, phone, house and area are set but no city is picked, so the city check is the one
        // that fails. The money field is still empty and is not what the toast reports.
        click(form, R.id.house_message_tijieo);
        assertEquals("请输入城市", toast());

        // A fresh, complete first screen leads to the second, where the content is left empty.
        OlderChangeActivity older = repairForm("阳光小区");
        click(older, R.id.foreman_rectify_send);
        assertEquals("请输入内容", toast());
        // The refused send stores nothing.
        assertTrue(server.table("repairs").isEmpty());
        // The add tile is still there for the next try.
        ((AdapterView<?>) older.findViewById(R.id.foreman_rectify_pic)).performItemClick(null, 0, 0);
        assertEquals(com.lidong.photopicker.PhotoPickerActivity.class.getName(),
                shadowOf(older).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aForemanGrabsARepairFromTheListAndAcceptsIt() throws Exception {
        report("13700000003", "阳光小区");
        // settleIn creates a professional account with role gongzhang, and the test then signs in
        // as it.
        settleIn("13700000004", "secret", "李工", "gongzhang");
        signIn("13700000004", "secret");

        // setting_noties opens RepairListActivity with the reports a foreman can grab.
        RepairListActivity list = fromFifthTab(R.id.setting_noties, RepairListActivity.class);
        String shown = texts(list.getWindow().getDecorView());
        // Name and phone are shown in one text, separated by a tab.
        assertTrue(shown, shown.contains("阳光小区") && shown.contains("王先生\t13912345678"));
        // A viewId of 0 clicks the whole row, which opens the grab form.
        clickRow(list, 0, 0);
        OrderTakingActivity grab = next(list, OrderTakingActivity.class);
        type(grab, R.id.findhe_name, "李工");
        type(grab, R.id.findhe_phone, "13700000004");
        // Grabbing needs the name and phone typed in this form.
        click(grab, R.id.findhe_tijiao);
        assertEquals("抢单成功", toast());
        assertTrue(grab.isFinishing());

        // Reopened to see the row's new state text.
        list = fromFifthTab(R.id.setting_noties, RepairListActivity.class);
        assertTrue(texts(list.getWindow().getDecorView()).contains("订单已抢"));

        // setting_repair lists this foreman's own repairs, where the grabbed report now appears.
        ForemanRepairOlderActivity mine = fromFifthTab(R.id.setting_repair, ForemanRepairOlderActivity.class);
        assertTrue(texts(mine.getWindow().getDecorView()).contains("阳光小区"));
        // The first status button on the row accepts the repair.
        clickRow(mine, 0, R.id.decoration_older_status1);
        assertEquals("接单成功", toast());
        mine = fromFifthTab(R.id.setting_repair, ForemanRepairOlderActivity.class);
        assertTrue(texts(mine.getWindow().getDecorView()).contains("订单已抢"));
        // Accepting stores state 1 on the report.
        assertEquals("1", server.table("repairs").get(0).get("state").getAsString());
    }

    @Test
    public void grabbingAndAcceptingAreRefusedWhenNotPossible() throws Exception {
        // Two reports, so one row can be accepted straight from the list while the other is tried.
        report("13700000005", "阳光小区");
        report("13700000006", "幸福家园");
        settleIn("13700000007", "secret", "李工", "gongzhang");
        signIn("13700000007", "secret");

        RepairListActivity list = fromFifthTab(R.id.setting_noties, RepairListActivity.class);
        clickRow(list, 0, 0);
        OrderTakingActivity grab = next(list, OrderTakingActivity.class);
        // An empty grab form is refused with the name toast, and then with the phone toast once
        // the name is set.
        click(grab, R.id.findhe_tijiao);
        assertEquals("请输入您的姓名", toast());
        type(grab, R.id.findhe_name, "李工");
        click(grab, R.id.findhe_tijiao);
        assertEquals("请输入您的手机号", toast());

        // Row 1 is accepted straight from the open list with its status button, without going
        // through the grab form.
        clickRow(list, 1, R.id.decoration_older_status1);
        assertEquals("接单成功", toast());
        list = fromFifthTab(R.id.setting_noties, RepairListActivity.class);
        // The grab form for the accepted row refuses and stays open.
        clickRow(list, 1, 0);
        grab = next(list, OrderTakingActivity.class);
        type(grab, R.id.findhe_name, "李工");
        type(grab, R.id.findhe_phone, "13700000007");
        click(grab, R.id.findhe_tijiao);
        assertEquals("订单已被抢", toast());
        assertFalse(grab.isFinishing());

        list = fromFifthTab(R.id.setting_noties, RepairListActivity.class);
        // The second status button on row 0 refuses that repair.
        clickRow(list, 0, R.id.decoration_older_status2);
        assertEquals("已拒绝该订单", toast());
        assertEquals("0", server.table("repairs").get(1).get("state").getAsString());
    }

    @Test
    public void theOwnerSeesTheDetailOfARepair() throws Exception {
        // The owner stays signed in after reporting, so the fifth tab here is the owner's.
        report("13700000008", "阳光小区");
        // setting_fxolder opens the same list activity, here for the owner's own reports.
        RepairListActivity list = fromFifthTab(R.id.setting_fxolder, RepairListActivity.class);
        clickRow(list, 0, 0);
        RepairDetailActivity detail = next(list, RepairDetailActivity.class);
        String shown = texts(detail.getWindow().getDecorView());
        // The report is expected to carry order number BX100001.
        assertTrue(shown, shown.contains("王先生\t13912345678") && shown.contains("地址:阳光小区") && shown.contains("订单编号:BX100001"));
    }
}
