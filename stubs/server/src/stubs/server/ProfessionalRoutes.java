// Stand-in backend paths for designers and site supervisors: lists, filters, details, reviews, cases.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Designers (executorType 3) and supervisors (2) are the users that settled in; what they show is
 * their settle-in data and their own profile form (User.profile: name, phone, Style_type, Room_type,
 * Remark, Seniority, Max_order_count, Design_charge...), counted up with the tables of other areas:
 * "orders" (OrderRoutes), "cases" (RepairRoutes) and "comments" (OrderRoutes).
 *
 * Of table "comments" (OrderRoutes) the rows of kind "executor" are the reviews of a professional.
 *
 * Table "follows": one row per owner following a professional: userid, itemid (the professional's id).
 */
final class ProfessionalRoutes {

    private ProfessionalRoutes() {
    }

    static void add(ApiServer s) {
        s.routes.put("UserProcess/GetDesignerList", (q, b) -> {
            // type is "0" (search by the query text), an area name or a style name; query "0" is none.
            String type = ApiServer.str(q, "type"), query = ApiServer.str(q, "query");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (ApiServer.User u : pros(s, 3)) {
                Map<String, Object> row = pro(s, u);
                boolean typeOk = type.isEmpty() || type.equals("0") || type.equals(row.get("area_name"))
                        || String.valueOf(row.get("style_type")).contains(type);
                if (typeOk && (query.isEmpty() || query.equals("0") || String.valueOf(row.get("name")).contains(query))) rows.add(row);
            }
            return page(rows, ApiServer.str(q, "page"), "designer_list");
        });
        s.routes.put("DesignerProcess/GetDesigner", (q, b) -> {
            ApiServer.User u = s.userById(ApiServer.str(q, "designerID"));
            if (u == null || u.executorType != 3) return ApiServer.answer(1, "设计师不存在");
            return ApiServer.answer(0, "", "designer_details", List.of(pro(s, u)));
        });
        s.routes.put("UserProcess/GetOverseerList", (q, b) -> {
            String query = ApiServer.str(q, "query"), type = ApiServer.str(q, "type"), area = ApiServer.str(q, "areaName");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (ApiServer.User u : pros(s, 2)) {
                Map<String, Object> row = pro(s, u);
                if (query.isEmpty() || query.equals("0") || String.valueOf(row.get("name")).contains(query)) rows.add(row);
            }
            // 综合排序 "0": most orders first; 性价比 "1": best score first; 距离最近 "nearby": those of the area first.
            Comparator<Map<String, Object>> order = type.equals("1") ? Comparator.comparing(r -> -(double) r.get("score"))
                    : type.equals("nearby") ? Comparator.comparing(r -> area.isEmpty() || !area.equals(r.get("area_name")))
                    : Comparator.comparing(r -> -(int) r.get("order_Number"));
            rows.sort(order);
            return page(rows, ApiServer.str(q, "page"), "overseer_list");
        });
        s.routes.put("OverseerProcess/GetOverseer", (q, b) -> {
            ApiServer.User u = s.userById(ApiServer.str(q, "overseerID"));
            if (u == null || u.executorType != 2) return ApiServer.answer(1, "监理不存在");
            return ApiServer.answer(0, "", "overseer_list", List.of(pro(s, u)));
        });
        // Whether this owner has an open order with this professional: qiangdingstatus "Y" booked, "N" free.
        s.routes.put("initParam.action", (q, b) -> {
            boolean booked = false;
            for (JsonObject o : s.table("orders")) {
                booked |= ApiServer.str(o, "userID").equals(ApiServer.str(q, "userid"))
                        && ApiServer.str(o, "executorID").equals(ApiServer.str(q, "itemid")) && ApiServer.str(o, "state").equals("0");
            }
            return ApiServer.map("status", "success", "data", ApiServer.map("qiangdingstatus", booked ? "Y" : "N"));
        });
        // whether_attention "N" (not followed yet) follows, "Y" unfollows.
        s.routes.put("whetherAttention.action", (q, b) -> {
            String user = ApiServer.str(q, "userid"), item = ApiServer.str(q, "itemid");
            if (s.userById(user) == null || s.userById(item) == null) return ApiServer.map("status", "fail");
            s.table("follows").removeIf(f -> ApiServer.str(f, "userid").equals(user) && ApiServer.str(f, "itemid").equals(item));
            if (ApiServer.str(q, "whether_attention").equals("N")) {
                JsonObject f = new JsonObject();
                f.addProperty("userid", user);
                f.addProperty("itemid", item);
                s.table("follows").add(f);
            }
            return ApiServer.map("status", "success");
        });
        // A professional's cases, 10 to a page (page from 1).
        s.routes.put("casesharePort.action", (q, b) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject c : cases(s, ApiServer.str(q, "id"))) {
                list.add(ApiServer.map("id", ApiServer.str(c, "id"), "construction", ApiServer.str(c, "name"),
                        "area", ApiServer.str(c, "house_area"), "house_type", ApiServer.str(c, "house_type"),
                        "style", ApiServer.str(c, "house_style"), "imgurl", cover(c)));
            }
            int from = Math.max(0, ((int) num(ApiServer.str(q, "page")) - 1) * 10);
            return ApiServer.map("status", list.isEmpty() ? "nodata" : "success", "totalPage", (list.size() + 9) / 10,
                    "data", ApiServer.map("designercaseshare", list.subList(Math.min(from, list.size()), Math.min(from + 10, list.size()))));
        });
        // One case by its id (the app sends the case id under this name).
        s.routes.put("ForemanProcess/GetExecutorCase", (q, b) -> {
            for (JsonObject c : s.table("cases")) {
                if (ApiServer.str(c, "id").equals(ApiServer.str(q, "executorID"))) return ApiServer.answer(0, "", "case_list", List.of(c));
            }
            return ApiServer.answer(1, "案例不存在", "case_list", List.of());
        });
        // A designer's comments, counted by label, 10 to a page (page from 1).
        s.routes.put("designerComments.action", (q, b) -> {
            List<JsonObject> all = OrderRoutes.reviews(s, ApiServer.str(q, "id"));
            Map<String, Integer> labels = new java.util.LinkedHashMap<>();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject c : all) {
                for (String label : ApiServer.str(c, "reviewLabel").split(",")) {
                    if (!label.isEmpty() && (labels.containsKey(label) || labels.size() < 6)) labels.merge(label, 1, Integer::sum);
                }
                ApiServer.User who = s.userById(ApiServer.str(c, "userID"));
                String phone = who == null ? "" : who.login;
                list.add(ApiServer.map("userphone", ApiServer.str(c, "is_hide").equals("1") || phone.length() < 11 ? "匿名用户"
                                : phone.substring(0, 3) + "****" + phone.substring(7), "pingjiacontent", ApiServer.str(c, "reviewContent"),
                        "pingjiatime", ApiServer.str(c, "time"), "star_level", ApiServer.str(c, "reviewGrade"), "imgurl", ""));
            }
            List<Map<String, Object>> types = new ArrayList<>();
            labels.forEach((k, v) -> types.add(ApiServer.map("service_type", k, "count", v)));
            int from = Math.max(0, ((int) num(ApiServer.str(q, "page")) - 1) * 10);
            return ApiServer.map("status", list.isEmpty() ? "nodata" : "success", "totalPage", (list.size() + 9) / 10,
                    "data", ApiServer.map("service_type", types, "userpingjiacontent", list.subList(Math.min(from, list.size()), Math.min(from + 10, list.size()))));
        });
    }

    private static List<ApiServer.User> pros(ApiServer s, int type) {
        List<ApiServer.User> list = new ArrayList<>();
        for (ApiServer.User u : s.users.values()) {
            if (u.executorType == type) list.add(u);
        }
        return list;
    }

    private static List<JsonObject> cases(ApiServer s, String executor) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : s.table("cases")) {
            if (ApiServer.str(c, "executorID").equals(executor)) list.add(c);
        }
        return list;
    }


    /** A case's cover: the small one, else the big one. */
    private static String cover(JsonObject c) {
        return ApiServer.str(c, ApiServer.str(c, "cover_smallimg").isEmpty() ? "cover_bigimg" : "cover_smallimg");
    }

    /** One professional in the names the list and detail models read (both spellings of the counts). */
    private static Map<String, Object> pro(ApiServer s, ApiServer.User u) {
        JsonObject p = u.profile;
        int orders = 0, open = 0;
        for (JsonObject o : s.table("orders")) {
            if (!ApiServer.str(o, "executorID").equals(u.id)) continue;
            orders++;
            if (ApiServer.str(o, "state").equals("0")) open++;
        }
        List<JsonObject> comments = OrderRoutes.reviews(s, u.id);
        double score = comments.isEmpty() ? num(ApiServer.str(p, "Score")) : OrderRoutes.score(s, u.id);
        List<Map<String, Object>> pictures = new ArrayList<>();
        List<JsonObject> cases = cases(s, u.id);
        for (JsonObject c : cases) {
            if (!cover(c).isEmpty() && pictures.size() < 3) {
                pictures.add(ApiServer.map("remark_img", s.base + cover(c)));
            }
        }
        String head = ApiServer.str(p, "img_url");
        return ApiServer.map("id", u.id, "login_id", u.id, "executor_type", u.executorType, "name", ApiServer.str(p, "name"),
                "img_url", head.isEmpty() ? "" : s.base + head, "score", score, "phone", u.login, "remark", ApiServer.str(p, "Remark"),
                "seniority", (int) num(ApiServer.str(p, "Seniority")), "is_auth", true, "area_name", ApiServer.str(p, "area_name"),
                "place", ApiServer.str(p, "area_name"), "companyNo", ApiServer.str(p, "companyNo"),
                "max_order_count", (int) num(ApiServer.str(p, "Max_order_count")), "style_type", ApiServer.str(p, "Style_type"),
                "room_type", ApiServer.str(p, "Room_type"), "build_village", ApiServer.str(p, "Build_village"), "lable", ApiServer.str(p, "Lable"),
                "order_Number", orders, "order_number", orders, "order_num", orders, "total_Number", orders,
                "todayOrder_Number", open, "workSite_Number", open, "comment_Number", comments.size(), "case_num", cases.size(),
                "is_Recommend", 0, "is_Star", 0, "is_Optimum", 0, "design_charge", (int) num(ApiServer.str(p, "Design_charge")),
                "cost", num(ApiServer.str(p, "Design_charge")), "case_list", pictures);
    }

    /** Page "0" is the first; 10 rows to a page. */
    private static Map<String, Object> page(List<Map<String, Object>> rows, String page, String key) {
        int from = Math.max(0, (int) num(page)) * 10;
        return ApiServer.answer(0, "", "pageCount", (rows.size() + 9) / 10,
                key, rows.subList(Math.min(from, rows.size()), Math.min(from + 10, rows.size())));
    }

    private static double num(String number) {
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
