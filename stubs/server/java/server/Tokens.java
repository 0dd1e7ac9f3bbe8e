package server;

/** The replacement server's endpoints for tokens (issue 7). */
final class Tokens {
    private Tokens() {
    }

    static void register(PortalServer server) {
    }
}
