// Stand-in backend paths for the owners' circle: diaries, topics, comments, strategy articles, owner card.
package stubs.server;

final class CircleRoutes {

    private CircleRoutes() {
    }

    static void add(ApiServer s) {
    }
}
