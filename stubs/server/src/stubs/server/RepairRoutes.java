// Stand-in backend paths for repairs, and the professionals' own tabs: sites, cases, profiles.
package stubs.server;

final class RepairRoutes {

    private RepairRoutes() {
    }

    static void add(ApiServer s) {
    }
}
