// Stand-in backend paths for repairs, and the professionals' own tabs: sites, cases, profiles.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class RepairRoutes {

    private RepairRoutes() {
    }

    /**
     * Table "cases": one row per case a professional added (ForemanProcess/AddExecutorCase), already
     * in the JSON names of ExecutorCaseListModel.CaseListBean, so a row can be answered as it is in a
     * "case_list": id ("1", "2"... over all cases), executorID (the professional's user id), name,
     * house_name, house_area, house_type, house_style, create_time ("yyyy-MM-dd"), parlour,
     * restaurant, kitchen, toilet, bedroom, balcony (texts) and parlour_img, restaurant_img,
     * kitchen_img, toilet_img, bedroom_img, balcony_img, cover_smallimg, cover_bigimg (picture paths
     * relative to the server's base, as the upload answered them); a field the app left out is "". The
     * table also holds the companies' seeded cases (CompanyRoutes: id "K1"..., companyNo, no executorID).
     *
     * Table "repairs": one row per repair an owner reported (UserProcess/AddRepair): id ("BX100001"...,
     * also its order number), login_id, owner_name, owner_phone, city_name, house_name, house_area,
     * repair_content, repair_img (paths joined by commas), company_no, time ("yyyy-MM-dd HH:mm"),
     * is_use ("true" while nobody has taken it), executor_id / executor_name / executor_phone (who
     * grabbed it, "" before), state ("0" open, "1" accepted).
     *
     * User.profile: the professional's profile form (UserProcess/AddInfoAfterSettled) stores, besides
     * the settle-in fields, its fields under the AddInfoModel names as sent: Remark, Character,
     * Build_village, Style_type, Room_type, Lable (texts) and Order_number (years of work),
     * Max_order_count, Build_group_num (team size), Seniority, Design_charge, Score (digits only:
     * "5年" is stored as "5", no number as "0").
     */
    static void add(ApiServer s) {
        // Repairs.
        s.routes.put("UserProcess/AddRepair", (q, b) -> {
            if (s.userById(ApiServer.str(b, "loginID")) == null) return ApiServer.answer(1, "请先登录");
            JsonObject r = new JsonObject();
            r.addProperty("id", "BX" + (100001 + s.table("repairs").size()));
            String[][] names = {{"login_id", "loginID"}, {"owner_name", "ownerName"}, {"owner_phone", "ownerPhone"},
                    {"city_name", "cityName"}, {"house_name", "houseName"}, {"house_area", "houseArea"},
                    {"repair_content", "repairContent"}, {"repair_img", "repairImg"}, {"company_no", "companyNo"}};
            for (String[] n : names) r.addProperty(n[0], ApiServer.str(b, n[1]));
            r.addProperty("time", now("yyyy-MM-dd HH:mm"));
            r.addProperty("is_use", "true");
            r.addProperty("executor_id", "");
            r.addProperty("state", "0");
            s.table("repairs").add(r);
            return ApiServer.answer(0, "报修成功");
        });
        s.routes.put("ForemanProcess/GetRepairList", (q, b) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject r : newestFirst(s.table("repairs"))) {
                list.add(ApiServer.map("id", ApiServer.str(r, "id"), "house_name", ApiServer.str(r, "house_name"), "owner_name", ApiServer.str(r, "owner_name"),
                        "owner_phone", ApiServer.str(r, "owner_phone"), "time", ApiServer.str(r, "time"), "is_use", ApiServer.str(r, "is_use")));
            }
            return list.isEmpty() ? ApiServer.answer(1, "暂无报修", "pageCount", "1")
                    : ApiServer.answer(0, "", "pageCount", "1", "order_list", list);
        });
        s.routes.put("ForemanProcess/GetRepairDetails", (q, b) -> {
            JsonObject r = find(s.table("repairs"), "id", ApiServer.str(q, "repairID"));
            if (r == null) return ApiServer.answer(1, "没有这个报修");
            return ApiServer.answer(0, "", "order_list", Collections.singletonList(ApiServer.map(
                    "owner_name", ApiServer.str(r, "owner_name"), "owner_phone", ApiServer.str(r, "owner_phone"), "house_name", ApiServer.str(r, "house_name"),
                    "repairNo", ApiServer.str(r, "id"), "create_time", ApiServer.str(r, "time"), "repair_img", ApiServer.str(r, "repair_img"))));
        });
        s.routes.put("ForemanProcess/GetRepairGrab", (q, b) -> {
            if (s.userById(ApiServer.str(b, "executorID")) == null) return ApiServer.answer(1, "请先登录");
            JsonObject r = find(s.table("repairs"), "id", ApiServer.str(b, "repairID"));
            if (r == null) return ApiServer.answer(1, "没有这个报修");
            if (!ApiServer.str(r, "executor_id").isEmpty() || !ApiServer.str(r, "state").equals("0")) return ApiServer.answer(1, "订单已被抢");
            r.addProperty("executor_id", ApiServer.str(b, "executorID"));
            r.addProperty("executor_name", ApiServer.str(b, "executorName"));
            r.addProperty("executor_phone", ApiServer.str(b, "executorphone"));
            r.addProperty("is_use", "false");
            return ApiServer.answer(0, "抢单成功");
        });
        // The repairs a professional grabbed; is_end "true" while he has not yet accepted or refused.
        s.routes.put("ForemanProcess/GetRepairOrderList", (q, b) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject r : newestFirst(s.table("repairs"))) {
                if (!ApiServer.str(r, "executor_id").equals(ApiServer.str(q, "executorID"))) continue;
                list.add(ApiServer.map("order_no", ApiServer.str(r, "id"), "user_name", ApiServer.str(r, "owner_name"), "user_phone", ApiServer.str(r, "owner_phone"),
                        "house_name", ApiServer.str(r, "house_name"), "house_city", ApiServer.str(r, "city_name"), "create_time", ApiServer.str(r, "time"),
                        "is_end", String.valueOf(ApiServer.str(r, "state").equals("0"))));
            }
            // This list's caller takes code 1 for a list.
            return list.isEmpty() ? ApiServer.answer(0, "暂无订单", "pageCount", 1)
                    : ApiServer.answer(1, "", "pageCount", 1, "order_list", list);
        });
        s.routes.put("ForemanProcess/AcceptOrder", (q, b) -> {
            JsonObject r = find(s.table("repairs"), "id", ApiServer.str(q, "orderNo"));
            if (r == null) return ApiServer.answer(1, "订单不存在");
            if (!ApiServer.str(r, "state").equals("0")) return ApiServer.answer(1, "订单已处理");
            r.addProperty("state", "1");
            r.addProperty("is_use", "false");
            return ApiServer.answer(0, "接单成功");
        });
        // Refusing gives the repair back to the list for others to take.
        s.routes.put("ForemanProcess/RefuseOrder", (q, b) -> {
            JsonObject r = find(s.table("repairs"), "id", ApiServer.str(q, "orderNo"));
            if (r == null) return OrderRoutes.refuseNotice(s, ApiServer.str(q, "orderNo"));
            if (!ApiServer.str(r, "state").equals("0")) return ApiServer.answer(1, "订单已处理");
            r.addProperty("executor_id", "");
            r.addProperty("is_use", "true");
            return ApiServer.answer(0, "已拒绝该订单");
        });

        // Sites: the orders placed with a professional (table "orders" of OrderRoutes).
        s.routes.put("ForemanProcess/GetExecutorOrderList", (q, b) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject o : newestFirst(s.table("orders"))) {
                if (ApiServer.str(o, "executorID").equals(ApiServer.str(q, "executorID"))) list.add(site(o));
            }
            return list.isEmpty() ? ApiServer.answer(1, "暂无工地", "pageCount", 1)
                    : ApiServer.answer(0, "", "pageCount", 1, "order_list", list);
        });
        s.routes.put("ForemanProcess/GetExecutorOrderDetails", (q, b) -> {
            JsonObject o = find(s.table("orders"), "orderNo", ApiServer.str(q, "orderNo"));
            if (o == null) return ApiServer.answer(1, "没有这个工地");
            Map<String, Object> site = site(o);
            ApiServer.User u = s.userById(ApiServer.str(o, "executorID"));
            site.put("foreman_name", u == null ? "" : ApiServer.str(u.profile, "name"));
            site.put("foreman_img_url", u == null ? "" : ApiServer.str(u.profile, "img_url"));
            double sum = 0;
            int n = 0;
            for (JsonObject c : s.table("comments")) {
                if (ApiServer.str(c, "executorID").equals(ApiServer.str(o, "executorID"))) {
                    sum += num(ApiServer.str(c, "reviewGrade"));
                    n++;
                }
            }
            site.put("foreman_score", n == 0 ? 0 : Math.round(sum * 10 / n) / 10.0);
            // The six big stages the page marks: the furthest one any reached stage names.
            int big = 0;
            for (JsonElement e : stages(o)) {
                for (int i = 0; i < BIG_STAGES.length; i++) {
                    if (ApiServer.str(e.getAsJsonObject(), "name").contains(BIG_STAGES[i])) big = Math.max(big, i + 1);
                }
            }
            site.put("largestage", big);
            return ApiServer.answer(0, "", "order_list", Collections.singletonList(site));
        });

        // Cases.
        s.routes.put("ForemanProcess/GetExecutorCaseList", (q, b) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : newestFirst(s.table("cases"))) {
                if (ApiServer.str(c, "executorID").equals(ApiServer.str(q, "executorID"))) list.add(c);
            }
            return list.isEmpty() ? ApiServer.answer(1, "暂无案例", "pageCount", 1)
                    : ApiServer.answer(0, "", "pageCount", 1, "case_list", list);
        });
        s.routes.put("ForemanProcess/AddExecutorCase", (q, b) -> {
            if (s.userById(ApiServer.str(b, "executorID")) == null) return ApiServer.answer(1, "请先登录");
            if (ApiServer.str(b, "name").isEmpty()) return ApiServer.answer(1, "请填写案例名称");
            JsonObject c = new JsonObject();
            c.addProperty("id", s.nextId("cases"));
            c.addProperty("executorID", ApiServer.str(b, "executorID"));
            c.addProperty("name", ApiServer.str(b, "name"));
            for (String k : new String[]{"houseName", "houseArea", "houseType", "houseStyle", "parlour", "restaurant", "kitchen",
                    "toilet", "bedroom", "balcony", "parlourImg", "restaurantImg", "kitchenImg", "toiletImg", "bedroomImg",
                    "balconyImg", "coverSmallimg", "coverBigimg"}) {
                c.addProperty(k.replaceAll("([A-Z])", "_$1").toLowerCase(), ApiServer.str(b, k));
            }
            c.addProperty("create_time", now("yyyy-MM-dd"));
            s.table("cases").add(c);
            return ApiServer.answer(0, "案例已添加");
        });

        // Profiles.
        s.routes.put("UserProcess/AddInfoAfterSettled", (q, b) -> {
            ApiServer.User u = s.userById(ApiServer.str(b, "UserId"));
            if (u == null) return ApiServer.answer(1, "用户不存在");
            if (u.executorType == 4) return ApiServer.answer(1, "请先申请入驻");
            for (String k : new String[]{"Remark", "Character", "Build_village", "Style_type", "Room_type", "Lable"}) {
                u.profile.addProperty(k, ApiServer.str(b, k));
            }
            for (String k : new String[]{"Order_number", "Max_order_count", "Build_group_num", "Seniority", "Design_charge", "Score"}) {
                u.profile.addProperty(k, String.valueOf(num(ApiServer.str(b, k))));
            }
            return ApiServer.answer(0, "保存成功");
        });
    }

    private static final String[] BIG_STAGES = {"开工", "水电", "泥木", "油漆", "安装", "竣工"};

    /** The stages the order reached (OrderRoutes keeps them in "stages"). */
    private static JsonArray stages(JsonObject o) {
        return o.has("stages") ? o.getAsJsonArray("stages") : new JsonArray();
    }

    /** An order as a site row (ExecutorOrderListModel / ExecutorCaseDetailModel order_list). */
    private static Map<String, Object> site(JsonObject o) {
        // The site's picture: the first one handed in at the latest stage that has one.
        String picture = "";
        for (JsonElement e : stages(o)) {
            String end = ApiServer.str(e.getAsJsonObject(), "end_img");
            if (!end.isEmpty()) picture = end.split(",")[0];
        }
        return ApiServer.map("newest_Stage", picture, "order_no", ApiServer.str(o, "orderNo"), "user_id", ApiServer.str(o, "userID"), "user_name", ApiServer.str(o, "userName"),
                "user_phone", ApiServer.str(o, "userPhone"), "house_name", ApiServer.str(o, "houseName"), "house_city", ApiServer.str(o, "houseCity"),
                "house_type", ApiServer.str(o, "houseType"), "house_area", num(ApiServer.str(o, "houseAsrea")), "executor_id", ApiServer.str(o, "executorID"),
                "executor_type", num(ApiServer.str(o, "executorType")), "build_number", num(ApiServer.str(o, "buildNumber")),
                "state_type", num(ApiServer.str(o, "state")), "companyNo", ApiServer.str(o, "companyNo"), "create_time", ApiServer.str(o, "create_time"));
    }

    private static JsonObject find(List<JsonObject> rows, String key, String value) {
        for (JsonObject r : rows) {
            if (ApiServer.str(r, key).equals(value)) return r;
        }
        return null;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> list = new ArrayList<>(rows);
        Collections.reverse(list);
        return list;
    }


    /** The number a text starts with ("120", "5年" -> 5), 0 when none. */
    private static int num(String text) {
        String digits = text.replaceAll("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
