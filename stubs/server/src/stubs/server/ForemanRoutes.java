// Stand-in backend paths for foremen: nearby, list, detail, reviews, cases, wait list, cart.
package stubs.server;

final class ForemanRoutes {

    private ForemanRoutes() {
    }

    static void add(ApiServer s) {
    }
}
