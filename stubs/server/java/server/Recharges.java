package server;

/** The replacement server's endpoints for recharges and plans (issue 9). */
final class Recharges {
    private Recharges() {
    }

    static void register(PortalServer server) {
    }
}
