package controller.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sxzyrj.jiujiujuan.R;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import support.AppTest;

/** Steps the order tests share: booking professionals through the owner's screens, picking pictures, opening lists. */
abstract class OrderFlows extends AppTest {

    /** The signed-in owner books this foreman ("1") or supervisor ("2") on FindSupervisitionActivity, as the detail pages open it. */
    JsonObject book(String executorId, String type, String house) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindSupervisitionActivity.class)
                .putExtra("gzid", executorId).putExtra("gzname", "预约").putExtra("type", type)
                .putExtra("image", "").putExtra("companyNo", "");
        FindSupervisitionActivity form = open(FindSupervisitionActivity.class, intent);
        type(form, R.id.findhe_name, "王先生");
        type(form, R.id.findhe_phone, "13912345678");
        type(form, R.id.findhe_town, house);
        type(form, R.id.findhe_area, "90");
        click(form, R.id.findhe_style);
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
        if (type.equals("2")) {
            click(form, R.id.iosspinner);
            ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 1);
        }
        click(form, R.id.findhe_tijiao);
        return last();
    }

    /** The signed-in owner books this designer on FindHeDesignActivity, as DesignDetailActivity opens it. */
    JsonObject bookDesigner(String designerId, String house) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindHeDesignActivity.class)
                .putExtra("designid", designerId).putExtra("designname", "预约");
        FindHeDesignActivity form = open(FindHeDesignActivity.class, intent);
        type(form, R.id.findhe_name, "王先生");
        type(form, R.id.findhe_phone, "13912345678");
        type(form, R.id.findhe_town, house);
        type(form, R.id.findhe_area, "90");
        click(form, R.id.findhe_tijiao);
        return last();
    }

    private JsonObject last() {
        return server.table("orders").get(server.table("orders").size() - 1);
    }

    /** Picks one picture for the picture grid with this id, through the photo picker stand-in. */
    static File pick(Activity a, int gridId) throws Exception {
        ((AdapterView<?>) a.findViewById(gridId)).performItemClick(null, 0, 0);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".png");
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        return photo;
    }

    /** Clicks row i (0 = first) of the screen's LRecyclerView list. */
    static void clickRow(Activity a, int i) {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.list);
        idle();
        list.findViewHolderForAdapterPosition(i + 1).itemView.performClick();
        idle();
    }

    /** Opens the signed-in user's fifth tab and one of its entries. */
    static <T extends Activity> T fromFifthTab(int entry, Class<T> screen) {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_setting);
        click(main, entry);
        return next(main, screen);
    }

    static String shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Taps the view with this id in row pos of a list the screen fills (a ListView), as bound by its adapter. */
    static void tapInRow(Activity a, int listId, int pos, int viewId) {
        ListView list = (ListView) a.findViewById(listId);
        list.getAdapter().getView(pos, null, list).findViewById(viewId).performClick();
        idle();
    }

    /** The texts of row pos of a list the screen fills (a ListView), as bound by its adapter. */
    static String rowText(Activity a, int listId, int pos) {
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
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) sb.append(((android.widget.TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** The signed-in professional receives the order of his first notice, as the notices of his fifth tab take it. */
    static void receive() {
        click(fromFifthTab(R.id.setting_noties, NotiesActivity.class), R.id.decoration_older_status1);
    }

    /** The foreman's detail of this order, as his order list opens it. */
    static ForemanOlderDetailActivity foremanDetail(JsonObject order) {
        return open(ForemanOlderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ForemanOlderDetailActivity.class)
                .putExtra("ordlerid", order.get("orderNo").getAsString()).putExtra("stageNo", ""));
    }

    /** The foreman takes the step of the stage in row pos (confirms its time or its end) with the time the panel shows. */
    static void foremanStep(ForemanOlderDetailActivity detail, int pos) {
        tapInRow(detail, R.id.foreman_older_list, pos, R.id.foreman_older_liangfangquxiao);
        click(detail, R.id.choose_ok);
    }

    /** The supervisor uploads the signed contract of this order (stage 2), as his order detail opens the upload screen. */
    void uploadContract(JsonObject order, String stageId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpLoadHetongActivity.class)
                .putExtra("ordlerid", order.get("orderNo").getAsString()).putExtra("stageID", stageId).putExtra("roletype", "2");
        UpLoadHetongActivity upload = open(UpLoadHetongActivity.class, intent);
        pick(upload, R.id.hetong_jia_pic);
        pick(upload, R.id.hetong_yi_pic);
        click(upload, R.id.hetong_send);
        waitFor(upload::isFinishing);
    }

    /** What a text view of the screen shows (also when it is scrolled off). */
    static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    static String stage(JsonObject order) {
        return order.getAsJsonArray("stages").get(order.getAsJsonArray("stages").size() - 1).getAsJsonObject().get("name").getAsString();
    }
}
