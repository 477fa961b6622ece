package controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sxzyrj.jiujiujuan.R;

import org.junit.Test;

public class ProOrdersTest extends OrderFlows {

    /** Taps the view with this id in row pos of a stage list (a ListView the screen fills). */
    static void tapInRow(android.app.Activity a, int listId, int pos, int viewId) {
        ListView list = (ListView) a.findViewById(listId);
        View row = list.getAdapter().getView(pos, null, list);
        row.findViewById(viewId).performClick();
        idle();
    }

    static String rowText(android.app.Activity a, int listId, int pos) {
        ListView list = (ListView) a.findViewById(listId);
        View row = list.getAdapter().getView(pos, null, list);
        row.measure(0, 0);
        row.layout(0, 0, 1000, 1000);
        StringBuilder sb = new StringBuilder();
        collect(row, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof android.widget.TextView) sb.append(((android.widget.TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), sb);
        }
    }

    @Test
    public void theForemanSetsTimesTotalAndContractAndTheOwnerSeesThem() throws Exception {
        String foreman = settleIn("13820000001", "secret", "李工", "gongzhang");
        signUp("13820000002", "secret");
        signIn("13820000002", "secret");
        JsonObject order = book(foreman, "1", "阳光小区");
        signIn("13820000001", "secret");

        ForemanOlderInformationActivity list = fromFifthTab(R.id.setting_zxolder, ForemanOlderInformationActivity.class);
        assertTrue(shown(list), shown(list).contains("阳光小区"));
        clickRow(list, 0);
        ForemanOlderDetailActivity detail = next(list, ForemanOlderDetailActivity.class);
        assertTrue(rowText(detail, R.id.foreman_older_list, 1), rowText(detail, R.id.foreman_older_list, 1).contains("确认时间"));
        tapInRow(detail, R.id.foreman_older_list, 1, R.id.foreman_older_liangfangquxiao);
        click(detail, R.id.choose_ok);
        assertEquals("确认时间成功", toast());
        assertEquals("上门量房", stage(order));

        tapInRow(detail, R.id.foreman_older_list, 2, R.id.foreman_older_liangfangquxiao);
        click(detail, R.id.choose_ok);
        assertEquals("确认总价并支付定金", stage(order));

        click(detail, R.id.foreman_older_confirm);
        type(detail, R.id.findhe_account, "120000");
        click(detail, R.id.findhe_tijiao);
        assertEquals("总价已确认", toast());
        tapInRow(detail, R.id.foreman_older_list, 3, R.id.foreman_older_liangfangquxiao);
        UpLoadHetongActivity upload = next(detail, UpLoadHetongActivity.class);
        pick(upload, R.id.hetong_jia_pic);
        pick(upload, R.id.hetong_yi_pic);
        click(upload, R.id.hetong_send);
        waitFor(upload::isFinishing);
        assertEquals("上传成功", toast());

        signIn("13820000002", "secret");
        DecorationOlderActivity mine = fromFifthTab(R.id.setting_zxolder, DecorationOlderActivity.class);
        clickRow(mine, 0);
        ForemanOlderActivity owner = next(mine, ForemanOlderActivity.class);
        assertEquals("支付定金", text(owner, R.id.foreman_older_pay));
        assertEquals("¥120000.0", text(owner, R.id.foreman_older_payprice));
        assertEquals("量房时间：" + order.get("measure_time").getAsString(), text(owner, R.id.foreman_older_oldetype));
    }
}
