// Stand-in backend paths for orders of owners and professionals: stages, acceptance, comments, contracts, totals.
package stubs.server;

final class OrderRoutes {

    private OrderRoutes() {
    }

    static void add(ApiServer s) {
    }
}
