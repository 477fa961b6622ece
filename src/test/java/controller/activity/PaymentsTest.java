/*
 * Runs orders through their paid stages, and each test first calls PaymentService.setPaid(true) so
 * the pay sheet's confirm succeeds. atTheDeposit brings a foreman order up to its deposit. runTo
 * advances an order one stage at a time, letting the owner pay, the owner accept or the foreman
 * act according to PAID and ACCEPTED. payments reads the recorded payments back from the order.
 * The screen qualifier fixes the device at 360 by 800 dp for every test.
 */
package controller.activity;

import static controller.activity.OwnerOrdersTest.detailIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sxzyrj.jiujiujuan.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import stubs.payment.PaymentService;

/** The order stages behind a payment; each test's own call sets the payment stand-in paid. */
@Config(qualifiers = "w360dp-h800dp")
public class PaymentsTest extends OrderFlows {

    /** The foreman's stages the owner pays and the ones he accepts, by stage id. */
    private static final List<Integer> PAID = Arrays.asList(4, 7, 15, 22), ACCEPTED = Arrays.asList(9, 12, 18, 21);

    /** Books the foreman, who confirms the measuring time, measures and sets the total: the order waits for the deposit. */
    private JsonObject atTheDeposit(String foremanPhone, String ownerPhone) throws Exception {
        // The foreman enters a total of 100000 after his first two steps, which leaves the order
        // at the deposit.
        String foreman = settleIn(foremanPhone, "secret", "李工", "gongzhang");
        signUp(ownerPhone, "secret");
        signIn(ownerPhone, "secret");
        JsonObject order = book(foreman, "1", "阳光小区");
        ForemanOlderDetailActivity work = foremanDetail(order);
        foremanStep(work, 1);
        foremanStep(work, 2);
        click(work, R.id.foreman_older_confirm);
        type(work, R.id.findhe_account, "100000");
        click(work, R.id.findhe_tijiao);
        return order;
    }

    private static ForemanOlderActivity ownerDetail(JsonObject order) {
        // A fresh detail screen is opened for each action so it reads the order's current stage.
        return open(ForemanOlderActivity.class, detailIntent(ForemanOlderActivity.class, order));
    }

    /** Taps the pay button of the screen and 确认支付 in the pay sheet. */
    private static void pay(android.app.Activity screen, int button) {
        click(screen, button);
        // The newest popup is the pay sheet, and its last child is the confirm button; idle lets
        // the payment answer arrive.
        ViewGroup sheet = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        sheet.getChildAt(sheet.getChildCount() - 1).performClick();
        idle();
    }

    /** Runs the foreman's order on with the foreman's and the owner's own buttons until it stands at the given stage. */
    private void runTo(JsonObject order, int stage) {
        // at is re-read from the order's stages after every action, so the loop ends once the
        // count reaches stage. For example, at 4 the owner pays, at 5 the foreman works row 4, and
        // runTo(order, 6) then stops.
        for (int at = order.getAsJsonArray("stages").size(); at < stage; at = order.getAsJsonArray("stages").size()) {
            if (PAID.contains(at)) {
                pay(ownerDetail(order), R.id.foreman_older_pay);
            } else if (ACCEPTED.contains(at)) {
                // Acceptance taps the row button on the row before the current stage count.
                tapInRow(ownerDetail(order), R.id.foreman_older_list, at - 1, R.id.foreman_older_liangfangquxiao);
            } else {
                foremanStep(foremanDetail(order), at - 1);
            }
            // Each action must add exactly one stage; otherwise the last toast becomes the failure
            // message.
            assertTrue(toast(), order.getAsJsonArray("stages").size() == at + 1);
        }
    }

    @Test
    public void theDepositOpensTheStageDetailsToTheOwnerAndTheForeman() throws Exception {
        PaymentService.setPaid(true);
        JsonObject order = atTheDeposit("13830000001", "13830000002");
        ForemanOlderActivity detail = ownerDetail(order);
        pay(detail, R.id.foreman_older_pay);
        assertEquals("支付成功", toast());
        next(detail, PayOkActivity.class);
        assertEquals("确认开工时间", stage(order));

        DecorationOlderActivity list = fromFifthTab(R.id.setting_zxolder, DecorationOlderActivity.class);
        assertTrue(shown(list), shown(list).contains("已付定金"));
        detail = ownerDetail(order);
        ((ListView) detail.findViewById(R.id.foreman_older_list)).performItemClick(null, 4, 4);
        DecorationOlderDetailActivity stages = next(detail, DecorationOlderDetailActivity.class);
        assertTrue(rowText(stages, R.id.listview, 4), rowText(stages, R.id.listview, 4).contains("确认开工时间"));

        ForemanOlderDetailActivity work = foremanDetail(order);
        // The foreman's step at row 4 adds 开工交底, shown in row 5 of his stage detail.
        foremanStep(work, 4);
        ((ListView) work.findViewById(R.id.foreman_older_list)).performItemClick(null, 5, 5);
        stages = next(work, DecorationOlderDetailActivity.class);
        assertTrue(rowText(stages, R.id.listview, 5), rowText(stages, R.id.listview, 5).contains("开工交底"));
    }

    @Test
    public void theForemanEndsAStageWithPicturesAndTheOwnerAcceptsTheWork() throws Exception {
        PaymentService.setPaid(true);
        JsonObject order = atTheDeposit("13830000011", "13830000012");
        runTo(order, 6);
        ForemanOlderDetailActivity work = foremanDetail(order);
        ((ListView) work.findViewById(R.id.foreman_older_list)).performItemClick(null, 5, 5);
        DecorationOlderDetailActivity stages = next(work, DecorationOlderDetailActivity.class);
        ListView all = (ListView) stages.findViewById(R.id.listview);
        // Each row of the stage detail holds its own list; item 1 of row 5's inner list carries
        // the finish-picture button.
        ListView current = (ListView) all.getAdapter().getView(5, null, all).findViewById(R.id.listview);
        current.getAdapter().getView(1, null, current).findViewById(R.id.end_pic).performClick();
        ProgessEndActivity end = next(stages, ProgessEndActivity.class);
        click(end, R.id.progess_end_send);
        // Sending without a picture is refused; once one is picked, the send finishes the screen.
        assertEquals("请上传完工图片", toast());
        pick(end, R.id.progess_end_pic);
        click(end, R.id.progess_end_send);
        waitFor(end::isFinishing);
        assertEquals("支付首期", stage(order));

        foremanStep(foremanDetail(order), 6);
        // With a payment next, the foreman's step only answers 等待业主付款.
        assertEquals("等待业主付款", toast());
        runTo(order, 9);
        ForemanOlderActivity detail = ownerDetail(order);
        ((ListView) detail.findViewById(R.id.foreman_older_list)).performItemClick(null, 8, 8);
        stages = next(detail, DecorationOlderDetailActivity.class);
        // With 9 stages the owner accepts in the stage detail, which moves the order to 确认泥木时间.
        click(stages, R.id.older_detail_check);
        assertEquals("验收成功", toast());
        assertEquals("确认泥木时间", stage(order));
    }

    @Test
    public void theLaterPaymentsRunTheForemansOrderToTheOwnersEvaluation() throws Exception {
        PaymentService.setPaid(true);
        JsonObject order = atTheDeposit("13830000021", "13830000022");
        runTo(order, 23);
        // The payType of the four payments reads 1 to 4 in the order the stages were paid.
        assertEquals(Arrays.asList(1.0, 2.0, 3.0, 4.0), payments(order, "payType"));
        ForemanOlderActivity detail = ownerDetail(order);
        assertTrue(rowText(detail, R.id.foreman_older_list, 22), rowText(detail, R.id.foreman_older_list, 22).contains("完工评价\n评价"));
        tapInRow(detail, R.id.foreman_older_list, 22, R.id.foreman_older_liangfangquxiao);
        ProgessCommentActivity comment = next(detail, ProgessCommentActivity.class);
        type(comment, R.id.progess_content, "工期准时");
        click(comment, com.github.jdsjlzx.R.id.right);
        assertEquals("评价成功", toast());

        signIn("13830000021", "secret");
        OwnerEvaluationActivity evaluations = fromFifthTab(R.id.setting_money, OwnerEvaluationActivity.class);
        waitFor(() -> shown(evaluations).contains("工期准时"));
        ForemanDetailActivity page = open(ForemanDetailActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(), ForemanDetailActivity.class)
                .putExtra("gzid", order.get("executorID").getAsString()).putExtra("gzname", "李工"));
        click(page, R.id.ll_evaluate);
        // The page's review tab is the fourth fragment (index 3) of the pager adapter, and its
        // view is read once ll_evaluate has selected it.
        View reviews = ((FragmentPagerAdapter) ((ViewPager) page.findViewById(R.id.viewPager)).getAdapter()).getItem(3).getView();
        waitFor(() -> texts(reviews).contains("工期准时"));
    }

    @Test
    public void theDesignersDepositAndFinalPaymentLeadToHisEvaluation() throws Exception {
        PaymentService.setPaid(true);
        String designer = settleIn("13830000031", "secret", "赵设计", "shejishi");
        signUp("13830000032", "secret");
        signIn("13830000032", "secret");
        JsonObject order = bookDesigner(designer, "月亮小区");
        signIn("13830000031", "secret");
        receive();
        DesignerOlderActivity list = fromFifthTab(R.id.setting_zxolder, DesignerOlderActivity.class);
        clickRow(list, 0);
        MyDesignerDetailActivity mine = next(list, MyDesignerDetailActivity.class);
        type(mine, R.id.findhe_area, "90");
        type(mine, R.id.findhe_account, "9000");
        type(mine, R.id.findhe_earnest, "1000");
        click(mine, R.id.findhe_tijiao);

        signIn("13830000032", "secret");
        // The detail screen is reopened after each step to read the pay button's new text.
        DesigerOlderActivity detail = open(DesigerOlderActivity.class, detailIntent(DesigerOlderActivity.class, order));
        pay(detail, R.id.foreman_older_pay);
        next(detail, PayOkActivity.class);
        detail = open(DesigerOlderActivity.class, detailIntent(DesigerOlderActivity.class, order));
        assertEquals("支付尾期", text(detail, R.id.foreman_older_pay));
        pay(detail, R.id.foreman_older_pay);
        assertEquals(Arrays.asList(1000.0, 8000.0), payments(order, "amount"));
        detail = open(DesigerOlderActivity.class, detailIntent(DesigerOlderActivity.class, order));
        assertEquals("去评价", text(detail, R.id.foreman_older_pay));
        click(detail, R.id.foreman_older_pay);
        ProgessCommentActivity comment = next(detail, ProgessCommentActivity.class);
        type(comment, R.id.progess_content, "方案很实用");
        click(comment, com.github.jdsjlzx.R.id.right);
        assertEquals("评价成功", toast());
        detail = open(DesigerOlderActivity.class, detailIntent(DesigerOlderActivity.class, order));
        assertEquals("已评价", text(detail, R.id.foreman_older_pay));

        // designid is the designer's id from settleIn; the evaluation tab shows the review once it
        // has loaded.
        DesignDetailActivity page = open(DesignDetailActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(), DesignDetailActivity.class)
                .putExtra("designid", designer).putExtra("designname", "赵设计"));
        click(page, R.id.ll_evaluate);
        waitFor(() -> texts(page.findViewById(R.id.viewPager)).contains("方案很实用"));
    }

    @Test
    public void theSupervisionFeeIsPaidOnceAndTheStagesTurnToAcceptance() throws Exception {
        PaymentService.setPaid(true);
        String supervisor = settleIn("13830000041", "secret", "周监理", "jianli");
        signUp("13830000042", "secret");
        signIn("13830000042", "secret");
        JsonObject order = book(supervisor, "2", "星河小区");
        SupervisionOlderActivity detail = open(SupervisionOlderActivity.class, detailIntent(SupervisionOlderActivity.class, order));
        assertEquals("¥1800.0", text(detail, R.id.foreman_older_payprice));
        pay(detail, R.id.foreman_older_pay);
        assertEquals(Arrays.asList(1800.0), payments(order, "amount"));
        next(detail, PayOkActivity.class);
        detail = open(SupervisionOlderActivity.class, detailIntent(SupervisionOlderActivity.class, order));
        assertEquals(View.GONE, detail.findViewById(R.id.foreman_older_pay).getVisibility());
        DecorationOlderActivity list = fromFifthTab(R.id.setting_zxolder, DecorationOlderActivity.class);
        assertTrue(shown(list), shown(list).contains("验收"));
    }

    /** One field (payType, amount) of each payment the stand-in recorded for the order. */
    private static List<Double> payments(JsonObject order, String field) {
        // Each entry of the order's payments array gives one double, in recorded order; for the
        // designer's order the amounts read 1000.0, 8000.0.
        List<Double> values = new java.util.ArrayList<>();
        order.getAsJsonArray("payments").forEach(p -> values.add(p.getAsJsonObject().get(field).getAsDouble()));
        return values;
    }
}
