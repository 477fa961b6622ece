// Stand-in backend paths for designers and site supervisors: lists, filters, details, reviews, cases.
package stubs.server;

final class ProfessionalRoutes {

    private ProfessionalRoutes() {
    }

    static void add(ApiServer s) {
    }
}
