package server;

/** The replacement server's endpoints for distributor members, wallet and fund requests (issues 5, 6). */
final class Members {
    private Members() {
    }

    static void register(PortalServer server) {
    }
}
