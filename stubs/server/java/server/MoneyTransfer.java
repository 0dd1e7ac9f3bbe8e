package server;

/** The replacement server's endpoints for money transfer (issue 11). */
final class MoneyTransfer {
    private MoneyTransfer() {
    }

    static void register(PortalServer server) {
    }
}
