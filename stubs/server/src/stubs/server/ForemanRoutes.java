// Stand-in backend paths for foremen: nearby, list, detail, reviews, cases, wait list, cart.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ForemanRoutes {

    private ForemanRoutes() {
    }

    /**
     * Table "cart": one row per professional an owner put on his wait list (UserProcess/AddWaitOrderList,
     * as the app sent it in AddWaitModel names): userID (the owner), executorID (the professional's
     * user id), executorType ("1" foreman, "2" supervisor), companyNo. immediatelyOrderHe.action
     * takes rows off it and places them as orders through UserProcess/AddApplyOrderList.
     *
     * Read here: "cases" (RepairRoutes; the foremen's are those whose executorID is a foreman),
     * "orders" (OrderRoutes) and "comments" of kind "executor" (OrderRoutes). A foreman is a user
     * with executorType 1; name from settle-in, the rest from his profile form (AddInfoModel names).
     * Nothing stores an area or a location for him, so every foreman shows in every city; the lists
     * sort as their tabs ask (综合排序 most orders first, 性价比 best score first), 距离最近 in sign-up order.
     */
    static void add(ApiServer s) {
        s.routes.put("nearby.action", (q, b) -> nearby(s, "", ApiServer.str(q, "type")));
        s.routes.put("searchForeman.action", (q, b) -> nearby(s, ApiServer.str(q, "address"), ""));
        s.routes.put("UserProcess/GetForemanList", (q, b) -> {
            String query = ApiServer.str(q, "query").equals("0") ? "" : ApiServer.str(q, "query");
            List<Object> rows = new ArrayList<>();
            for (ApiServer.User u : foremen(s, query, ApiServer.str(q, "type"))) rows.add(foreman(s, u));
            int page = Integer.parseInt(ApiServer.str(q, "page"));
            return ApiServer.answer(0, "", "pageCount", (rows.size() + 9) / 10,
                    "foreman_list", rows.subList(Math.min(page * 10, rows.size()), Math.min(page * 10 + 10, rows.size())));
        });
        s.routes.put("ForemanProcess/GetForeman", (q, b) -> {
            ApiServer.User u = s.userById(ApiServer.str(q, "foremanID"));
            // The profile tab (ProfileFragment) asks here for supervisors too.
            if (u == null || (u.executorType != 1 && u.executorType != 2)) return ApiServer.answer(1, "工长不存在");
            return ApiServer.answer(0, "", "foreman_list", List.of(foreman(s, u)));
        });
        // A foreman's or supervisor's comments, counted by label, 10 to a page (page from 1).
        s.routes.put("foremanComments.action", (q, b) -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : OrderRoutes.reviews(s, ApiServer.str(q, "id"))) {
                for (String label : ApiServer.str(c, "reviewLabel").split(",")) {
                    if (!label.isEmpty() && (counts.containsKey(label) || counts.size() < 6)) counts.merge(label, 1, Integer::sum);
                }
                ApiServer.User owner = s.userById(ApiServer.str(c, "userID"));
                rows.add(ApiServer.map("userphone", owner == null ? "" : owner.login, "pingjiacontent", ApiServer.str(c, "reviewContent"),
                        "pingjiatime", ApiServer.str(c, "time"), "star_level", ApiServer.str(c, "reviewGrade"), "imgurl", ""));
            }
            List<Object> types = new ArrayList<>();
            counts.forEach((k, v) -> types.add(ApiServer.map("service_type", k, "count", v)));
            int from = Math.max(0, (Integer.parseInt(ApiServer.str(q, "page")) - 1) * 10);
            return ApiServer.map("totalPage", (rows.size() + 9) / 10, "status", rows.isEmpty() ? "fail" : "success",
                    "data", ApiServer.map("service_type", types, "userpingjiacontent", rows.subList(Math.min(from, rows.size()), Math.min(from + 10, rows.size()))));
        });
        // The foremen's cases, newest first (home tab and the case list).
        s.routes.put("BasicInstall/ForemanCaseList", (q, b) -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : s.table("cases")) {
                ApiServer.User u = s.userById(ApiServer.str(c, "executorID"));
                if (u == null || u.executorType != 1) continue;
                rows.add(0, ApiServer.map("id", ApiServer.str(c, "id"), "name", ApiServer.str(u.profile, "name"), "area_name", ApiServer.str(u.profile, "area_name"),
                        "house_name", ApiServer.str(c, "house_name"), "restaurant_img", ApiServer.str(c, "cover_bigimg"),
                        "cover_bigimg", picture(s, c, "cover_bigimg"), "cover_smallimg", picture(s, c, "cover_smallimg"), "score", OrderRoutes.score(s, u.id)));
            }
            int size = Integer.parseInt(ApiServer.str(q, "pageNum")), from = Math.max(Integer.parseInt(ApiServer.str(q, "page")), 1) * size - size;
            if (rows.size() <= from) return ApiServer.answer(1, "暂无案例");
            return ApiServer.answer(0, "", "pageCount", (rows.size() + size - 1) / size, "foremancase_list", rows.subList(from, Math.min(from + size, rows.size())));
        });
        s.routes.put("ForemanProcess/GetExecutorCaseDetails", (q, b) -> {
            List<JsonObject> found = s.rows("cases", "id", ApiServer.str(q, "caseID"));
            return found.isEmpty() ? ApiServer.answer(1, "案例不存在") : ApiServer.answer(0, "", "case_list", found);
        });
        s.routes.put("UserProcess/AddWaitOrderList", (q, b) -> {
            String user = ApiServer.str(b, "userID"), executor = ApiServer.str(b, "executorID");
            if (s.userById(user) == null) return ApiServer.answer(1, "请先登录");
            if (s.userById(executor) == null) return ApiServer.answer(1, "该工长不存在");
            for (JsonObject row : s.rows("cart", "userID", user)) {
                if (ApiServer.str(row, "executorID").equals(executor)) return ApiServer.answer(1, "已在待约列表中");
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"userID", "executorID", "executorType", "companyNo"}) row.addProperty(key, ApiServer.str(b, key));
            s.table("cart").add(row);
            return ApiServer.answer(0, "已加入待约列表");
        });
        // The same wait list from the supervisor's detail (InsertWaitAppoint): itemid is the professional.
        s.routes.put("insertWaitappoint.action", (q, b) -> {
            ApiServer.User pro = s.userById(ApiServer.str(q, "itemid"));
            JsonObject row = new JsonObject();
            row.addProperty("userID", ApiServer.str(q, "userid"));
            row.addProperty("executorID", ApiServer.str(q, "itemid"));
            row.addProperty("executorType", pro == null ? "" : String.valueOf(pro.executorType));
            row.addProperty("companyNo", pro == null ? "" : ApiServer.str(pro.profile, "companyNo"));
            Object added = s.routes.get("UserProcess/AddWaitOrderList").handle(q, row);
            return ApiServer.map("status", ((Map<?, ?>) added).get("code").equals(0) ? "success" : "fail");
        });
        s.routes.put("UserProcess/GetCartList", (q, b) -> {
            if (s.userById(ApiServer.str(q, "userID")) == null) return ApiServer.answer(1, "请先登录");
            List<Object> rows = new ArrayList<>();
            for (JsonObject row : s.rows("cart", "userID", ApiServer.str(q, "userID"))) {
                ApiServer.User u = s.userById(ApiServer.str(row, "executorID"));
                rows.add(ApiServer.map("id", u.id, "name", ApiServer.str(u.profile, "name"), "img_url", "", "companyNo", ApiServer.str(row, "companyNo"),
                        "place", ApiServer.str(u.profile, "place"), "area_code", 0, "seniority", number(u.profile, "Seniority"),
                        "monthOrder_Number", s.rows("orders", "executorID", u.id).size()));
            }
            return ApiServer.answer(0, "", "cart_list", rows);
        });
        // Books the chosen wait-list entries (ids joined by commas) at once, each as a booking form would.
        s.routes.put("immediatelyOrderHe.action", (q, b) -> {
            List<JsonObject> cart = s.rows("cart", "userID", ApiServer.str(q, "userid"));
            for (String id : ApiServer.str(q, "id").split(",")) {
                JsonObject row = cart.stream().filter(r -> ApiServer.str(r, "executorID").equals(id)).findFirst().orElse(null);
                if (row == null || !((Map<?, ?>) s.routes.get("UserProcess/AddApplyOrderList").handle(q, row)).get("code").equals(0)) {
                    return ApiServer.map("status", "fail");
                }
                s.table("cart").remove(row);
            }
            return ApiServer.map("status", "success");
        });
    }

    /** Answer of the nearby tab (ForemanModel): the foremen whose name holds the text, as display texts. */
    private static Object nearby(ApiServer s, String text, String sort) {
        List<Object> rows = new ArrayList<>();
        for (ApiServer.User u : foremen(s, text, sort)) {
            Map<String, Object> f = foreman(s, u);
            rows.add(ApiServer.map("id", u.id, "foremanname", f.get("name"), "imgurl", ApiServer.str(u.profile, "img_url"), "foremanscore", String.valueOf(f.get("score")),
                    "foremanlevels", "", "foremanpraise", "", "foremandistance", "", "foremancomments", String.valueOf(f.get("comment_Number")),
                    "whether_authentication", "已认证", "terminal", f.get("todayOrder_Number").equals(f.get("max_order_count")) ? "已约满" : "未约满",
                    "appointmentcount", String.valueOf(f.get("order_number")), "site", String.valueOf(f.get("workSite_Number")),
                    "seniority", String.valueOf(f.get("seniority")), "recommend", "", "foremanremark", f.get("remark"),
                    "today_appointmentcount", String.valueOf(f.get("todayOrder_Number"))));
        }
        return ApiServer.map("totalPage", 1, "currentPage", 1, "status", rows.isEmpty() ? "fail" : "success", "desc", "", "data", rows);
    }

    /** The foremen whose name holds the text; sort "synthesize" or "0" (综合排序) most orders first, "bargain" or "1" (性价比) best score first. */
    private static List<ApiServer.User> foremen(ApiServer s, String name, String sort) {
        List<ApiServer.User> list = new ArrayList<>();
        for (ApiServer.User u : s.users.values()) {
            if (u.executorType == 1 && ApiServer.str(u.profile, "name").contains(name)) list.add(u);
        }
        if (sort.equals("synthesize") || sort.equals("0")) list.sort(Comparator.comparingInt(u -> -(int) foreman(s, u).get("order_number")));
        if (sort.equals("bargain") || sort.equals("1")) list.sort(Comparator.comparingDouble(u -> -OrderRoutes.score(s, u.id)));
        return list;
    }

    /**
     * One foreman in the JSON names of ForemanInfo.ForemanListBean (a superset of
     * ForemanListModel's). Each order not cancelled is a site; he takes 10 a day until his profile
     * form says otherwise.
     */
    private static Map<String, Object> foreman(ApiServer s, ApiServer.User u) {
        List<JsonObject> orders = s.rows("orders", "executorID", u.id);
        orders.removeIf(o -> ApiServer.str(o, "state").equals("-1"));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        int max = ApiServer.str(u.profile, "Max_order_count").isEmpty() ? 10 : number(u.profile, "Max_order_count");
        String head = ApiServer.str(u.profile, "img_url");
        return ApiServer.map("id", u.id, "login_id", u.id, "executor_type", 1, "name", ApiServer.str(u.profile, "name"),
                "score", OrderRoutes.score(s, u.id), "phone", ApiServer.str(u.profile, "phone"), "remark", ApiServer.str(u.profile, "Remark"),
                "seniority", number(u.profile, "Seniority"), "is_auth", true, "area_name", ApiServer.str(u.profile, "area_name"),
                "place", ApiServer.str(u.profile, "place"), "companyNo", ApiServer.str(u.profile, "companyNo"), "max_order_count", max,
                "order_number", orders.size(), "build_village", ApiServer.str(u.profile, "Build_village"), "lable", ApiServer.str(u.profile, "Lable"),
                "build_group_num", number(u.profile, "Build_group_num"),
                "character", ApiServer.str(u.profile, "Character"), "img_url", head.isEmpty() ? "" : s.base + head,
                "case_num", s.rows("cases", "executorID", u.id).size(), "comment_Number", OrderRoutes.reviews(s, u.id).size(), "workSite_Number", orders.size(),
                "todayOrder_Number", (int) orders.stream().filter(o -> ApiServer.str(o, "create_time").startsWith(today)).count(),
                "is_Recommend", 0, "is_Star", 0, "is_Optimum", 0);
    }




    private static int number(JsonObject o, String key) {
        return ApiServer.str(o, key).isEmpty() ? 0 : Integer.parseInt(ApiServer.str(o, key));
    }

    /** A stored picture path as a full address (these callers load it as it is). */
    private static String picture(ApiServer s, JsonObject row, String key) {
        return ApiServer.str(row, key).isEmpty() ? "" : s.base + ApiServer.str(row, key);
    }
}
