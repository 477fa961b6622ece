// Stand-in backend paths for the owners' circle: diaries, topics, comments, strategy articles, owner card.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Topics and strategy articles come from seed/circle.json (operators' content); the rest is stored
 * in these tables, which other areas may read (every row has id, create_time "yyyy-MM-ddTHH:mm:ss"
 * and time "yyyy-MM-dd HH:mm"):
 * - "diaries": {login_id (author), diary_title, diary_content, diary_img (uploaded hrefs,
 *   comma-joined), decoration_stage, browse_number, praise_number}
 * - "comments": {diary_id or talk_id, login_id, content}
 * - "collections": {login_id (who collected), login_phone (his phone), content_type and stype (the
 *   content_type the app sent), content_id (a diary id, or a topic "t.." / strategy "s.." id of the
 *   seed), main_title and second_title (its title), scoll_img (its picture's URL, or "")}
 * - "praises": {diary_id, login_id (the praised diary's author: the app sends only the diary's id),
 *   title}
 * The house details of PerfectUserinfoInfo go into User.profile under the app's names (houseType,
 * houseStyle, houseName, houseArea, areaName, renovationType...).
 */
final class CircleRoutes {

    private CircleRoutes() {
    }

    static void add(ApiServer s) {
        JsonObject circle = ApiServer.seed("circle");
        List<JsonObject> topics = rows(circle.getAsJsonArray("topics"));
        List<JsonObject> strategies = rows(circle.getAsJsonArray("strategies"));

        // Good diaries: those with pictures, most praised first; before/after are the first and last picture.
        s.routes.put("UserProcess/GetGoodDiaryList", (q, b) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : newest(s.table("diaries"))) {
                ApiServer.User u = s.userById(ApiServer.str(d, "login_id"));
                if (ApiServer.str(d, "diary_img").isEmpty() || !inArea(q, u == null ? "" : prof(u, "areaName"))) continue;
                String[] pics = ApiServer.str(d, "diary_img").split(",");
                JsonObject g = new JsonObject();
                g.addProperty("id", ApiServer.str(d, "id"));
                g.addProperty("before_img", s.base + pics[0]);
                g.addProperty("after_img", s.base + pics[pics.length - 1]);
                g.addProperty("show_title", ApiServer.str(d, "diary_title"));
                g.addProperty("total_number", d.get("praise_number").getAsInt());
                list.add(g);
            }
            list.sort(Comparator.comparingInt((JsonObject g) -> -g.get("total_number").getAsInt()));
            return ApiServer.answer(0, "", "goodDiary_list", page(list, q));
        });
        // Hot topics are the seed's topics marked is_show; the topic list holds them all.
        s.routes.put("UserProcess/GetShowTalkList", (q, b) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : topics) if (t.get("is_show").getAsBoolean() && inArea(q, ApiServer.str(t, "area_name"))) list.add(talk(s, t));
            return ApiServer.answer(0, "", "pageCount", pages(list, q), "showtalk_list", page(list, q));
        });
        s.routes.put("UserProcess/GetTalkList", (q, b) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : topics) if (inArea(q, ApiServer.str(t, "area_name"))) list.add(talk(s, t));
            return ApiServer.answer(0, "", "pageCount", pages(list, q), "talk_list", page(list, q));
        });
        s.routes.put("UserProcess/GetTalkDetailsF", (q, b) -> {
            JsonObject t = byId(topics, ApiServer.str(q, "talkID"));
            if (t == null) return ApiServer.answer(1, "话题不存在");
            JsonObject d = t.deepCopy();
            d.addProperty("is_collect", collected(s, ApiServer.str(q, "login_id"), ApiServer.str(t, "id")) ? "Y" : "");
            return ApiServer.answer(0, "", "talk_details", Collections.singletonList(d));
        });
        s.routes.put("UserProcess/AddTalkComment", (q, b) -> {
            if (s.userById(ApiServer.str(b, "login_id")) == null) return ApiServer.answer(1, "请先登录");
            if (byId(topics, ApiServer.str(b, "talk_id")) == null) return ApiServer.answer(1, "话题不存在");
            if (ApiServer.str(b, "comment_content").trim().isEmpty()) return ApiServer.answer(1, "请输入评论内容");
            s.table("comments").add(row(s, "comments", "talk_id", ApiServer.str(b, "talk_id"),
                    "login_id", ApiServer.str(b, "login_id"), "content", ApiServer.str(b, "comment_content")));
            return ApiServer.answer(0, "评论成功");
        });

        s.routes.put("UserProcess/GetStrategyList", (q, b) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : strategies) {
                if (!ApiServer.str(a, "stype").equals(ApiServer.str(q, "type")) || !inArea(q, ApiServer.str(a, "area_name"))) continue;
                JsonObject item = a.deepCopy();
                item.addProperty("small_img", s.base + ApiServer.str(a, "small_img"));
                item.addProperty("total_number", count(s.table("collections"), "content_id", ApiServer.str(a, "id")));
                list.add(item);
            }
            return ApiServer.answer(0, "", "pageCount", pages(list, q), "strategy_list", page(list, q));
        });
        s.routes.put("UserProcess/StrategyDetails", (q, b) -> {
            JsonObject a = byId(strategies, ApiServer.str(q, "id"));
            if (a == null) return ApiServer.answer(1, "攻略不存在");
            JsonObject d = a.deepCopy();
            d.addProperty("is_collect", collected(s, ApiServer.str(q, "login_id"), ApiServer.str(a, "id")) ? "Y" : "");
            return ApiServer.answer(0, "", "strategy_details", Collections.singletonList(d));
        });

        s.routes.put("BasicInstall/AddCollect", (q, b) -> {
            String user = ApiServer.str(b, "login_id"), id = ApiServer.str(b, "content_id");
            if (s.userById(user) == null) return ApiServer.answer(1, "请先登录");
            JsonObject content = byId(s.table("diaries"), id);
            if (content == null) content = byId(topics, id);
            if (content == null) content = byId(strategies, id);
            if (content == null) return ApiServer.answer(1, "内容不存在");
            if (collected(s, user, id)) return ApiServer.answer(1, "已经收藏过了");
            String title = ApiServer.str(content, "diary_title") + ApiServer.str(content, "talk_title") + ApiServer.str(content, "strategy_title");
            String img = (ApiServer.str(content, "diary_img") + ApiServer.str(content, "cover_img") + ApiServer.str(content, "small_img")).split(",")[0];
            String type = ApiServer.str(b, "content_type");
            s.table("collections").add(row(s, "collections", "login_id", user, "login_phone", s.userById(user).login,
                    "content_type", type, "stype", type, "content_id", id, "main_title", title, "second_title", title,
                    "scoll_img", img.isEmpty() ? "" : s.base + img));
            return ApiServer.answer(0, "收藏成功");
        });
        s.routes.put("removecollectDiary.action", (q, b) -> {
            boolean removed = s.table("collections").removeIf(c -> ApiServer.str(c, "login_id").equals(ApiServer.str(q, "userid"))
                    && ApiServer.str(c, "content_id").equals(ApiServer.str(q, "id")));
            return ApiServer.map("status", removed ? "success" : "fail", "desc", removed ? "已取消收藏" : "没有收藏过");
        });

        s.routes.put("UserProcess/GetIsPerfect", (q, b) -> {
            ApiServer.User u = s.userById(ApiServer.str(q, "loginID"));
            if (u == null) return ApiServer.answer(1, "用户不存在");
            // The screen opens the details form on code 0 and the diary form otherwise.
            return prof(u, "houseType").isEmpty() ? ApiServer.answer(0, "请先完善房屋信息") : ApiServer.answer(1, "房屋信息已完善");
        });
        s.routes.put("UserProcess/PerfectUserinfoInfo", (q, b) -> {
            ApiServer.User u = s.userById(ApiServer.str(b, "id"));
            if (u == null) return ApiServer.answer(1, "用户不存在");
            // Fields sent empty (nickname, picture...) keep what the user set elsewhere.
            for (String key : b.keySet()) if (!key.equals("id") && !ApiServer.str(b, key).isEmpty()) u.profile.add(key, b.get(key));
            return ApiServer.answer(0, "保存成功");
        });
        s.routes.put("UserProcess/AddUserDiary", (q, b) -> {
            if (s.userById(ApiServer.str(b, "loginID")) == null) return ApiServer.answer(1, "请先登录");
            if (ApiServer.str(b, "diaryContent").isEmpty() && ApiServer.str(b, "diaryImg").isEmpty()) return ApiServer.answer(1, "请输入内容");
            JsonObject d = row(s, "diaries", "login_id", ApiServer.str(b, "loginID"), "diary_title", ApiServer.str(b, "diaryTitle"),
                    "diary_content", ApiServer.str(b, "diaryContent"), "diary_img", ApiServer.str(b, "diaryImg"),
                    "decoration_stage", ApiServer.str(b, "decorationStage"));
            d.addProperty("browse_number", 0);
            d.addProperty("praise_number", 0);
            s.table("diaries").add(d);
            return ApiServer.answer(0, "发布成功");
        });
        // Diaries of owners whose house is of this type and style (the names the filters show).
        s.routes.put("UserProcess/GetUserDiaryList", (q, b) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : newest(s.table("diaries"))) {
                ApiServer.User u = s.userById(ApiServer.str(d, "login_id"));
                if (!prof(u, "houseType").equals(ApiServer.str(q, "type")) || !prof(u, "houseStyle").contains(ApiServer.str(q, "style"))) continue;
                JsonObject item = d.deepCopy();
                item.addProperty("diary_img", ApiServer.str(d, "diary_img").split(",")[0]);
                item.addProperty("img_url", prof(u, "imgUrl"));
                item.addProperty("nickname", name(u));
                item.addProperty("login_name", u.login);
                item.addProperty("login_phone", u.login);
                item.addProperty("executor_type", u.executorType);
                item.addProperty("area_name", prof(u, "areaName"));
                item.addProperty("house_name", prof(u, "houseName"));
                item.addProperty("comment_number", count(s.table("comments"), "diary_id", ApiServer.str(d, "id")));
                list.add(item);
            }
            return ApiServer.answer(0, "", "pageCount", pages(list, q), "diary_list", page(list, q));
        });
        s.routes.put("diaryMess.action", (q, b) -> {
            JsonObject d = byId(s.table("diaries"), ApiServer.str(q, "id"));
            if (d == null) return ApiServer.map("status", "fail", "desc", "日记不存在");
            d.addProperty("browse_number", d.get("browse_number").getAsInt() + 1);
            List<Object> comments = new ArrayList<>();
            for (JsonObject c : s.table("comments")) {
                if (!ApiServer.str(c, "diary_id").equals(ApiServer.str(d, "id"))) continue;
                ApiServer.User u = s.userById(ApiServer.str(c, "login_id"));
                comments.add(ApiServer.map("nickname", name(u), "imgurl", prof(u, "imgUrl"), "content", ApiServer.str(c, "content")));
            }
            List<String> pictures = new ArrayList<>();
            for (String p : ApiServer.str(d, "diary_img").split(",")) if (!p.isEmpty()) pictures.add(p);
            return ApiServer.map("status", "success", "data", ApiServer.map("comments", comments,
                    "ifcollect", collected(s, ApiServer.str(q, "userid"), ApiServer.str(d, "id")) ? "Y" : "N", "imgurl", pictures));
        });
        s.routes.put("UserProcess/AddDiaryComment", (q, b) -> {
            if (s.userById(ApiServer.str(b, "loginID")) == null) return ApiServer.answer(1, "请先登录");
            if (byId(s.table("diaries"), ApiServer.str(b, "diaryNo")) == null) return ApiServer.answer(1, "日记不存在");
            if (ApiServer.str(b, "commentContent").trim().isEmpty()) return ApiServer.answer(1, "请输入评论内容");
            s.table("comments").add(row(s, "comments", "diary_id", ApiServer.str(b, "diaryNo"),
                    "login_id", ApiServer.str(b, "loginID"), "content", ApiServer.str(b, "commentContent")));
            return ApiServer.answer(0, "评论成功");
        });
        // A diary's comments, newest first, a page at a time.
        s.routes.put("UserProcess/GetDiaryCommentList", (q, b) -> {
            String diary = ApiServer.str(q, "diaryNo");
            List<JsonObject> list = byId(s.table("diaries"), diary) == null ? new ArrayList<>() : newest(s.rows("comments", "diary_id", diary));
            return ApiServer.answer(0, "获取成功", "comment_list", page(list, q));
        });
        s.routes.put("UserProcess/PraiseDiary", (q, b) -> {
            JsonObject d = byId(s.table("diaries"), ApiServer.str(q, "diaryID"));
            if (d == null) return ApiServer.answer(1, "日记不存在");
            d.addProperty("praise_number", d.get("praise_number").getAsInt() + 1);
            s.table("praises").add(row(s, "praises", "diary_id", ApiServer.str(d, "id"), "login_id", ApiServer.str(d, "login_id"),
                    "title", ApiServer.str(d, "diary_title")));
            return ApiServer.answer(0, "点赞成功");
        });
        // The user's house and diary entries ("my diary").
        s.routes.put("UserProcess/GetDiaryOfUser", (q, b) -> {
            ApiServer.User u = s.userById(ApiServer.str(q, "userID"));
            if (u == null) return ApiServer.answer(1, "用户不存在");
            List<JsonObject> entries = new ArrayList<>();
            for (JsonObject d : newest(s.table("diaries"))) {
                if (!ApiServer.str(d, "login_id").equals(u.id)) continue;
                JsonObject e = d.deepCopy();
                e.addProperty("is_collect", count(s.table("collections"), "content_id", ApiServer.str(d, "id")));
                entries.add(e);
            }
            double area;
            try {
                area = Double.parseDouble(prof(u, "houseArea"));
            } catch (NumberFormatException e) {
                area = 0;
            }
            return ApiServer.answer(0, "", "user_diary_list", Collections.singletonList(ApiServer.map("id", u.id,
                    "img_url", prof(u, "imgUrl"), "nickname", name(u), "login_name", u.login, "login_phone", u.login,
                    "executor_type", u.executorType, "area_name", prof(u, "areaName"), "house_style", prof(u, "houseStyle"),
                    "house_type", prof(u, "houseType"), "house_area", area, "house_name", prof(u, "houseName"), "diary_list", entries)));
        });
        // The foreman of the user's latest foreman order (orders placed through OrderRoutes).
        s.routes.put("UserProcess/ForemanByUser", (q, b) -> {
            List<JsonObject> orders = s.table("orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i);
                ApiServer.User f = s.userById(ApiServer.str(o, "executorID"));
                if (!ApiServer.str(o, "userID").equals(ApiServer.str(q, "userID")) || f == null || f.executorType != 1) continue;
                return ApiServer.answer(0, "", "foreman_details", Collections.singletonList(ApiServer.map(
                        "name", name(f), "score", prof(f, "score").isEmpty() ? "0" : prof(f, "score"), "is_auth", "true")));
            }
            return ApiServer.answer(1, "暂无工长");
        });
    }

    private static List<JsonObject> rows(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    private static JsonObject byId(List<JsonObject> rows, String id) {
        for (JsonObject r : rows) if (ApiServer.str(r, "id").equals(id)) return r;
        return null;
    }

    /** A new row with the next id of the table and the times of now; the caller adds it. */
    private static JsonObject row(ApiServer s, String table, String... kv) {
        JsonObject r = new JsonObject();
        r.addProperty("id", s.nextId(table));
        for (int i = 0; i < kv.length; i += 2) r.addProperty(kv[i], kv[i + 1]);
        Date now = new Date();
        r.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(now));
        r.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now));
        return r;
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> list = new ArrayList<>(rows);
        Collections.reverse(list);
        return list;
    }

    private static int count(List<JsonObject> rows, String key, String value) {
        int n = 0;
        for (JsonObject r : rows) if (ApiServer.str(r, key).equals(value)) n++;
        return n;
    }

    private static boolean collected(ApiServer s, String user, String id) {
        for (JsonObject c : s.table("collections")) {
            if (ApiServer.str(c, "login_id").equals(user) && ApiServer.str(c, "content_id").equals(id)) return true;
        }
        return false;
    }

    /** An empty area (no city chosen) or content without one matches every area. */
    private static boolean inArea(Map<String, String> q, String area) {
        String wanted = ApiServer.str(q, "area_name");
        return wanted.isEmpty() || area.isEmpty() || wanted.equals(area);
    }

    private static int parse(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static int pages(List<JsonObject> list, Map<String, String> q) {
        int size = Math.max(1, parse(ApiServer.str(q, "pageNum"), 10));
        return (list.size() + size - 1) / size;
    }

    /** Page "page" (from 0) of "pageNum" rows (10 when not sent). */
    private static List<JsonObject> page(List<JsonObject> list, Map<String, String> q) {
        int size = Math.max(1, parse(ApiServer.str(q, "pageNum"), 10));
        int from = Math.min(list.size(), Math.max(0, parse(ApiServer.str(q, "page"), 0)) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private static JsonObject talk(ApiServer s, JsonObject t) {
        JsonObject item = t.deepCopy();
        item.addProperty("cover_img", s.base + ApiServer.str(t, "cover_img"));
        item.addProperty("user_img", s.base + ApiServer.str(t, "user_img"));
        item.addProperty("comment_number", count(s.table("comments"), "talk_id", ApiServer.str(t, "id")));
        item.addProperty("total_number", count(s.table("collections"), "content_id", ApiServer.str(t, "id")));
        return item;
    }

    private static String prof(ApiServer.User u, String key) {
        return u == null ? "" : ApiServer.str(u.profile, key);
    }

    /** The name shown for a user: the nickname, else the name given at settle-in, else the phone. */
    private static String name(ApiServer.User u) {
        if (u == null) return "";
        if (!prof(u, "nickname").isEmpty()) return prof(u, "nickname");
        return prof(u, "name").isEmpty() ? u.login : prof(u, "name");
    }
}
