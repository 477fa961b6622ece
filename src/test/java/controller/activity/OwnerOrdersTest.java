package controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.sxzyrj.jiujiujuan.R;

import org.junit.Test;

public class OwnerOrdersTest extends OrderFlows {

    @Test
    public void theOwnerSeesHisOrdersAndOpensOne() throws Exception {
        String foreman = settleIn("13810000001", "secret", "李工", "gongzhang");
        String designer = settleIn("13810000002", "secret", "赵设计", "shejishi");
        signUp("13810000003", "secret");
        signIn("13810000003", "secret");
        book(foreman, "1", "阳光小区");
        JsonObject order = bookDesigner(designer, "月亮小区");

        DecorationOlderActivity list = fromFifthTab(R.id.setting_zxolder, DecorationOlderActivity.class);
        String shown = shown(list);
        assertTrue(shown, shown.contains("赵设计\n设计师\n支付定金\n月亮小区\n确认量房时间"));
        assertEquals(2, ((android.support.v7.widget.RecyclerView) list.findViewById(R.id.list)).getAdapter().getItemCount() - 2);
        clickRow(list, 0);
        DesigerOlderActivity detail = next(list, DesigerOlderActivity.class);
        assertEquals("订单编号：" + order.get("orderNo").getAsString(), text(detail, R.id.foreman_older_oldernumber));
    }
}
