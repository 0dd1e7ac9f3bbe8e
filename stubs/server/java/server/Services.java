package server;

/** The replacement server's endpoints for PAN, IFSC, e-service forms, support (issue 13). */
final class Services {
    private Services() {
    }

    static void register(PortalServer server) {
    }
}
