package c.b.b;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Stand-in: Volley's Response listeners under the short names the app calls them by. Each extends
 * the real Volley interface and hands the real callback on, so both kinds of listener fit one request.
 */
public final class p {
    private p() {
    }

    /** Response.ErrorListener as {@code a(t)}. */
    public interface a_2 extends Response.ErrorListener {
        void a(t error);

        @Override
        default void onErrorResponse(VolleyError error) {
            a(error instanceof t ? (t) error : new t(error));
        }
    }

    /** Response.Listener as {@code a(T)}. */
    public interface b_2<T> extends Response.Listener<T> {
        void a(T response);

        @Override
        default void onResponse(T response) {
            a(response);
        }
    }
}
