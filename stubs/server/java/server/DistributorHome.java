package server;

/** The replacement server's endpoints for the distributor home (issue 4). */
final class DistributorHome {
    private DistributorHome() {
    }

    static void register(PortalServer server) {
    }
}
