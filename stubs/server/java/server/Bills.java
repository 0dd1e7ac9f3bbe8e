package server;

/** The replacement server's endpoints for bill payments (issue 10). */
final class Bills {
    private Bills() {
    }

    static void register(PortalServer server) {
    }
}
