package server;

/** The replacement server's endpoints for movies and tracking (issue 14). */
final class Movies {
    private Movies() {
    }

    static void register(PortalServer server) {
    }
}
