package c.b.b;

import com.android.volley.DefaultRetryPolicy;

/** Stand-in: Volley's DefaultRetryPolicy under its short name. */
public class e_2 extends DefaultRetryPolicy {
    public e_2(int timeoutMs, int maxRetries, float backoffMultiplier) {
        super(timeoutMs, maxRetries, backoffMultiplier);
    }
}
