package c.b.b;

import com.android.volley.VolleyError;

/** Stand-in: VolleyError under its short name, wrapping the error Volley delivered. */
public class t extends VolleyError {
    public t(VolleyError cause) {
        super(cause.getMessage(), cause);
    }
}
