package server;

/** The replacement server's endpoints for reports (issue 12). */
final class Reports {
    private Reports() {
    }

    static void register(PortalServer server) {
    }
}
