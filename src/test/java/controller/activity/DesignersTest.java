/*
 * Robolectric tests of the designer screens: searching and filtering the list, the detail page
 * with profile, follow and share, booking a designer and its refusals, cases and reviews.
 * Designers come from settleIn with role shejishi and get a profile through saveProfile; owners
 * come from signUp. Which user acts depends on the sign-up and sign-in calls made just before each
 * step. uploadCase and review fill the upload and evaluation forms through the intents the app's
 * own screens would pass. Results are checked on screen and in the stub server's follows, orders
 * and cases tables.
 */
package controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sxzyrj.jiujiujuan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import support.AppTest;

/** On a common phone screen (the detail screens need more height than the default one). */
@Config(qualifiers = "w360dp-h800dp")
public class DesignersTest extends AppTest {

    /** The text of a label in the bottom bar (the window's visible part ends above the navigation bar). */
    private static String label(Activity a, int id) {
        // The cast is unchecked; an id that is not a TextView fails with ClassCastException.
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /** The signed-in professional adds a case with one picture, as ForemanCaseListActivity opens the form. */
    static void uploadCase(String name, String town, String area) throws Exception {
        // casetype is 3 here, while the foreman case test passes 1.
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), DesignerCaseUploadActivity.class);
        intent.putExtra("casetype", "3");
        DesignerCaseUploadActivity upload = open(DesignerCaseUploadActivity.class, intent);
        type(upload, R.id.case_name, name);
        type(upload, R.id.case_town, town);
        type(upload, R.id.case_area, area);
        android.widget.GridView pictures = (android.widget.GridView) upload.findViewById(R.id.case_pic);
        // Tapping the first grid cell starts the picture picker for a result.
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        // The result lists one temporary png path under select_result, as a picker would return.
        android.content.Intent result = new android.content.Intent().putStringArrayListExtra("select_result", new java.util.ArrayList<>(
                java.util.Collections.singletonList(java.io.File.createTempFile("case", ".png").getPath())));
        // The result is delivered as the answer to the intent the upload screen started, with
        // RESULT_OK.
        org.robolectric.Shadows.shadowOf(upload).receiveResult(org.robolectric.Shadows.shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        click(upload, R.id.case_send);
        // The upload screen finishes once sending is done, so waiting for that orders the upload
        // before later steps.
        waitFor(upload::isFinishing);
    }

    /** The signed-in owner evaluates the professional of his order, tagging 服务态度好, as the order screens open the form. */
    static void review(String orderNo, String executor, String executorType, String text) {
        // Only the order number, executor id, executor type and text vary; progess_id, message,
        // star and CommentID are empty strings.
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ProgessCommentActivity.class)
                .putExtra("progesstype", "2").putExtra("stageID", "1").putExtra("writetype", "1").putExtra("progess_id", "")
                .putExtra("orderid", orderNo).putExtra("message", "").putExtra("star", "").putExtra("executorID", executor)
                .putExtra("executortype", executorType).putExtra("CommentID", "");
        ProgessCommentActivity comment = open(ProgessCommentActivity.class, intent);
        type(comment, R.id.progess_content, text);
        // progess_server is the tag that the review test later counts as 服务态度好(1).
        click(comment, R.id.progess_server);
        // The title bar's right button submits the evaluation.
        click(comment, com.github.jdsjlzx.R.id.right);
        assertEquals("评价成功", toast());
    }

    /** Searches the designer list for the name and opens the first designer found. */
    private DesignDetailActivity findDesigner(String name) throws Exception {
        // The search runs on a new list screen; if several designers match, the one at adapter
        // position 1 is opened.
        DesignActivity list = open(DesignActivity.class);
        type(list, R.id.design_seachercontent, name);
        click(list, R.id.design_seacher);
        waitFor(() -> texts(list.findViewById(R.id.list1)).contains(name));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.list1);
        // Position 1 is the first designer row, as every caller's detail page shows the searched
        // name.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        return next(list, DesignDetailActivity.class);
    }

    @Test
    public void designerListIsSearchedByName() throws Exception {
        settleIn("13620000001", "secret1", "王设计", "shejishi");
        settleIn("13620000002", "secret1", "李设计", "shejishi");
        DesignActivity list = open(DesignActivity.class);
        // A one-character search must show the matching designer and hide the other.
        type(list, R.id.design_seachercontent, "王");
        click(list, R.id.design_seacher);
        waitFor(() -> texts(list.findViewById(R.id.list1)).contains("王设计"));
        assertFalse(texts(list.findViewById(R.id.list1)).contains("李设计"));
    }

    /** The signed-in designer saves his profile with the style at this place of the style list. */
    private static void saveProfile(int style) {
        // Each value typed here shows up later: the fee 200 on the booking form and the
        // self-description on the profile page.
        DesignerPersonDetailActivity form = open(DesignerPersonDetailActivity.class);
        type(form, R.id.person_detail_personcount, "200");
        type(form, R.id.person_detail_oldcount, "5");
        type(form, R.id.person_detail_myself, "用心设计");
        // This button opens a single-choice dialog; the item at index style is clicked, so 0 and 1
        // give two different styles.
        click(form, R.id.person_detail_town);
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getListView().performItemClick(null, style, style);
        idle();
        click(form, R.id.person_detail_hot);
        // A second dialog is multi-choice: the first item is checked and the positive button
        // confirms it.
        android.app.AlertDialog rooms = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        rooms.getListView().performItemClick(null, 0, 0);
        rooms.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // right2 saves the profile, and the success toast is asserted right away.
        click(form, R.id.right2);
        assertEquals("保存成功", toast());
    }

    /** Picks a row of the drop-down list that is showing. */
    private static void pick(int position) {
        // The drop-down's list is the first AdapterView found inside the latest popup's content
        // view.
        android.widget.AdapterView<?> items = find(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // getView builds the row for the position so a real view is passed as the clicked one.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        idle();
    }

    /**
     * Depth-first search: the view itself if it is an AdapterView, else the first one found among
     * its children in order, else null.
     */
    private static android.widget.AdapterView<?> find(android.view.View view) {
        if (view instanceof android.widget.AdapterView) return (android.widget.AdapterView<?>) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.AdapterView<?> found = find(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void designerListIsFilteredByStyleAndArea() throws Exception {
        settleIn("13620000061", "secret1", "吕设计", "shejishi");
        // The first designer saves style index 1 and the second index 0, so each style filter
        // matches one of them.
        saveProfile(1);
        settleIn("13620000062", "secret1", "施设计", "shejishi");
        saveProfile(0);
        DesignActivity list = open(DesignActivity.class);
        waitFor(() -> texts(list.findViewById(R.id.list1)).contains("吕设计"));
        assertFalse(texts(list.findViewById(R.id.list1)).contains("施设计"));
        click(list, R.id.choose_style);
        // Picking the first style row shows only the index-0 designer and puts that style's name
        // on the button.
        pick(0);
        waitFor(() -> texts(list.findViewById(R.id.list1)).contains("施设计"));
        assertFalse(texts(list.findViewById(R.id.list1)).contains("吕设计"));
        assertEquals("现代简约", ((android.widget.TextView) list.findViewById(R.id.choose_style)).getText().toString());
        click(list, R.id.choose_city);
        // The first city row matches neither designer.
        pick(0);
        // The expected result is an absence, which waitFor cannot detect, so the test sleeps and
        // then idles to let the reload arrive.
        Thread.sleep(1500);
        idle();
        assertFalse(texts(list.findViewById(R.id.list1)).contains("设计"));
    }

    @Test
    public void designerDetailShowsTheDesignerAndFollows() throws Exception {
        String designer = settleIn("13620000011", "secret1", "张设计", "shejishi");
        saveProfile(0);
        String owner = signUp("13620000012", "secret1");
        DesignDetailActivity detail = findDesigner("张设计");
        assertTrue(texts(detail.getWindow().getDecorView()).contains("张设计"));
        click(detail, R.id.ll_person);
        String person = label(detail, R.id.designperson_housestyle) + label(detail, R.id.designperson_information);
        assertTrue(person, person.contains("用心设计"));
        // A recreated detail screen built from the same intent must show the same profile text.
        DesignDetailActivity turned = Robolectric.buildActivity(DesignDetailActivity.class, detail.getIntent()).setup().recreate().get();
        click(turned, R.id.ll_person);
        assertEquals(person, label(turned, R.id.designperson_housestyle) + label(turned, R.id.designperson_information));
        assertEquals("找TA设计", label(detail, R.id.design_yuyue_content));
        // design_teyue toggles following: the first click stores one follows row (owner as userid,
        // designer as itemid) and the second removes it.
        click(detail, R.id.design_teyue);
        assertEquals("取消关注", label(detail, R.id.design_guanzhu_content));
        assertEquals(owner, server.table("follows").get(0).get("userid").getAsString());
        assertEquals(designer, server.table("follows").get(0).get("itemid").getAsString());
        click(detail, R.id.design_teyue);
        assertEquals("加关注", label(detail, R.id.design_guanzhu_content));
        assertTrue(server.table("follows").isEmpty());
        // second_right2 is the share button; sharing answers with the unavailable toast.
        click(detail, R.id.second_right2);
        assertEquals("分享服务不可用", toast());
    }

    @Test
    public void bookingADesignerStoresTheOrder() throws Exception {
        String designer = settleIn("13620000021", "secret1", "赵设计", "shejishi");
        saveProfile(0);
        String owner = signUp("13620000022", "secret1");
        DesignDetailActivity detail = findDesigner("赵设计");
        click(detail, R.id.design_yuyue);
        FindHeDesignActivity form = next(detail, FindHeDesignActivity.class);
        // The fee shows the 200 saved by saveProfile, per square metre.
        assertEquals("设计收费 : 200/㎡", label(form, R.id.findhe_money));
        type(form, R.id.findhe_name, "业主甲");
        type(form, R.id.findhe_phone, "13620000022");
        type(form, R.id.findhe_area, "120");
        type(form, R.id.findhe_town, "阳光小区");
        // findhe_go opens a wheel dialog; item 1 is set and confirmed, and the stored houseCity
        // comes from this choice.
        click(form, R.id.findhe_go);
        android.app.Dialog wheels = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((com.sxzyrj.jiujiujuan.common.view.kankan.wheel.widget.WheelView) wheels.findViewById(R.id.province_view)).setCurrentItem(1);
        wheels.findViewById(R.id.confirm).performClick();
        click(form, R.id.findhe_tijiao);
        assertEquals("预约成功", toast());
        assertTrue(form.isFinishing());
        com.google.gson.JsonObject order = server.table("orders").get(0);
        assertEquals("AddDesignerOrder", order.get("kind").getAsString());
        assertEquals(designer, order.get("executorID").getAsString());
        assertEquals(owner, order.get("userID").getAsString());
        assertEquals("阳光小区", order.get("houseName").getAsString());
        assertEquals("太原", order.get("houseCity").getAsString());
        // Only the key's presence is checked, not its value.
        assertTrue(order.has("companyNo"));
        // After the booking, the designer's button reads as taken and a second booking is refused
        // with a toast.
        DesignDetailActivity again = findDesigner("赵设计");
        assertEquals("已抢定", label(again, R.id.design_yuyue_content));
        click(again, R.id.design_yuyue);
        assertEquals("此设计师您已预约成功，无需继续预约!!!", toast());
    }

    @Test
    public void bookingRefusesMissingFieldsAndNonOwners() throws Exception {
        settleIn("13620000031", "secret1", "钱设计", "shejishi");
        // Signed in as the designer himself, the booking button refuses because he is not an
        // owner.
        signIn("13620000031", "secret1");
        DesignDetailActivity asDesigner = findDesigner("钱设计");
        click(asDesigner, R.id.design_yuyue);
        assertEquals("你不是普通用户，无法进行此操作!!!", toast());
        signUp("13620000032", "secret1");
        DesignDetailActivity detail = findDesigner("钱设计");
        click(detail, R.id.design_yuyue);
        FindHeDesignActivity form = next(detail, FindHeDesignActivity.class);
        // Each step is "id:value" typed before submitting, or empty to type nothing; typed fields
        // stay, so each submit reports the next missing field.
        String[][] steps = {{"", "请输入您的姓名!!"}, {"findhe_name:业主乙", "请输入您的手机号!!"}, {"findhe_phone:12345", "请输入正确的手机号"},
                {"findhe_phone:13620000032", "请输入您的房屋面积!!"}, {"findhe_area:90", "请输入您的房屋所在小区!!"}};
        for (String[] step : steps) {
            if (!step[0].isEmpty()) {
                String[] field = step[0].split(":");
                // The field name is resolved to its view id through the resources, e.g.
                // findhe_name to R.id.findhe_name.
                type(form, form.getResources().getIdentifier(field[0], "id", form.getPackageName()), field[1]);
            }
            click(form, R.id.findhe_tijiao);
            assertEquals(step[1], toast());
        }
        assertTrue(server.table("orders").isEmpty());
    }

    @Test
    public void unknownDesignerShowsTheAnswer() {
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), DesignDetailActivity.class);
        // Id 99 matches no user created by the test, so the screen shows the not-found toast.
        intent.putExtra("designid", "99");
        open(DesignDetailActivity.class, intent);
        assertEquals("设计师不存在", toast());
    }

    @Test
    public void designerCasesOpenTheCaseDetail() throws Exception {
        settleIn("13620000041", "secret1", "孙设计", "shejishi");
        uploadCase("孙家三居", "龙城花园", "120");
        // The newest cases row is the upload just made; adding room texts to it in place makes the
        // stub server return them.
        JsonObject stored = server.table("cases").get(server.table("cases").size() - 1);
        stored.addProperty("parlour", "客厅铺木地板");
        stored.addProperty("restaurant", "餐厅挂吊灯");
        stored.addProperty("kitchen", "厨房贴白砖");
        signUp("13620000042", "secret1");
        DesignDetailActivity detail = findDesigner("孙设计");
        RecyclerView cases = (RecyclerView) detail.findViewById(R.id.list);
        waitFor(() -> texts(cases).contains("孙家三居"));
        assertTrue(texts(cases).contains("120㎡"));
        // Position 1 is the uploaded case's row.
        cases.findViewHolderForAdapterPosition(1).itemView.performClick();
        CaseDetailActivity shown = next(detail, CaseDetailActivity.class);
        String page = texts(shown.getWindow().getDecorView());
        assertTrue(page, page.contains("龙城花园") && page.contains("120"));
        assertEquals("客厅铺木地板", ((TextView) shown.findViewById(R.id.foremancase_keting_content)).getText().toString());
        assertEquals("餐厅挂吊灯", ((TextView) shown.findViewById(R.id.foremancase_canting_content)).getText().toString());
        assertEquals("厨房贴白砖", ((TextView) shown.findViewById(R.id.foremancase_chufang_content)).getText().toString());
    }

    @Test
    public void designerReviewsShowWhatOwnersWrote() throws Exception {
        String designer = settleIn("13620000051", "secret1", "周设计", "shejishi");
        signUp("13620000052", "secret1");
        DesignDetailActivity detail = findDesigner("周设计");
        // The form is submitted without the wheel dialog; the order's number is then read from the
        // first orders row.
        click(detail, R.id.design_yuyue);
        FindHeDesignActivity form = next(detail, FindHeDesignActivity.class);
        type(form, R.id.findhe_name, "业主戊");
        type(form, R.id.findhe_phone, "13620000052");
        type(form, R.id.findhe_area, "90");
        type(form, R.id.findhe_town, "绿地小区");
        click(form, R.id.findhe_tijiao);
        // The owner's designer order, once its work is done, opens the evaluation as DesigerOlderActivity does.
        review(server.table("orders").get(0).get("orderNo").getAsString(), designer, "3", "设计很用心");
        DesignDetailActivity again = findDesigner("周设计");
        // One evaluation gives the count label 评价(1), and the evaluation page shows the text and
        // the tag with count 1.
        assertEquals("评价(1)", label(again, R.id.ll_evaluate_count));
        click(again, R.id.ll_evaluate);
        waitFor(() -> texts(again.findViewById(R.id.viewPager)).contains("设计很用心"));
        assertTrue(texts(again.findViewById(R.id.viewPager)).contains("服务态度好(1)"));
    }
}
