// Stand-in backend paths for decoration companies and effect pictures: lists, details, cases, certificates, packages, technology, pictures.
package stubs.server;

final class CompanyRoutes {

    private CompanyRoutes() {
    }

    static void add(ApiServer s) {
    }
}
