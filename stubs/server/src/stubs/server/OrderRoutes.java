// Stand-in backend paths for orders of owners and professionals: placing them, stages, acceptance,
// comments, contracts, totals.
package stubs.server;

import com.google.gson.JsonObject;

final class OrderRoutes {

    private OrderRoutes() {
    }

    /**
     * Table "orders": one row per order an owner placed, holding the fields the app sent
     * (AddWaitModel: userID, userName, userPhone, houseName, houseAsrea, executorID, executorType,
     * buildNumber, companyNo, packageID, houseCity, houseType...) plus "kind" (the path that placed
     * it), "orderNo" (made here when the app sent none) and "state" ("0" when placed).
     */
    static void add(ApiServer s) {
        for (String kind : new String[]{"AddCompanyOrderList", "AddDesignerOrder", "AddOverseerOrder", "AddApplyOrderList"}) {
            s.routes.put("UserProcess/" + kind, (q, b) -> {
                if (s.userById(ApiServer.str(b, "userID")) == null) return ApiServer.answer(1, "请先登录");
                String mobile = ApiServer.str(b, "mobile");
                if (!mobile.isEmpty() && !ApiServer.str(b, "sms_check_code").equals(ApiServer.lastCode(mobile))) {
                    return ApiServer.answer(1, "验证码错误");
                }
                JsonObject order = b.deepCopy();
                order.addProperty("kind", kind);
                if (ApiServer.str(b, "orderNo").isEmpty()) order.addProperty("orderNo", "JJ" + (100000 + s.table("orders").size() + 1));
                order.addProperty("state", "0");
                s.table("orders").add(order);
                return ApiServer.answer(0, "预约成功", "orderNo", ApiServer.str(order, "orderNo"));
            });
        }
    }
}
