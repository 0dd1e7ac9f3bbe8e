package server;

/** The replacement server's endpoints for the retailer home and balance (issue 8). */
final class RetailerHome {
    private RetailerHome() {
    }

    static void register(PortalServer server) {
    }
}
