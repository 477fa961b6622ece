/*
 * Robolectric tests that drive the professional side of an order from booking to contract, each
 * starting with helpers from OrderFlows that register a professional and an owner, book the
 * professional and switch the signed-in user. The foreman, supervisor and designer each open their
 * order from the fifth tab, step through its stage rows, fill in pickers and forms, and upload
 * pictures. Each test then checks the toasts, the fields written into the server's order JSON and,
 * in the first and third tests, what the owner sees after signing back in. Steps are
 * order-dependent: each stage action is only offered once the stage before it has been completed.
 */
package controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;



import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sxzyrj.jiujiujuan.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ApiServer;

public class ProOrdersTest extends OrderFlows {

    @Test
    public void theForemanSetsTimesTotalAndContractAndTheOwnerSeesThem() throws Exception {
        // The foreman is created first and his id is passed to book(); the owner must be signed in
        // when booking, then the foreman signs in again before opening his order list.
        String foreman = settleIn("13820000001", "secret", "李工", "gongzhang");
        signUp("13820000002", "secret");
        signIn("13820000002", "secret");
        JsonObject order = book(foreman, "1", "阳光小区");
        signIn("13820000001", "secret");

        ForemanOlderInformationActivity list = fromFifthTab(R.id.setting_zxolder, ForemanOlderInformationActivity.class);
        assertTrue(shown(list), shown(list).contains("阳光小区"));
        clickRow(list, 0);
        ForemanOlderDetailActivity detail = next(list, ForemanOlderDetailActivity.class);
        // Row 1 of the stage list is the first one the foreman acts on; the row text also serves
        // as the assertion message if the check fails.
        assertTrue(rowText(detail, R.id.foreman_older_list, 1), rowText(detail, R.id.foreman_older_list, 1).contains("确认时间"));
        // Tapping the action button inside row 1 reveals the time-confirmation controls that
        // order_date and choose_ok belong to.
        tapInRow(detail, R.id.foreman_older_list, 1, R.id.foreman_older_liangfangquxiao);
        click(detail, R.id.order_date);
        DatePickerDialog date = dialog(DatePickerDialog.class);
        // DatePicker months are zero-based, so month 4 is May: together with 9:30 below this
        // yields the "2030-05-06 09:30" the field must show.
        date.updateDate(2030, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date dialog's positive button opens the time dialog, which only appears after the
        // main looper has run.
        idle();
        TimePickerDialog time = dialog(TimePickerDialog.class);
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2030-05-06 09:30", text(detail, R.id.order_date));
        click(detail, R.id.choose_ok);
        assertEquals("确认时间成功", toast());
        // The value typed in the app must reach the server's order JSON unchanged, and confirming
        // it advances the order to the next stage.
        assertEquals("2030-05-06 09:30", order.get("measure_time").getAsString());
        assertEquals("上门量房", stage(order));
        assertTrue(rowText(detail, R.id.foreman_older_list, 2), rowText(detail, R.id.foreman_older_list, 2).contains("完成量房"));
        // Completing row 2 moves the order on to the stage where the total is confirmed and the
        // deposit is paid.
        foremanStep(detail, 2);
        assertEquals("确认总价并支付定金", stage(order));

        // The total is entered as 120000; the owner later sees it as "¥120000.0", i.e. formatted
        // as a decimal number.
        click(detail, R.id.foreman_older_confirm);
        type(detail, R.id.findhe_account, "120000");
        click(detail, R.id.findhe_tijiao);
        assertEquals("总价已确认", toast());
        // After the total is set, the action button in row 3 opens the contract upload, which
        // needs both parties' pictures before it sends.
        tapInRow(detail, R.id.foreman_older_list, 3, R.id.foreman_older_liangfangquxiao);
        UpLoadHetongActivity upload = next(detail, UpLoadHetongActivity.class);
        pick(upload, R.id.hetong_jia_pic);
        pick(upload, R.id.hetong_yi_pic);
        click(upload, R.id.hetong_send);
        // Sending uploads in the background, so the test waits until the upload screen finishes
        // itself.
        waitFor(upload::isFinishing);
        assertEquals("上传成功", toast());

        signIn("13820000002", "secret");
        DecorationOlderActivity mine = fromFifthTab(R.id.setting_zxolder, DecorationOlderActivity.class);
        clickRow(mine, 0);
        ForemanOlderActivity owner = next(mine, ForemanOlderActivity.class);
        // Signed in as the owner, the order detail offers the deposit payment, shows the foreman's
        // total and repeats the measuring time stored on the server.
        assertEquals("支付定金", text(owner, R.id.foreman_older_pay));
        assertEquals("¥120000.0", text(owner, R.id.foreman_older_payprice));
        assertEquals("量房时间：" + order.get("measure_time").getAsString(), text(owner, R.id.foreman_older_oldetype));
    }

    /** The last dialog of this kind shown (lists reloading in the background show their progress dialogs too). */
    private static <T extends android.app.Dialog> T dialog(Class<T> kind) {
        // Robolectric keeps every dialog shown during the test, oldest first, so the scan runs
        // backwards to find the newest match.
        java.util.List<android.app.Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (kind.isInstance(dialogs.get(i))) return kind.cast(dialogs.get(i));
        }
        throw new AssertionError("no " + kind.getSimpleName() + " shown");
    }

    @Test
    public void theSupervisorSignsTheContractAndEndsAStage() throws Exception {
        // Same flow for a supervisor: the contract is the first stage, and the test then ends a
        // later stage and resends a design picture.
        String supervisor = settleIn("13820000011", "secret", "周监理", "jianli");
        signUp("13820000012", "secret");
        signIn("13820000012", "secret");
        JsonObject order = book(supervisor, "2", "星河小区");
        signIn("13820000011", "secret");

        MySupervisionOlderActivity list = fromFifthTab(R.id.setting_zxolder, MySupervisionOlderActivity.class);
        assertTrue(shown(list), shown(list).contains("星河小区"));
        clickRow(list, 0);
        SupervisionOlderDetailActivity detail = next(list, SupervisionOlderDetailActivity.class);
        assertTrue(rowText(detail, R.id.foreman_older_list, 1), rowText(detail, R.id.foreman_older_list, 1).contains("签订监理合同\n上传合同"));
        tapInRow(detail, R.id.foreman_older_list, 1, R.id.foreman_older_liangfangquxiao);
        UpLoadHetongActivity upload = next(detail, UpLoadHetongActivity.class);
        // Sending before any picture is picked must be refused with a toast and must not finish
        // the screen.
        click(upload, R.id.hetong_send);
        assertEquals("请上传甲方和乙方合同", toast());
        pick(upload, R.id.hetong_jia_pic);
        pick(upload, R.id.hetong_yi_pic);
        click(upload, R.id.hetong_send);
        waitFor(upload::isFinishing);
        // Once the contract is uploaded, the order advances to the plumbing and electrical
        // inspection stage.
        assertEquals("水电验收", stage(order));

        // The list is reopened so that the detail screen reloads the order in its new stage.
        clickRow(list, 0);
        detail = next(list, SupervisionOlderDetailActivity.class);
        ListView stages = (ListView) detail.findViewById(R.id.foreman_older_list);
        // Clicking list position 2 (id 2) opens the progress detail of the third stage, the same
        // stage read from the server as stages[2] below.
        stages.performItemClick(null, 2, 2);
        SupervisionProgessDetailActivity progress = next(detail, SupervisionProgessDetailActivity.class);
        assertEquals("甲方需求单(1)", text(progress, R.id.older_detail_a));
        // Row 0's end button opens the completion form; sending without a picture is refused, then
        // a picked picture is accepted.
        tapInRow(progress, R.id.listview, 0, R.id.end_pic);
        ProgessEndActivity end = next(progress, ProgessEndActivity.class);
        click(end, R.id.progess_end_send);
        assertEquals("请上传完工图片", toast());
        pick(end, R.id.progess_end_pic);
        click(end, R.id.progess_end_send);
        waitFor(end::isFinishing);
        assertEquals("提交成功", toast());
        // The completion picture's key stored on stage 2 must name a file the stub server actually
        // received.
        JsonObject current = order.getAsJsonArray("stages").get(2).getAsJsonObject();
        assertTrue(server.files.containsKey(current.get("end_img").getAsString()));

        // The supervision detail is opened directly by its extras rather than through the list,
        // with the order number and type "2".
        Intent again = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MySupervisionOlderDetailActivity.class)
                .putExtra("ordlerid", order.get("orderNo").getAsString()).putExtra("type", "2");
        MySupervisionOlderDetailActivity mine = open(MySupervisionOlderDetailActivity.class, again);
        click(mine, R.id.mydesigner_pic_again);
        UpLoadDesignerActivity design = next(mine, UpLoadDesignerActivity.class);
        click(design, R.id.designer_send);
        assertEquals("请选择设计图", toast());
        java.io.File effect = pick(design, R.id.designer_pic);
        // Deleting the picked file makes the first send fail with an upload-error toast;
        // recreating it lets the retry succeed.
        effect.delete();
        click(design, R.id.designer_send);
        waitFor(() -> "图片上传失败".equals(toast()));
        effect.createNewFile();
        // Counting files before the retry proves that the successful send stores exactly one new
        // file (for example 3 before, 4 after).
        int files = server.files.size();
        click(design, R.id.designer_send);
        waitFor(design::isFinishing);
        assertEquals("上传成功", toast());
        assertEquals(files + 1, server.files.size());

        // A one-element array lets the lambda record the request body, since a captured local
        // variable must be effectively final.
        JsonObject[] sent = new JsonObject[1];
        ApiServer.Handler confirm = server.routes.get("ForemanProcess/AddDetermineTime");
        // The original handler is wrapped, so the server still answers normally while the body is
        // captured.
        server.routes.put("ForemanProcess/AddDetermineTime", (q, b) -> confirm.handle(q, sent[0] = b));
        // This clicks on the stage detail opened before the progress screen; its confirm request
        // must carry the current stage's id and progess_id.
        click(detail, R.id.foreman_older_liangfangquxiao);
        click(detail, R.id.choose_ok);
        waitFor(() -> sent[0] != null);
        assertEquals(current.get("id").getAsString(), sent[0].get("stageID").getAsString());
        assertEquals(current.get("progess_id").getAsString(), sent[0].get("progessID").getAsString());
    }

    @Test
    public void theDesignerConfirmsTimeAndTotalAndUploadsContractAndEffectPictures() throws Exception {
        // Designer flow: confirm time, confirm area, total and deposit, upload the contract, then
        // upload an effect picture that the owner can view.
        String designer = settleIn("13820000021", "secret", "赵设计", "shejishi");
        signUp("13820000022", "secret");
        signIn("13820000022", "secret");
        JsonObject order = bookDesigner(designer, "月亮小区");
        signIn("13820000021", "secret");
        // receive() runs as the designer before his list is opened; the fourth test shows the list
        // depends on it.
        receive();

        DesignerOlderActivity list = fromFifthTab(R.id.setting_zxolder, DesignerOlderActivity.class);
        assertTrue(shown(list), shown(list).contains("月亮小区"));
        clickRow(list, 0);
        MyDesignerDetailActivity detail = next(list, MyDesignerDetailActivity.class);
        click(detail, R.id.choose_ok);
        assertEquals("确认时间成功", toast());
        assertEquals("方案设计", stage(order));

        // The confirm button reveals the choose_money panel; submitting it empty is refused,
        // asking for the area first.
        click(detail, R.id.foreman_older_confirm);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.choose_money).getVisibility());
        click(detail, R.id.findhe_tijiao);
        assertEquals("请输入房屋面积", toast());
        type(detail, R.id.findhe_area, "90");
        type(detail, R.id.findhe_account, "9000");
        type(detail, R.id.findhe_earnest, "1000");
        click(detail, R.id.findhe_tijiao);
        assertEquals("总价已确认", toast());
        assertEquals("¥9000.0", text(detail, R.id.foreman_older_payprice));
        // After the total is confirmed, the total is displayed and the confirm button is hidden so
        // it cannot be sent twice.
        assertEquals(View.GONE, detail.findViewById(R.id.foreman_older_confirm).getVisibility());

        // The same row 2 button first opens the contract upload; once the contract is stored, it
        // opens the effect-picture upload instead.
        tapInRow(detail, R.id.foreman_older_list, 2, R.id.designer_delete);
        UpLoadHetongActivity contract = next(detail, UpLoadHetongActivity.class);
        pick(contract, R.id.hetong_jia_pic);
        pick(contract, R.id.hetong_yi_pic);
        click(contract, R.id.hetong_send);
        waitFor(contract::isFinishing);

        clickRow(list, 0);
        detail = next(list, MyDesignerDetailActivity.class);
        // The reopened detail counts the owner's requirement pictures with a "张" suffix, unlike
        // the supervisor screen's plain "(1)".
        assertEquals("甲方需求单(1张)", text(detail, R.id.older_detail_a));
        tapInRow(detail, R.id.foreman_older_list, 2, R.id.designer_delete);
        UpLoadEffectImgActivity effect = next(detail, UpLoadEffectImgActivity.class);
        click(effect, R.id.effect_send);
        assertEquals("请选择效果图", toast());
        pick(effect, R.id.effect_pic);
        type(effect, R.id.effect_content, "客厅效果图");
        click(effect, R.id.effect_send);
        waitFor(effect::isFinishing);
        assertEquals("上传成功", toast());
        JsonObject stage = order.getAsJsonArray("stages").get(2).getAsJsonObject();
        // The text typed with the effect picture is saved on stage 2 as work_remark, and its
        // picture key must name a stored file.
        assertEquals("客厅效果图", stage.get("work_remark").getAsString());
        assertTrue(server.files.containsKey(stage.get("effect_img").getAsString()));

        signIn("13820000022", "secret");
        // The owner's detail page is built from the order by OwnerOrdersTest's intent helper; one
        // effect picture means the enlarged viewer's pager holds one page.
        DesigerOlderActivity owner = open(DesigerOlderActivity.class, OwnerOrdersTest.detailIntent(DesigerOlderActivity.class, order));
        assertEquals("乙方需求单(1张)", text(owner, R.id.older_detail_b));
        click(owner, R.id.older_detail_pic1);
        LookBigPictureActivity big = next(owner, LookBigPictureActivity.class);
        assertEquals(1, ((android.support.v4.view.ViewPager) big.findViewById(R.id.vp_guide)).getAdapter().getCount());
    }

    @Test
    public void theDesignersReceivedOrdersAreThoseHeReceived() throws Exception {
        String designer = settleIn("13820000041", "secret", "钱设计", "shejishi");
        signUp("13820000042", "secret");
        signIn("13820000042", "secret");
        bookDesigner(designer, "星河湾");
        bookDesigner(designer, "龙湖苑");
        signIn("13820000041", "secret");
        receive();
        DesignerOlderActivity list = fromFifthTab(R.id.setting_zxolder, DesignerOlderActivity.class);
        assertTrue(shown(list), shown(list).contains("星河湾") && !shown(list).contains("龙湖苑"));
    }

    @Test
    public void theForemanReportsARectificationDoneAndAsksForAcceptance() throws Exception {
        String foreman = settleIn("13820000031", "secret", "李工", "gongzhang");
        signUp("13820000032", "secret");
        signIn("13820000032", "secret");
        JsonObject order = book(foreman, "1", "阳光小区");
        // Advancing the first stage puts the order where the owner can ask for rectification on
        // the measuring stage.
        foremanStep(foremanDetail(order), 1);
        // stages[2]'s progess_id is the id the foreman's stage screen is later opened with.
        String stage3 = order.getAsJsonArray("stages").get(2).getAsJsonObject().get("progess_id").getAsString();

        // The owner's progress screen is opened directly with stage id "3", type "4" and the
        // owner's name, and row 2 must show the measuring stage.
        DecorationOlderDetailActivity progress = open(DecorationOlderDetailActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DecorationOlderDetailActivity.class)
                .putExtra("title", "上门量房").putExtra("id", "3").putExtra("orderid", order.get("orderNo").getAsString()).putExtra("type", "4").putExtra("name", "王先生"));
        assertTrue(rowText(progress, R.id.listview, 2), rowText(progress, R.id.listview, 2).contains("上门量房"));
        click(progress, R.id.older_detail_change);
        ForemanRectifyActivity rectify = next(progress, ForemanRectifyActivity.class);
        type(rectify, R.id.foreman_rectify_content, "尺寸量错了");
        click(rectify, R.id.foreman_rectify_send);
        assertEquals("已通知整改", toast());

        signIn("13820000031", "secret");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyForemanOlderDetailActivity.class)
                .putExtra("title", "上门量房").putExtra("id", stage3);
        MyForemanOlderDetailActivity mine = open(MyForemanOlderDetailActivity.class, intent);
        assertEquals("甲方需求单(0)", text(mine, R.id.older_detail_a));
        // The check button first reports the rectification as done and closes the screen; a second
        // press finds nothing left to rectify.
        click(mine, R.id.older_detail_check);
        assertEquals("整改完成", toast());
        assertTrue(mine.isFinishing());
        mine = open(MyForemanOlderDetailActivity.class, intent);
        click(mine, R.id.older_detail_check);
        assertEquals("没有待整改的内容", toast());
        click(mine, R.id.older_detail_change);
        // Asking for acceptance works once; a repeated request only reminds the foreman to wait
        // for the owner.
        assertEquals("已申请验收", toast());
        mine = open(MyForemanOlderDetailActivity.class, intent);
        click(mine, R.id.older_detail_change);
        assertEquals("已申请验收，请等待业主验收", toast());
    }
}
