// Stand-in backend paths for the home tab: banners, cities and areas, cases shown on home, free design and booking forms.
package stubs.server;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void add(ApiServer s) {
    }
}
