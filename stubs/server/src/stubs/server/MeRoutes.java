// Stand-in backend paths for the me tab: wallet, bank cards, withdrawal, coupons, points, guarantee,
// account book, collections, likes, feedback, notices, market, settle-in.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MeRoutes {

    private MeRoutes() {
    }

    /**
     * Table "capital": the wallet's records, in the JSON names of CapitalDeatilsModel: id, login_id,
     * capital_type, capital_num (amount as text), add_reduce ("1" money in, "2" money out). The
     * balance is their sum. There is no payment service, so money comes in only as rows that the
     * backend's operators add.
     * Table "bankcards": BankCardModel as sent (login_id, bank_name, card_type, card_no, real_name,
     * card_phone) with its id ("1", "2"... over all cards).
     * Table "accounting": the account book entries as sent (AccountingModel: loginID, amount,
     * remark, largeClass, smallClass).
     * Table "feedback": Message/AddMb bodies as sent (Login_id, City_name, Message_content,
     * Executor_type, Type "0" opinion/feedback, "1" complaint).
     * Table "messages": one row per notice to one user, in the JSON names of
     * MessageModel.MessageListBean: id (= notice_id), login_id, notice_title, notice_content, time,
     * state (0 unread, 1 read), order_no ("" for a plain notice). The operators' notices (seed
     * me.json) are copied to a user's rows when he first lists them; other areas may add rows.
     * Read from other areas: "collections", "praises" and "diaries" (CircleRoutes), "comments"
     * (CircleRoutes and OrderRoutes: login_id, content, time).
     */
    static void add(ApiServer s) {
        JsonObject seed = ApiServer.seed("me");
        s.routes.put("UserProcess/AddSettled", (q, b) -> {
            ApiServer.User u = s.userById(ApiServer.str(b, "loginID"));
            if (u == null) return ApiServer.answer(1, "用户不存在");
            // The operators' review is not rebuilt: the application takes effect at once, and the
            // user signs in with the new role from then on.
            u.executorType = Integer.parseInt(ApiServer.str(b, "executorType"));
            for (String key : b.keySet()) u.profile.add(key, b.get(key));
            return ApiServer.answer(0, "申请已提交");
        });

        // Wallet
        s.routes.put("BasicInstall/GetMyRemain", (q, b) -> ApiServer.answer(0, "", "user_remain", remain(s, ApiServer.str(q, "login_id"))));
        s.routes.put("BasicInstall/GetCapitalDetailsList", (q, b) ->
                ApiServer.answer(0, "", "capital_list", s.rows("capital", "login_id", ApiServer.str(q, "login_id"))));
        s.routes.put("BasicInstall/AddCapitalDetails", (q, b) -> {
            String user = ApiServer.str(b, "login_id");
            double amount = Double.parseDouble(ApiServer.str(b, "capital_num"));
            if (s.userById(user) == null) return ApiServer.answer(1, "用户不存在");
            if ("2".equals(ApiServer.str(b, "add_reduce")) && amount > remain(s, user)) return ApiServer.answer(1, "余额不足");
            JsonObject row = b.deepCopy();
            row.addProperty("id", s.nextId("capital"));
            s.table("capital").add(row);
            return ApiServer.answer(0, "提交成功");
        });
        s.routes.put("BasicInstall/GetBankCardList", (q, b) ->
                ApiServer.answer(0, "", "bankCard_list", s.rows("bankcards", "login_id", ApiServer.str(q, "login_id"))));
        s.routes.put("BasicInstall/GetBankCardDetails", (q, b) -> {
            List<JsonObject> card = s.rows("bankcards", "id", ApiServer.str(q, "id"));
            return card.isEmpty() ? ApiServer.answer(1, "没有这张银行卡") : ApiServer.answer(0, "", "bankCard_details", card);
        });
        s.routes.put("BasicInstall/AddBankCard", (q, b) -> {
            if (s.userById(ApiServer.str(b, "login_id")) == null) return ApiServer.answer(1, "请先登录");
            JsonObject row = b.deepCopy();
            row.addProperty("id", s.nextId("bankcards"));
            s.table("bankcards").add(row);
            return ApiServer.answer(0, "添加成功");
        });
        // Coupons and the guarantee text are the operators'; every user holds the coupons on offer.
        s.routes.put("meCoupon.action", (q, b) ->
                ApiServer.map("status", "success", "totalPage", "1", "data", seed.get("coupons")));
        s.routes.put("meGuarantee.action", (q, b) -> ApiServer.map("status", "success", "data", seed.get("guarantee")));
        // Points: what the operators give at sign-up (nothing in the app earns more).
        s.routes.put("BasicInstall/GetIntegration", (q, b) -> {
            if (s.userById(ApiServer.str(q, "id")) == null) return ApiServer.answer(1, "用户不存在");
            return ApiServer.answer(0, "", "integration", List.of(ApiServer.map("integration", seed.get("register_points"))));
        });

        // Account book
        s.routes.put("UserProcess/AddUserAccounting", (q, b) -> {
            if (s.userById(ApiServer.str(b, "loginID")) == null) return ApiServer.answer(1, "请先登录");
            s.table("accounting").add(b.deepCopy());
            return ApiServer.answer(0, "记账成功");
        });
        // One line per large class: number is the money spent, amount the count of entries.
        s.routes.put("UserProcess/GetAccountingLargeList", (q, b) -> {
            Map<String, double[]> sums = new LinkedHashMap<>();
            for (JsonObject e : s.rows("accounting", "loginID", ApiServer.str(q, "loginID"))) {
                double[] sum = sums.computeIfAbsent(ApiServer.str(e, "largeClass"), k -> new double[2]);
                sum[0] += Double.parseDouble(ApiServer.str(e, "amount"));
                sum[1]++;
            }
            List<Object> list = new ArrayList<>();
            sums.forEach((k, v) -> list.add(ApiServer.map("largeClass", k, "number", String.format("%.2f", v[0]), "amount", String.valueOf((int) v[1]))));
            return ApiServer.answer(0, "", "accountingList", list);
        });

        // Feedback, opinions and complaints
        s.routes.put("Message/AddMb", (q, b) -> {
            if (s.userById(ApiServer.str(b, "Login_id")) == null) return ApiServer.answer(1, "请先登录");
            s.table("feedback").add(b.deepCopy());
            return ApiServer.answer(0, "提交成功，感谢您的反馈");
        });

        // Notices
        s.routes.put("BasicInstall/GetMessageList", (q, b) -> {
            String user = ApiServer.str(q, "login_id");
            if (s.userById(user) == null) return ApiServer.answer(1, "请先登录");
            List<JsonObject> mine = s.rows("messages", "login_id", user);
            if (mine.stream().noneMatch(m -> ApiServer.str(m, "order_no").isEmpty())) {
                for (JsonElement e : seed.getAsJsonArray("notices")) {
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    String id = s.nextId("messages");
                    row.addProperty("id", id);
                    row.addProperty("notice_id", id);
                    row.addProperty("login_id", user);
                    row.addProperty("state", 0);
                    row.addProperty("order_no", "");
                    s.table("messages").add(row);
                }
                mine = s.rows("messages", "login_id", user);
            }
            // Page "page" (from 0) of "pageNum" notices.
            int size = Integer.parseInt(ApiServer.str(q, "pageNum")), from = Math.min(mine.size(), Integer.parseInt(ApiServer.str(q, "page")) * size);
            return ApiServer.answer(0, "", "pageCount", (mine.size() + size - 1) / size, "message_list", mine.subList(from, Math.min(mine.size(), from + size)));
        });
        s.routes.put("BasicInstall/UpdateMessageState", (q, b) -> {
            List<JsonObject> notice = s.rows("messages", "notice_id", ApiServer.str(q, "id"));
            if (notice.isEmpty()) return ApiServer.answer(1, "没有这条消息");
            notice.get(0).addProperty("state", 1);
            return ApiServer.answer(0, "已读");
        });

        // Collections and likes, as the owners' circle stores them.
        s.routes.put("BasicInstall/GetCollectList", (q, b) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : s.rows("collections", "login_id", ApiServer.str(q, "login_id"))) {
                if (ApiServer.str(c, "stype").equals(ApiServer.str(q, "query"))) list.add(c);
            }
            if (list.isEmpty()) return ApiServer.answer(1, "暂无收藏");
            return ApiServer.answer(0, "", "pageCount", 1, "collect_list", list);
        });
        s.routes.put("BasicInstall/DeleteCollect", (q, b) -> {
            boolean gone = s.table("collections").removeIf(c -> ApiServer.str(c, "id").equals(ApiServer.str(b, "diaryIds")));
            return gone ? ApiServer.answer(0, "删除成功") : ApiServer.answer(1, "没有这条收藏");
        });
        s.routes.put("BasicInstall/GetUserPraise", (q, b) ->
                ApiServer.answer(0, "", "praise_list", likes(s, ApiServer.str(q, "login_id"))));
        // 我的帖子 (PersonCardActivity): the posts (diaries) the user wrote, newest first, 10 to a page (page from 1).
        s.routes.put("meLike.action", (q, b) -> {
            String user = ApiServer.str(q, "userid");
            List<Object> posts = new ArrayList<>();
            for (JsonObject d : s.rows("diaries", "login_id", user)) {
                posts.add(0, ApiServer.map("imgurl", "", "phone", s.userById(user).login, "time", ApiServer.str(d, "time"),
                        "content", ApiServer.str(d, "diary_content")));
            }
            int from = Math.max(0, Integer.parseInt(ApiServer.str(q, "page")) - 1) * 10;
            return ApiServer.map("status", posts.isEmpty() ? "nodata" : "success", "totalPage", String.valueOf((posts.size() + 9) / 10),
                    "data", posts.subList(Math.min(from, posts.size()), Math.min(from + 10, posts.size())));
        });

        // My comments: those written in the owners' circle and the order evaluations.
        s.routes.put("BasicInstall/GetUserComment", (q, b) -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject c : s.rows("comments", "login_id", ApiServer.str(q, "login_id"))) {
                list.add(ApiServer.map("comment_content", ApiServer.str(c, "content"), "comment_time", ApiServer.str(c, "time")));
            }
            return ApiServer.answer(0, "", "comment_list", list);
        });
    }

    /** The rows of a table whose field key has this value. */

    private static double remain(ApiServer s, String user) {
        double sum = 0;
        for (JsonObject r : s.rows("capital", "login_id", user)) {
            double n = Double.parseDouble(ApiServer.str(r, "capital_num"));
            sum += "2".equals(ApiServer.str(r, "add_reduce")) ? -n : n;
        }
        return sum;
    }

    /** The likes of the user's diaries: the liker's head picture, phone, time and what was liked. */
    private static List<Object> likes(ApiServer s, String user) {
        List<Object> out = new ArrayList<>();
        ApiServer.User u = s.userById(user);
        for (JsonObject p : s.rows("praises", "login_id", user)) {
            out.add(ApiServer.map("imgurl", "", "phone", u == null ? "" : u.login, "time", ApiServer.str(p, "time"),
                    "content", ApiServer.str(p, "title")));
        }
        return out;
    }
}
