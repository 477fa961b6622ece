// Stand-in backend paths for designers, foremen and site supervisors: lists, filters, details, reviews, cases, bookings, wait list and cart.
package stubs.server;

final class ProfessionalRoutes {

    private ProfessionalRoutes() {
    }

    static void add(ApiServer s) {
    }
}
