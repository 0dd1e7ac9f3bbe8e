package c.b.b;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

/**
 * Stand-in: Volley's Request under its short name. The app sets the retry policy through the
 * field {@code n_2}; the listener gets the parsed response.
 */
public abstract class n<T> extends Request<T> {
    public e_2 n_2;
    private final Response.Listener<T> listener;

    protected n(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return n_2 != null ? n_2 : super.getRetryPolicy();
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
