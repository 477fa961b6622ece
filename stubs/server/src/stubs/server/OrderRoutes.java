// Stand-in backend paths for orders of owners and professionals: placing them, stages, acceptance,
// comments, contracts, totals.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class OrderRoutes {

    /** Stage names by executor type (1 foreman, 2 supervisor, 3 designer); stage ids count from 1. */
    private static final String[][] STAGES = {{},
            {"提交预约", "确认量房时间", "上门量房", "确认总价并支付定金", "确认开工时间", "开工交底", "支付首期",
                    "水电施工", "水电验收", "确认泥木时间", "泥木施工", "泥木验收", "确认油漆时间", "油漆施工",
                    "支付中期", "确认安装时间", "安装施工", "安装验收", "确认竣工时间", "竣工保洁", "竣工验收",
                    "支付尾期", "完工评价"},
            {"提交预约", "签订监理合同", "水电验收", "泥木验收", "油漆验收", "竣工验收"},
            {"提交预约", "确认量房时间", "方案设计", "效果图设计", "施工图设计", "设计完成"}};
    /** Share of the total due at each pay type (1 deposit, 2 first, 3 middle, 4 final). */
    private static final double[] SHARES = {0, 0.1, 0.3, 0.3, 0.3};
    /** The foreman's stages that wait for the owner's payment, and their pay types. */
    private static final Map<Integer, Integer> PAY_STAGES = Map.of(4, 1, 7, 2, 15, 3, 22, 4);
    /** The price of one supervision visit, which the operators set. */
    private static final double VISIT_PRICE = ApiServer.seed("me").get("supervision_visit_price").getAsDouble();

    private OrderRoutes() {
    }

    /**
     * Table "orders": one row per order an owner placed, holding the fields the app sent
     * (AddWaitModel: userID, userName, userPhone, houseName, houseAsrea, executorID, executorType,
     * buildNumber, companyNo, packageID, houseCity, houseType...) plus "kind" (the path that placed
     * it), "orderNo" (made here when the app sent none or one already taken), "state" ("0" when placed, "-1" cancelled),
     * "create_time", and what the order's flow adds: "stages" (array, one object per stage reached,
     * the last is the current one: id, name, progess_id, create_time, stage_time, work_remark,
     * user_remark, remark, remark_img, effect_img, end_img, is_inspect, is_modify), "measure_time",
     * "total_amount", "package_price", "deposit", "nail_contract", "b_contract", "contract_time",
     * "payments" (array, one object per payment the owner made: payType, stageID, amount, subject,
     * time).
     *
     * Table "comments": one row per evaluation an owner wrote, in the names of OrderCommentModel as
     * sent (orderNo, stageNo, progessID, executorID (the order's executor), userID, reviewGrade
     * "1".."5", reviewContent, reviewImg, reviewLabel (comma-separated tags), is_hide ("1"
     * anonymous)) plus login_id (the writer's user id), content (= reviewContent), time
     * ("yyyy-MM-dd HH:mm"), executor_type, kind ("stage" from AddOrderComment, "executor" from
     * AddExecutorComment) and id (what CommentID names when an evaluation is changed).
     */
    static void add(ApiServer s) {
        for (String kind : new String[]{"AddCompanyOrderList", "AddDesignerOrder", "AddOverseerOrder", "AddApplyOrderList"}) {
            s.routes.put("UserProcess/" + kind, (q, b) -> {
                if (s.userById(ApiServer.str(b, "userID")) == null) return ApiServer.answer(1, "请先登录");
                String mobile = ApiServer.str(b, "mobile");
                if (!mobile.isEmpty() && !mobile.equals("0") && !ApiServer.str(b, "sms_check_code").equals(ApiServer.lastCode(mobile))) {
                    return ApiServer.answer(1, "验证码错误");
                }
                JsonObject order = b.deepCopy();
                order.addProperty("kind", kind);
                // The screens make the number from the time to the second: a second order in that second gets a new one.
                if (ApiServer.str(b, "orderNo").isEmpty() || order(s, ApiServer.str(b, "orderNo")) != null) {
                    order.addProperty("orderNo", "JJ" + (100000 + s.table("orders").size() + 1));
                }
                order.addProperty("state", "0");
                order.addProperty("create_time", now());
                order.add("stages", new JsonArray());
                // The booking is the first stage; the executor's first step follows.
                advance(order);
                advance(order);
                s.table("orders").add(order);
                notify(s, order);
                return ApiServer.answer(0, "预约成功", "orderNo", ApiServer.str(order, "orderNo"));
            });
        }
        // The professional booked by name receives the order from that notice, or refuses it
        // (RepairRoutes' RefuseOrder hands notices on to refuseNotice).
        s.routes.put("ForemanProcess/ReceiveOrder", (q, b) -> {
            List<JsonObject> notice = s.rows("messages", "notice_id", ApiServer.str(b, "message_id"));
            JsonObject o = order(s, ApiServer.str(b, "order_no"));
            if (notice.isEmpty() || o == null || !ApiServer.str(o, "executorID").equals(ApiServer.str(b, "executor_id"))) {
                return ApiServer.answer(1, "订单不存在");
            }
            if (notice.get(0).get("state").getAsInt() != 0) return ApiServer.answer(1, "订单已处理");
            notice.get(0).addProperty("state", 1);
            o.addProperty("received", "1");
            return ApiServer.answer(0, "接单成功");
        });
        s.routes.put("UserProcess/GetRenovationOrderList", (q, b) ->
                list(s, "userID", ApiServer.str(q, "userID"), ApiServer.str(q, "type"), ApiServer.str(q, "page")));
        s.routes.put("ForemanProcess/GetForemanOrderList", (q, b) ->
                list(s, "executorID", ApiServer.str(q, "executorID"), ApiServer.str(q, "type"), ApiServer.str(q, "page")));
        for (String path : new String[]{"ForemanProcess/GetOrderDetails", "DesignerProcess/GetOrderDesigner", "OverseerProcess/GetOrderOverseer"}) {
            s.routes.put(path, (q, b) -> {
                JsonObject o = order(s, ApiServer.str(q, "orderNo"));
                if (o == null) return ApiServer.answer(1, "订单不存在");
                Map<String, Object> a = ApiServer.answer(0, "", "order_details", java.util.Collections.singletonList(detail(s, o)));
                a.putAll(contracts(o));
                a.put("contract_time", ApiServer.str(o, "contract_time"));
                return a;
            });
        }
        s.routes.put("UserProcess/GetPaymentType", (q, b) -> {
            JsonObject o = order(s, ApiServer.str(q, "orderNo"));
            if (o == null) return ApiServer.answer(1, "订单不存在");
            double total = num(o, "total_amount");
            int type = (int) num(q.get("payType"));
            if (total <= 0 || type < 1 || type > 4) return ApiServer.answer(1, "等待确认总价");
            if (type != due(o)) return ApiServer.answer(1, "无需支付");
            Map<String, Object> news = summary(s, o);
            news.put("amount", Math.round(total * SHARES[type] * 100) / 100.0);
            return ApiServer.answer(0, "", "payment_news", java.util.Collections.singletonList(news));
        });
        // A payment the owner made through the payment service: recorded for the payment the order
        // waits for, which moves a foreman's order past its pay stage.
        s.routes.put("UserProcess/AddPaymentUser", (q, b) -> {
            JsonObject o = order(s, ApiServer.str(b, "orderNo"));
            if (o == null) return ApiServer.answer(1, "订单不存在");
            if (!ApiServer.str(o, "userID").equals(ApiServer.str(b, "userID"))) return ApiServer.answer(1, "只有业主可以付款");
            if (ApiServer.str(o, "state").equals("-1")) return ApiServer.answer(1, "订单已取消");
            int type = (int) num(ApiServer.str(b, "payType"));
            if (type == 0 || type != due(o)) return ApiServer.answer(1, "该订单当前无需支付此款项");
            if (type(o) != 2 && num(o, "total_amount") <= 0) return ApiServer.answer(1, "等待确认总价");
            if (!o.has("payments")) o.add("payments", new JsonArray());
            JsonObject payment = new JsonObject();
            payment.addProperty("payType", type);
            payment.addProperty("stageID", ApiServer.str(b, "stageID"));
            payment.addProperty("amount", num(ApiServer.str(b, "payAmount")));
            payment.addProperty("subject", ApiServer.str(b, "paySubject"));
            payment.addProperty("time", now());
            o.getAsJsonArray("payments").add(payment);
            if (type(o) == 1) advance(o);
            return ApiServer.answer(0, "支付成功");
        });
        s.routes.put("ForemanProcess/AddDetermineTime", (q, b) -> step(s, b, "确认时间成功", o -> {
            if (stageId(current(o)) == 2) o.addProperty("measure_time", ApiServer.str(b, "confirmTime"));
            current(o).addProperty("stage_time", ApiServer.str(b, "confirmTime"));
            advance(o);
        }));
        s.routes.put("ForemanProcess/AddDetermineEnd", (q, b) -> step(s, b, "提交成功", o -> {
            JsonObject stage = current(o);
            stage.addProperty("stage_time", ApiServer.str(b, "confirmTime"));
            stage.addProperty("end_img", ApiServer.str(b, "executorImg"));
            stage.addProperty("is_end", "true");
            // A supervisor's stage ends with the owner's acceptance; other stages go on at once.
            if (type(o) != 2) advance(o);
        }));
        s.routes.put("ForemanProcess/AddDetermineTotal", (q, b) -> total(s, b));
        s.routes.put("DesignerProcess/DetermineTotalDesigner", (q, b) -> total(s, b));
        s.routes.put("ForemanProcess/AddEngineering", (q, b) -> {
            JsonObject o = order(s, ApiServer.str(b, "orderNo"));
            if (o == null) return ApiServer.answer(1, "订单不存在");
            JsonObject stage = stage(o, ApiServer.str(b, "stageID"));
            if (stage == null) stage = current(o);
            for (String[] k : new String[][]{{"nailContract", "nail_contract"}, {"bContract", "b_contract"}}) {
                if (!ApiServer.str(b, k[0]).isEmpty()) {
                    o.addProperty(k[1], join(ApiServer.str(o, k[1]), ApiServer.str(b, k[0])));
                    o.addProperty("contract_time", now());
                }
            }
            if (!ApiServer.str(b, "effectImg").isEmpty()) stage.addProperty("effect_img", join(ApiServer.str(stage, "effect_img"), ApiServer.str(b, "effectImg")));
            if (!ApiServer.str(b, "workRemark").isEmpty()) stage.addProperty("work_remark", ApiServer.str(b, "workRemark"));
            // The supervision contract closes the supervisor's signing stage.
            if (!ApiServer.str(b, "bContract").isEmpty() && type(o) == 2 && stageId(current(o)) == 2) advance(o);
            return ApiServer.answer(0, "上传成功");
        });
        s.routes.put("UserProcess/AddInspectOK", (q, b) -> {
            JsonObject o = order(s, ApiServer.str(b, "orderNo"));
            if (o == null) return ApiServer.answer(1, "订单不存在");
            JsonObject stage = stage(o, ApiServer.str(b, "stageID"));
            if (stage == null) return ApiServer.answer(1, "该阶段尚未开始");
            if (stage.has("is_inspect")) return ApiServer.answer(1, "该阶段已验收");
            if (stage == current(o) && awaitsPayment(o)) return ApiServer.answer(1, "请先支付该阶段款项");
            stage.addProperty("is_inspect", "1");
            if (stage == current(o)) advance(o);
            return ApiServer.answer(0, "验收成功");
        });
        s.routes.put("UserProcess/UpdateModifyList", (q, b) -> {
            JsonObject o = order(s, ApiServer.str(b, "orderNo"));
            if (o == null) return ApiServer.answer(1, "订单不存在");
            JsonObject stage = stage(o, ApiServer.str(b, "stageID"));
            if (stage == null) return ApiServer.answer(1, "该阶段尚未开始");
            if (ApiServer.str(b, "remark").isEmpty()) return ApiServer.answer(1, "请填写整改内容");
            stage.addProperty("remark", ApiServer.str(b, "remark"));
            stage.addProperty("user_remark", ApiServer.str(b, "remark"));
            stage.addProperty("remark_img", ApiServer.str(b, "remarkImg"));
            stage.addProperty("is_modify", 1);
            return ApiServer.answer(0, "已通知整改");
        });
        s.routes.put("ForemanProcess/GetProgessList", (q, b) -> {
            JsonObject o = order(s, ApiServer.str(q, "orderNo"));
            if (o == null) return ApiServer.answer(1, "订单不存在");
            List<Object> list = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("stages")) {
                list.add(ApiServer.map("id", stageId(e.getAsJsonObject()), "name", ApiServer.str(e.getAsJsonObject(), "name"),
                        "stage_list", java.util.Collections.singletonList(record(s, o, e.getAsJsonObject()))));
            }
            Map<String, Object> a = ApiServer.answer(0, "", "progess_list", list, "newest_progess", String.valueOf(stageId(current(o))));
            a.putAll(contracts(o));
            return a;
        });
        s.routes.put("OverseerProcess/GetOverseerProgessList", (q, b) -> {
            JsonObject o = order(s, ApiServer.str(q, "orderNo"));
            if (o == null) return ApiServer.answer(1, "订单不存在");
            List<Object> list = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("stages")) {
                if (stageId(e.getAsJsonObject()) > 2) list.add(record(s, o, e.getAsJsonObject()));
            }
            if (list.isEmpty()) return ApiServer.answer(1, "监理尚未开始");
            Map<String, Object> a = ApiServer.answer(0, "", "progess_list", list);
            a.putAll(contracts(o));
            return a;
        });
        // The old-style stage paths: id is a stage's progess_id (type "sworkstage").
        s.routes.put("meFitmentlook.action", (q, b) -> {
            JsonObject o = byProgess(s, ApiServer.str(q, "id"));
            if (o == null) return ApiServer.map("status", "fail");
            Map<String, Object> c = contracts(o);
            List<Object> flow = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("stages")) flow.add(record(s, o, e.getAsJsonObject()));
            return ApiServer.map("status", "success", "data", ApiServer.map("jiaxuqiudan", "甲方需求单", "jiacount", String.valueOf(c.get("nail_number")),
                    "yixuqiudan", "乙方需求单", "yicount", String.valueOf(c.get("b_number")), "circulation", flow));
        });
        s.routes.put("checkReform.action", (q, b) -> {
            JsonObject o = byProgess(s, ApiServer.str(q, "id"));
            JsonObject st = o == null ? null : stage(o, ApiServer.str(q, "id").substring(ApiServer.str(q, "id").lastIndexOf('-') + 1));
            if (st == null || num(st, "is_modify") != 1) return ApiServer.map("status", "fail", "desc", "没有待整改的内容");
            st.addProperty("is_modify", 2);
            return ApiServer.map("status", "success", "desc", "整改完成");
        });
        s.routes.put("checkYs.action", (q, b) -> {
            JsonObject o = byProgess(s, ApiServer.str(q, "id"));
            JsonObject st = o == null ? null : stage(o, ApiServer.str(q, "id").substring(ApiServer.str(q, "id").lastIndexOf('-') + 1));
            if (st == null || st.has("is_inspect")) return ApiServer.map("status", "fail", "desc", "该阶段已验收");
            if (st.has("is_end")) return ApiServer.map("status", "fail", "desc", "已申请验收，请等待业主验收");
            st.addProperty("is_end", "true");
            return ApiServer.map("status", "success", "desc", "已申请验收");
        });
        s.routes.put("UserProcess/UpdateOrderList", (q, b) -> {
            JsonObject o = order(s, ApiServer.str(b, "orderNo"));
            if (o == null) return ApiServer.answer(1, "订单不存在");
            if (ApiServer.str(o, "state").equals("-1")) return ApiServer.answer(1, "订单已取消");
            if (finished(o)) return ApiServer.answer(1, "订单已完成，不能取消");
            o.addProperty("state", "-1");
            return ApiServer.answer(0, "取消成功");
        });
        s.routes.put("UserProcess/DeleteOrderComment", (q, b) -> {
            boolean removed = s.table("comments").removeIf(c -> ApiServer.str(c, "id").equals(ApiServer.str(b, "CommentID"))
                    && ApiServer.str(c, "orderNo").equals(ApiServer.str(b, "orderNo")));
            return removed ? ApiServer.answer(0, "删除成功") : ApiServer.answer(1, "评价不存在");
        });
        s.routes.put("UserProcess/AddOrderComment", (q, b) -> comment(s, b, "stage"));
        s.routes.put("UserProcess/AddExecutorComment", (q, b) -> comment(s, b, "executor"));
        s.routes.put("meAppOwnerContent1.action", (q, b) -> {
            List<JsonObject> mine = reviews(s, ApiServer.str(q, "id"));
            if (mine.isEmpty()) return ApiServer.map("status", "fail");
            Map<String, Integer> counts = new LinkedHashMap<>();
            int good = 0;
            for (JsonObject c : mine) {
                if (num(c, "reviewGrade") >= 4) good++;
                for (String label : ApiServer.str(c, "reviewLabel").split(",")) {
                    if (!label.isEmpty()) counts.merge(label, 1, Integer::sum);
                }
            }
            List<Object> types = new ArrayList<>();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                if (types.size() < 6) types.add(ApiServer.map("service_type", e.getKey(), "count", String.valueOf(e.getValue())));
            }
            return ApiServer.map("status", "success", "data",
                    ApiServer.map("feedback_rate", (100 * good / mine.size()) + "%", "service_type", types));
        });
        s.routes.put("meAppOwnerContent2.action", (q, b) -> {
            List<JsonObject> mine = reviews(s, ApiServer.str(q, "id"));
            int pages = Math.max(1, (mine.size() + 9) / 10), page = Math.max(1, (int) num(q.get("page")));
            if (mine.isEmpty() || page > pages) return ApiServer.map("status", "fail", "totalPage", String.valueOf(pages));
            List<Object> data = new ArrayList<>();
            for (JsonObject c : mine.subList((page - 1) * 10, Math.min(mine.size(), page * 10))) {
                ApiServer.User writer = s.userById(ApiServer.str(c, "login_id"));
                String phone = writer == null ? "" : writer.login;
                if (ApiServer.str(c, "is_hide").equals("1") && phone.length() == 11) phone = phone.substring(0, 3) + "****" + phone.substring(7);
                JsonObject o = order(s, ApiServer.str(c, "orderNo"));
                JsonObject stage = o == null ? null : stage(o, ApiServer.str(c, "stageNo"));
                data.add(ApiServer.map("imgurl", writer == null ? "" : ApiServer.str(writer.profile, "img_url"), "userphone", phone,
                        "pingjiatime", ApiServer.str(c, "time"), "pingjiacontent", ApiServer.str(c, "content"),
                        "start_working_stage", stage == null ? "" : ApiServer.str(stage, "name"), "star_level", ApiServer.str(c, "reviewGrade")));
            }
            return ApiServer.map("status", "success", "totalPage", String.valueOf(pages), "data", data);
        });
    }

    private interface Change {
        void apply(JsonObject order);
    }

    /** An executor's step on the current stage of an order (the stage the app names must be the current one). */
    private static Object step(ApiServer s, JsonObject b, String ok, Change change) {
        JsonObject o = order(s, ApiServer.str(b, "orderNo"));
        if (o == null) return ApiServer.answer(1, "订单不存在");
        if (ApiServer.str(b, "confirmTime").trim().isEmpty()) return ApiServer.answer(1, "请选择时间");
        // The designer's screen names no stage: its step is on the current one.
        String stage = ApiServer.str(b, "stageID");
        if (!stage.isEmpty() && !stage.equals(String.valueOf(stageId(current(o))))) return ApiServer.answer(1, "订单不在该阶段");
        if (awaitsPayment(o)) return ApiServer.answer(1, "等待业主付款");
        change.apply(o);
        return ApiServer.answer(0, ok);
    }

    private static Object total(ApiServer s, JsonObject b) {
        JsonObject o = order(s, ApiServer.str(b, "orderNo"));
        if (o == null) return ApiServer.answer(1, "订单不存在");
        double total = num(ApiServer.str(b, "totalAmount"));
        if (total <= 0) return ApiServer.answer(1, "请输入总价");
        o.addProperty("total_amount", total);
        // houseArea is the house's area; the designer's screen also sends its price per square metre as packageAmount.
        if (num(ApiServer.str(b, "houseArea")) > 0) o.addProperty("houseAsrea", ApiServer.str(b, "houseArea"));
        String price = ApiServer.str(b, "packageAmount");
        if (num(price) > 0) o.addProperty("package_price", price);
        if (num(ApiServer.str(b, "depositAmount")) > 0) o.addProperty("deposit", num(ApiServer.str(b, "depositAmount")));
        return ApiServer.answer(0, "总价已确认");
    }

    private static Object comment(ApiServer s, JsonObject b, String kind) {
        JsonObject o = order(s, ApiServer.str(b, "orderNo"));
        if (o == null) return ApiServer.answer(1, "订单不存在");
        if (!ApiServer.str(o, "userID").equals(ApiServer.str(b, "userID"))) return ApiServer.answer(1, "只有业主可以评价");
        if (ApiServer.str(b, "reviewContent").trim().isEmpty()) return ApiServer.answer(1, "请输入评价内容");
        List<JsonObject> comments = s.table("comments");
        JsonObject c = null;
        for (JsonObject row : comments) {
            if (ApiServer.str(row, "id").equals(ApiServer.str(b, "CommentID")) && !ApiServer.str(b, "CommentID").isEmpty()) c = row;
        }
        if (c == null) {
            c = new JsonObject();
            c.addProperty("id", s.nextId("comments"));
            comments.add(c);
        }
        for (String key : b.keySet()) c.add(key, b.get(key));
        c.addProperty("executorID", ApiServer.str(o, "executorID"));
        c.addProperty("reviewGrade", String.valueOf((int) Math.max(1, num(ApiServer.str(b, "reviewGrade")))));
        c.addProperty("login_id", ApiServer.str(b, "userID"));
        c.addProperty("content", ApiServer.str(b, "reviewContent"));
        c.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        c.addProperty("executor_type", ApiServer.str(o, "executorType").trim());
        c.addProperty("kind", kind);
        if (kind.equals("executor")) o.addProperty("is_evaluate", "1");
        return ApiServer.answer(0, "评价成功");
    }

    /** The evaluations owners wrote about this professional, newest first. */
    static List<JsonObject> reviews(ApiServer s, String executorId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : s.table("comments")) {
            if (ApiServer.str(c, "executorID").equals(executorId) && ApiServer.str(c, "kind").equals("executor")) mine.add(0, c);
        }
        return mine;
    }

    /** One page (10 rows, page "0" the first) of a user's or an executor's orders; type: 0 all, 1 going on, 2 before the work, 3 done, 4 cancelled. */
    private static Object list(ApiServer s, String key, String id, String type, String page) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : s.table("orders")) {
            if (!ApiServer.str(o, key).equals(id)) continue;
            // A designer's list is his 已接订单: the orders he received from his notices.
            if (key.equals("executorID") && type(o) == 3 && !ApiServer.str(o, "received").equals("1")) continue;
            boolean cancelled = ApiServer.str(o, "state").equals("-1"), done = finished(o) && !cancelled;
            int before = type(o) == 1 ? 5 : 3;
            boolean keep = type.equals("1") ? !cancelled && !done
                    : type.equals("2") ? !cancelled && stageId(current(o)) < before
                    : type.equals("3") ? done
                    : type.equals("4") ? cancelled : true;
            if (keep) found.add(0, o);
        }
        int pages = Math.max(1, (found.size() + 9) / 10), p = Math.max(0, (int) num(page)) + 1;
        if (found.isEmpty() || p > pages) return ApiServer.answer(1, "暂无订单", "pageCount", pages);
        List<Object> rows = new ArrayList<>();
        for (JsonObject o : found.subList((p - 1) * 10, Math.min(found.size(), p * 10))) {
            Map<String, Object> row = summary(s, o);
            String name = ApiServer.str(executor(s, o).profile, "name"), img = ApiServer.str(executor(s, o).profile, "img_url");
            String prefix = type(o) == 1 ? "foreman" : type(o) == 2 ? "overseer" : "designer";
            row.put(prefix + "_Name", name);
            row.put(prefix + "_img_url", img);
            row.put("executor_Name", name);
            row.put("executor_img_url", img);
            row.put("stage_id", stageId(current(o)));
            row.put("stage_name", ApiServer.str(current(o), "name"));
            row.put("progess_name", ApiServer.str(current(o), "name"));
            row.put("is_end", ended(o));
            row.put("total_Number", o.getAsJsonArray("stages").size());
            rows.add(row);
        }
        return ApiServer.answer(0, "", "pageCount", pages, "order_list", rows);
    }

    /** The order fields every answer shares, by the JSON names of the models. */
    private static Map<String, Object> summary(ApiServer s, JsonObject o) {
        double total = num(o, "total_amount");
        return ApiServer.map("order_no", ApiServer.str(o, "orderNo"), "user_id", ApiServer.str(o, "userID"),
                "user_name", ApiServer.str(o, "userName"), "user_phone", ApiServer.str(o, "userPhone"),
                "house_name", ApiServer.str(o, "houseName"), "house_city", ApiServer.str(o, "houseCity"),
                "house_type", ApiServer.str(o, "houseType"), "house_area", (int) num(ApiServer.str(o, "houseAsrea")),
                "executor_id", ApiServer.str(o, "executorID"), "executor_type", type(o),
                "market_amount", (int) total, "estimate_amount", (int) estimate(o), "total_amount", (int) total,
                "state_type", (int) num(ApiServer.str(o, "state")), "companyNo", ApiServer.str(o, "companyNo"),
                "create_time", ApiServer.str(o, "create_time"), "is_payment", isPayment(o));
    }

    /**
     * The estimated price: a supervision order's is its booked visits (buildNumber) at the per-visit
     * price the operators set, the others' their total.
     */
    private static double estimate(JsonObject o) {
        if (type(o) != 2) return num(o, "total_amount");
        return num(ApiServer.str(o, "buildNumber")) * VISIT_PRICE;
    }

    /** order_details[0] of the three detail answers (foreman, designer, supervisor fields together). */
    private static Map<String, Object> detail(ApiServer s, JsonObject o) {
        Map<String, Object> d = summary(s, o);
        ApiServer.User ex = executor(s, o);
        String name = ApiServer.str(ex.profile, "name"), img = ApiServer.str(ex.profile, "img_url");
        double score = score(s, ApiServer.str(o, "executorID"));
        d.put("house_area", num(ApiServer.str(o, "houseAsrea")));
        d.put("total_amount", num(o, "total_amount"));
        d.put("market_amount", num(o, "total_amount"));
        d.put("estimate_amount", estimate(o));
        d.put("build_number", (int) num(ApiServer.str(o, "buildNumber")));
        d.put("package_id", ApiServer.str(o, "packageID").trim());
        // Until a price is confirmed, a designer's order is priced at his stored fee.
        String fee = type(o) == 3 ? ApiServer.str(ex.profile, "Design_charge") : "";
        d.put("package_price", o.has("package_price") ? ApiServer.str(o, "package_price") : fee.isEmpty() ? "0" : fee);
        d.put("favorable_price", 0);
        double deposit = o.has("deposit") ? num(o, "deposit") : Math.round(num(o, "total_amount") * SHARES[1] * 100) / 100.0;
        // A designer's order answers the amount due now: the deposit until it is paid, then the rest of the total.
        d.put("deposit", type(o) == 3 && paid(o).contains(1) ? num(o, "total_amount") - deposit : deposit);
        d.put("order_time", ApiServer.str(o, "create_time"));
        d.put("operation_time", ApiServer.str(o, "create_time"));
        d.put("measure_time", ApiServer.str(o, "measure_time"));
        d.put("is_end", ended(o) ? Boolean.TRUE : null);
        d.put("is_evaluate", ApiServer.str(o, "is_evaluate"));
        for (String prefix : new String[]{"foreman", "designer", "overseer"}) {
            d.put(prefix + "_name", name);
            d.put(prefix + "_img_url", img);
            d.put(prefix + "_score", score);
        }
        List<Object> process = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("stages")) {
            JsonObject st = e.getAsJsonObject();
            process.add(ApiServer.map("id", stageId(st), "name", ApiServer.str(st, "name"), "progess_name", ApiServer.str(st, "name"),
                    "progess_id", ApiServer.str(st, "progess_id"), "icon", "", "creator", name,
                    "create_time", ApiServer.str(st, "create_time"), "stage_time", ApiServer.str(st, "stage_time"),
                    "user_remark", ApiServer.str(st, "user_remark"), "work_remark", ApiServer.str(st, "work_remark"),
                    "effect_img", ApiServer.str(st, "effect_img"), "wait_operation", "",
                    "allow_cancel", stageId(st) < 3, "need_check", st.has("is_end") && !st.has("is_inspect")));
        }
        d.put("process_list", process);
        return d;
    }

    /** One stage as the progress lists show it, with the owner's comments on it. */
    private static Map<String, Object> record(ApiServer s, JsonObject o, JsonObject st) {
        List<Object> comments = new ArrayList<>();
        for (JsonObject c : s.table("comments")) {
            if (ApiServer.str(c, "orderNo").equals(ApiServer.str(o, "orderNo")) && ApiServer.str(c, "stageNo").equals(String.valueOf(stageId(st)))
                    && ApiServer.str(c, "kind").equals("stage")) {
                comments.add(ApiServer.map("review_grade", (int) num(c, "reviewGrade"), "review_content", ApiServer.str(c, "content"),
                        "create_time", ApiServer.str(c, "time"), "id", ApiServer.str(c, "id")));
            }
        }
        return ApiServer.map("stage_list", stageId(st), "progess_id", ApiServer.str(st, "progess_id"), "order_no", ApiServer.str(o, "orderNo"),
                "stage_id", stageId(st), "user_remark", ApiServer.str(st, "user_remark"), "work_remark", ApiServer.str(st, "work_remark"),
                "nail_contract", ApiServer.str(o, "nail_contract"), "b_contract", ApiServer.str(o, "b_contract"),
                "effect_img", join(ApiServer.str(st, "effect_img"), ApiServer.str(st, "end_img")), "is_modify", (int) num(st, "is_modify"),
                "is_inspect", st.has("is_inspect") ? ApiServer.str(st, "is_inspect") : null, "remark", ApiServer.str(st, "remark"),
                "remark_img", ApiServer.str(st, "remark_img"), "create_time", ApiServer.str(st, "create_time"),
                "stage_time", ApiServer.str(st, "stage_time"), "is_End", st.has("is_inspect") ? "true" : "false", "comment_list", comments);
    }

    private static Map<String, Object> contracts(JsonObject o) {
        String nail = ApiServer.str(o, "nail_contract"), second = ApiServer.str(o, "b_contract");
        return ApiServer.map("nail_contract", nail, "b_contract", second,
                "nail_number", nail.isEmpty() ? 0 : nail.split(",").length, "b_number", second.isEmpty() ? 0 : second.split(",").length);
    }

    /** The average grade owners gave this professional, 0 before any. */
    static double score(ApiServer s, String executorId) {
        List<JsonObject> mine = reviews(s, executorId);
        double sum = 0;
        for (JsonObject c : mine) sum += num(c, "reviewGrade");
        return mine.isEmpty() ? 0 : Math.round(sum / mine.size() * 10) / 10.0;
    }

    /** Appends the next stage of the order's kind, if any. */
    private static void advance(JsonObject o) {
        JsonArray stages = o.getAsJsonArray("stages");
        String[] names = STAGES[type(o)];
        if (stages.size() >= names.length) return;
        JsonObject st = new JsonObject();
        st.addProperty("id", stages.size() + 1);
        st.addProperty("name", names[stages.size()]);
        st.addProperty("progess_id", ApiServer.str(o, "orderNo") + "-" + (stages.size() + 1));
        st.addProperty("create_time", now());
        stages.add(st);
    }

    /** The pay types the owner has paid on this order. */
    private static List<Integer> paid(JsonObject o) {
        List<Integer> types = new ArrayList<>();
        if (o.has("payments")) {
            for (JsonElement e : o.getAsJsonArray("payments")) types.add(e.getAsJsonObject().get("payType").getAsInt());
        }
        return types;
    }

    /**
     * The payment the order waits for, 0 for none: a foreman's order at an unpaid pay stage; a
     * designer's deposit (1), then his final payment (4); a supervisor's one payment (1).
     */
    private static int due(JsonObject o) {
        List<Integer> paid = paid(o);
        if (type(o) == 1) {
            Integer type = PAY_STAGES.get(stageId(current(o)));
            return type == null || paid.contains(type) ? 0 : type;
        }
        if (!paid.contains(1)) return 1;
        return type(o) == 3 && !paid.contains(4) ? 4 : 0;
    }

    /** True while a foreman's order stands at a pay stage the owner has not paid. */
    private static boolean awaitsPayment(JsonObject o) {
        return type(o) == 1 && due(o) != 0;
    }

    /** is_payment as the screens read it: the foreman's last paid type ("1".."4"), "1" for the others once paid, null before. */
    private static String isPayment(JsonObject o) {
        List<Integer> paid = paid(o);
        if (paid.isEmpty()) return null;
        return type(o) == 1 ? String.valueOf(paid.get(paid.size() - 1)) : "1";
    }

    /** Whether the order has ended: a designer's once his final payment is made, the others' at their last stage. */
    private static boolean ended(JsonObject o) {
        return type(o) == 3 ? paid(o).contains(4) : finished(o);
    }

    private static boolean finished(JsonObject o) {
        return o.getAsJsonArray("stages").size() == STAGES[type(o)].length;
    }

    private static JsonObject current(JsonObject o) {
        JsonArray stages = o.getAsJsonArray("stages");
        return stages.get(stages.size() - 1).getAsJsonObject();
    }

    private static JsonObject stage(JsonObject o, String id) {
        for (JsonElement e : o.getAsJsonArray("stages")) {
            if (String.valueOf(stageId(e.getAsJsonObject())).equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static int stageId(JsonObject st) {
        return st.get("id").getAsInt();
    }

    /** The executor type of an order: 1 foreman, 2 supervisor, 3 designer (company orders count as foreman work). */
    private static int type(JsonObject o) {
        int t = (int) num(ApiServer.str(o, "executorType").trim());
        return t >= 1 && t <= 3 ? t : 1;
    }

    private static ApiServer.User executor(ApiServer s, JsonObject o) {
        ApiServer.User u = s.userById(ApiServer.str(o, "executorID"));
        return u == null ? new ApiServer.User() : u;
    }

    /** The order one of whose stages has this progess_id (orderNo-stageId). */
    private static JsonObject byProgess(ApiServer s, String progessId) {
        int dash = progessId.lastIndexOf('-');
        JsonObject o = dash < 0 ? null : order(s, progessId.substring(0, dash));
        return o == null || stage(o, progessId.substring(dash + 1)) == null ? null : o;
    }

    static JsonObject order(ApiServer s, String orderNo) {
        for (JsonObject o : s.table("orders")) {
            if (ApiServer.str(o, "orderNo").equals(orderNo)) return o;
        }
        return null;
    }

    private static String join(String a, String b) {
        return a.isEmpty() ? b : b.isEmpty() ? a : a + "," + b;
    }

    private static double num(JsonObject o, String key) {
        return num(ApiServer.str(o, key));
    }

    private static double num(String v) {
        try {
            return v == null ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Tells the professional booked by name (executorID) of the new order: a row of MeRoutes'
     * table "messages" carrying the order number.
     */
    private static void notify(ApiServer s, JsonObject order) {
        if (s.userById(ApiServer.str(order, "executorID")) == null) return;
        JsonObject notice = new JsonObject();
        String id = s.nextId("messages");
        notice.addProperty("id", id);
        notice.addProperty("notice_id", id);
        notice.addProperty("login_id", ApiServer.str(order, "executorID"));
        notice.addProperty("notice_title", "新订单");
        notice.addProperty("notice_content", ApiServer.str(order, "userName") + "向您预约了" + ApiServer.str(order, "houseName"));
        notice.addProperty("time", now());
        notice.addProperty("state", 0);
        notice.addProperty("order_no", ApiServer.str(order, "orderNo"));
        s.table("messages").add(notice);
    }

    /** Refuses the order of a notice (the notices screen sends the notice's id): the order is cancelled. */
    static Object refuseNotice(ApiServer s, String noticeId) {
        List<JsonObject> notice = s.rows("messages", "notice_id", noticeId);
        JsonObject o = notice.isEmpty() ? null : order(s, ApiServer.str(notice.get(0), "order_no"));
        if (o == null) return ApiServer.answer(1, "订单不存在");
        if (notice.get(0).get("state").getAsInt() != 0) return ApiServer.answer(1, "订单已处理");
        notice.get(0).addProperty("state", 1);
        o.addProperty("state", "-1");
        return ApiServer.answer(0, "已拒绝该订单");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
