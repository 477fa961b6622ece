// Stand-in backend paths for the me tab: wallet, bank cards, withdrawal, coupons, points, guarantee,
// account book, collections, likes, feedback, notices, market, settle-in.
package stubs.server;

final class MeRoutes {

    private MeRoutes() {
    }

    static void add(ApiServer s) {
        s.routes.put("UserProcess/AddSettled", (q, b) -> {
            ApiServer.User u = s.userById(ApiServer.str(b, "loginID"));
            if (u == null) return ApiServer.answer(1, "用户不存在");
            // The operators' review is not rebuilt: the application takes effect at once, and the
            // user signs in with the new role from then on.
            u.executorType = Integer.parseInt(ApiServer.str(b, "executorType"));
            for (String key : b.keySet()) u.profile.add(key, b.get(key));
            return ApiServer.answer(0, "申请已提交");
        });
    }
}
