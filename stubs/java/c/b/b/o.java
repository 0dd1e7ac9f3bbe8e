package c.b.b;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;

/** Stand-in: Volley's RequestQueue under its short name; {@code a(request)} adds a request. */
public class o extends RequestQueue {
    public o(Cache cache, Network network) {
        super(cache, network);
    }

    public void a(n<?> request) {
        add(request);
    }
}
