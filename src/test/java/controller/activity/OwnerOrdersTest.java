/*
 * Exercises the home owner's order screens end to end under Robolectric. Each test registers
 * professionals with settleIn, signs an owner up and in and books orders. It then opens the order
 * list or a detail screen and checks its texts, toasts and the order data. The JsonObject a
 * booking helper returns is read again after taps, through stage(order) or order.has, to see what
 * the screens' requests changed. Detail screens are opened straight from detailIntent, which
 * PaymentsTest imports too, while the list is reached through the fifth tab.
 */
package controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.sxzyrj.jiujiujuan.R;

import android.widget.ListView;

import org.junit.Test;

public class OwnerOrdersTest extends OrderFlows {

    @Test
    public void theOwnerSeesHisOrdersAndOpensOne() throws Exception {
        String foreman = settleIn("13810000001", "secret", "李工", "gongzhang");
        String designer = settleIn("13810000002", "secret", "赵设计", "shejishi");
        signUp("13810000003", "secret");
        signIn("13810000003", "secret");
        JsonObject cancelled = book(foreman, "1", "阳光小区");
        // A non-empty houseType shows the booking came back as a full order; the whole JSON is the
        // failure message, so a short answer is visible.
        assertFalse(cancelled.toString(), cancelled.get("houseType").getAsString().isEmpty());
        JsonObject order = bookDesigner(designer, "月亮小区");
        ForemanOlderActivity foremanOrder = open(ForemanOlderActivity.class, detailIntent(ForemanOlderActivity.class, cancelled));
        // Row 1 of the foreman order's stage list carries the foreman_older_liangfangquxiao
        // button; tapping it at this stage cancels the order.
        tapInRow(foremanOrder, R.id.foreman_older_list, 1, R.id.foreman_older_liangfangquxiao);
        assertEquals("取消成功", toast());

        DecorationOlderActivity list = fromFifthTab(R.id.setting_zxolder, DecorationOlderActivity.class);
        String shown = shown(list);
        // shown joins the texts with line breaks, so name, role, payment state, community and
        // stage must appear as one consecutive run in the designer's row.
        assertTrue(shown, shown.contains("赵设计\n设计师\n支付定金\n月亮小区\n确认量房时间"));
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) list.findViewById(R.id.list);
        // The adapter counts a header and a footer row besides the orders, so 4 items mean 2
        // orders: the cancelled foreman order and the designer order.
        assertEquals(2, rows.getAdapter().getItemCount() - 2);
        // The decoration_older_same filter leaves one order; the list view is looked up again to
        // read the count after the click.
        click(list, R.id.decoration_older_same);
        rows = (android.support.v7.widget.RecyclerView) list.findViewById(R.id.list);
        assertEquals(1, rows.getAdapter().getItemCount() - 2);
        // Row 0 of the filtered list opens the designer detail screen, whose order number must be
        // the one bookDesigner returned.
        clickRow(list, 0);
        DesigerOlderActivity detail = next(list, DesigerOlderActivity.class);
        assertEquals("订单编号：" + order.get("orderNo").getAsString(), text(detail, R.id.foreman_older_oldernumber));
    }

    @Test
    public void theOwnerAsksForRectificationThenAcceptsAStage() throws Exception {
        String supervisor = settleIn("13810000011", "secret", "周监理", "jianli");
        signUp("13810000012", "secret");
        signIn("13810000012", "secret");
        JsonObject order = book(supervisor, "2", "星河小区");
        uploadContract(order, "2");

        DecorationOlderActivity list = fromFifthTab(R.id.setting_zxolder, DecorationOlderActivity.class);
        clickRow(list, 0);
        SupervisionOlderActivity detail = next(list, SupervisionOlderActivity.class);
        click(detail, R.id.foreman_conntectkefu);
        // The customer-service button starts an activity carrying a tel: URI, which the test reads
        // off the shadow instead of dialling.
        assertEquals("tel:4001234567", shadowOf(detail).getNextStartedActivity().getDataString());
        // Row 2 of the stage list is the 水电验收 stage the rest of the test works on.
        assertTrue(rowText(detail, R.id.foreman_older_list, 2), rowText(detail, R.id.foreman_older_list, 2).contains("水电验收"));
        ((ListView) detail.findViewById(R.id.foreman_older_list)).performItemClick(null, 2, 2);
        // The click on row 2, with no view and id 2, opens that stage's progress screen; it is
        // repeated after each change so a fresh screen loads the new data.
        SupervisionProgessDetailActivity progress = next(detail, SupervisionProgessDetailActivity.class);

        click(progress, R.id.older_detail_change);
        ForemanRectifyActivity rectify = next(progress, ForemanRectifyActivity.class);
        // Sending with an empty box is refused by a toast; the second send, with text typed,
        // succeeds and finishes the screen.
        click(rectify, R.id.foreman_rectify_send);
        assertEquals("请输入整改内容", toast());
        type(rectify, R.id.foreman_rectify_content, "插座位置不对");
        click(rectify, R.id.foreman_rectify_send);
        assertEquals("已通知整改", toast());
        assertTrue(rectify.isFinishing());
        ((ListView) detail.findViewById(R.id.foreman_older_list)).performItemClick(null, 2, 2);
        progress = next(detail, SupervisionProgessDetailActivity.class);
        // The note written in the rectification screen shows in row 0 of the reopened progress
        // list.
        assertTrue(rowText(progress, R.id.listview, 0), rowText(progress, R.id.listview, 0).contains("插座位置不对"));
        // The comment button inside that row opens the comment screen, whose send is the title
        // bar's right button.
        tapInRow(progress, R.id.listview, 0, R.id.comment);
        ProgessCommentActivity comment = next(progress, ProgessCommentActivity.class);
        type(comment, R.id.progess_content, "水电做得不错");
        click(comment, com.github.jdsjlzx.R.id.right);
        assertEquals("评价成功", toast());
        ((ListView) detail.findViewById(R.id.foreman_older_list)).performItemClick(null, 2, 2);
        progress = next(detail, SupervisionProgessDetailActivity.class);
        assertTrue(rowText(progress, R.id.listview, 0), rowText(progress, R.id.listview, 0).contains("水电做得不错"));

        // Accepting the stage finishes the progress screen and moves the order on to 泥木验收; a
        // second acceptance of the same row is refused with 该阶段已验收.
        click(progress, R.id.older_detail_check);
        assertEquals("验收成功", toast());
        assertTrue(progress.isFinishing());
        assertEquals("泥木验收", stage(order));
        ((ListView) detail.findViewById(R.id.foreman_older_list)).performItemClick(null, 2, 2);
        progress = next(detail, SupervisionProgessDetailActivity.class);
        click(progress, R.id.older_detail_check);
        assertEquals("该阶段已验收", toast());
    }

    @Test
    public void eachOrderShowsItsStagesAndTheTechnologyLink() throws Exception {
        String designer = settleIn("13810000021", "secret", "赵设计", "shejishi");
        String supervisor = settleIn("13810000022", "secret", "周监理", "jianli");
        signUp("13810000023", "secret");
        signIn("13810000023", "secret");
        JsonObject a = bookDesigner(designer, "月亮小区");
        JsonObject b = book(supervisor, "2", "星河小区");

        DesigerOlderActivity design = open(DesigerOlderActivity.class, detailIntent(DesigerOlderActivity.class, a));
        assertEquals("设计师", text(design, R.id.foreman_older_foremantype));
        assertEquals("赵设计", text(design, R.id.foreman_older_foremanname));
        assertTrue(rowText(design, R.id.foreman_older_list, 1), rowText(design, R.id.foreman_older_list, 1).contains("确认量房时间"));
        assertFalse(rowText(design, R.id.foreman_older_list, 1).contains("修改")); // no actions on the first stages
        click(design, R.id.foreman_older_companycase);
        next(design, CompanyTechnologyActivity.class);

        SupervisionOlderActivity supervision = open(SupervisionOlderActivity.class, detailIntent(SupervisionOlderActivity.class, b));
        assertEquals("监理", text(supervision, R.id.foreman_older_foremantype));
        assertEquals("周监理", text(supervision, R.id.foreman_older_foremanname));
        // Row 1 of a supervision order is the contract signing stage, where a design order shows
        // the measuring time.
        assertTrue(rowText(supervision, R.id.foreman_older_list, 1), rowText(supervision, R.id.foreman_older_list, 1).contains("签订监理合同"));
        click(supervision, R.id.foreman_older_companycase);
        next(supervision, CompanyTechnologyActivity.class);
    }

    /** The extras DecorationOlderActivity starts an order's detail with. */
    static android.content.Intent detailIntent(Class<?> screen, JsonObject order) {
        // Both extras are strings: the order number under ordlerid, and stageNo set to "2" for
        // every order.
        return new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen)
                .putExtra("ordlerid", order.get("orderNo").getAsString()).putExtra("stageNo", "2");
    }

    @Test
    public void anEvaluationIsStoredAndShownToTheProfessional() throws Exception {
        String supervisor = settleIn("13810000031", "secret", "周监理", "jianli");
        signUp("13810000032", "secret");
        signIn("13810000032", "secret");
        JsonObject order = book(supervisor, "2", "星河小区");
        // executorID is the id settleIn returned, and executortype "2" is the type the booking
        // used; orderid and stageID tie the evaluation to stage 2 of that order.
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ProgessCommentActivity.class)
                .putExtra("progesstype", "2").putExtra("stageID", "2").putExtra("orderid", order.get("orderNo").getAsString())
                .putExtra("writetype", "0").putExtra("message", "").putExtra("star", "").putExtra("progess_id", "")
                .putExtra("executorID", supervisor).putExtra("executortype", "2").putExtra("CommentID", "");
        ProgessCommentActivity comment = open(ProgessCommentActivity.class, intent);
        click(comment, com.github.jdsjlzx.R.id.right);
        assertEquals("请输入评价内容", toast());
        type(comment, R.id.progess_content, "监理很负责");
        com.sxzyrj.jiujiujuan.common.view.RatingBar stars = (com.sxzyrj.jiujiujuan.common.view.RatingBar) comment.findViewById(R.id.progess_ratingbar);
        // A single ACTION_UP at x = width − 1 lands on the last star, which the evaluation page
        // later shows as 100%.
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, stars.getWidth() - 1, 1, 0));
        // The service tag ticked here is counted on the evaluation page as 服务态度好(1).
        click(comment, R.id.progess_server);
        click(comment, com.github.jdsjlzx.R.id.right);
        assertEquals("评价成功", toast());
        assertTrue(comment.isFinishing());

        // Signing in as the supervisor makes the fifth tab's setting_money entry open his own
        // evaluations.
        signIn("13810000031", "secret");
        OwnerEvaluationActivity evaluations = fromFifthTab(R.id.setting_money, OwnerEvaluationActivity.class);
        // The evaluations load asynchronously, so the test polls until the owner's phone number
        // appears before reading the page.
        waitFor(() -> shown(evaluations).contains("13810000032"));
        String shown = shown(evaluations);
        assertTrue(shown, shown.contains("100%") && shown.contains("服务态度好(1)") && shown.contains("13810000032\n签订监理合同"));
        // The stored row in the comments table holds the typed text.
        assertEquals("监理很负责", server.table("comments").get(0).get("content").getAsString());
    }

    @Test
    public void thePaymentPagesChargeNothing() {
        ComfirmOrderActivity confirm = open(ComfirmOrderActivity.class);
        click(confirm, R.id.tv);
        ComfirmPayActivity pay = next(confirm, ComfirmPayActivity.class);
        click(pay, R.id.comfirm);
        PayEvaluateActivity evaluate = next(pay, PayEvaluateActivity.class);
        assertTrue(shown(evaluate), shown(evaluate).contains("评价"));
        click(evaluate, R.id.evaluate_send);
        assertEquals("发送成功！！！", toast());
    }

    @Test
    public void theForemanOrderAsksForTheDepositButChargesNothing() throws Exception {
        String foreman = settleIn("13810000041", "secret", "李工", "gongzhang");
        signUp("13810000042", "secret");
        signIn("13810000042", "secret");
        JsonObject order = book(foreman, "1", "阳光小区");
        ForemanOlderDetailActivity work = foremanDetail(order);
        // Foreman steps 1 and 2 take the order past measuring, to the stage where the total must
        // be confirmed.
        foremanStep(work, 1);
        foremanStep(work, 2);

        ForemanOlderActivity detail = open(ForemanOlderActivity.class, detailIntent(ForemanOlderActivity.class, order));
        // The wait toast appears as soon as the detail screen opens, before any tap.
        assertEquals("请耐心等待工长端确认总价!!!", toast());
        assertTrue(rowText(detail, R.id.foreman_older_list, 3), rowText(detail, R.id.foreman_older_list, 3).contains("确认总价并支付定金\n支付定金"));
        click(detail, R.id.foreman_older_pay);
        assertEquals("等待工长端确认总价!!!", toast());

        work = foremanDetail(order);
        click(work, R.id.foreman_older_confirm);
        type(work, R.id.findhe_account, "120000");
        click(work, R.id.findhe_tijiao);
        detail = open(ForemanOlderActivity.class, detailIntent(ForemanOlderActivity.class, order));
        click(detail, R.id.foreman_older_pay);
        android.widget.PopupWindow pay = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The sheet asks for ¥12000.0, a tenth of the 120000 the foreman entered.
        assertTrue(texts(pay.getContentView()), texts(pay.getContentView()).contains("支付金额：¥12000.0"));
        android.view.ViewGroup sheet = (android.view.ViewGroup) pay.getContentView();
        // The last child of the sheet's root view is the confirm button; idle lets the payment
        // answer arrive.
        sheet.getChildAt(sheet.getChildCount() - 1).performClick();
        idle();
        // The failed payment closes the sheet, keeps the stage at 确认总价并支付定金 and adds no payments
        // array to the order.
        assertEquals("支付未完成", toast());
        assertTrue(!pay.isShowing());
        assertEquals("确认总价并支付定金", stage(order));
        assertTrue(!order.has("payments"));
    }
}
