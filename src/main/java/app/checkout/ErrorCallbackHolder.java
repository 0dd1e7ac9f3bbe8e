package app.checkout;

import java.util.List;
import java.util.Map;

/** The answer of a checkout HTTP request: its status code, body and headers. */
public final class ErrorCallbackHolder {
    public int responseCode;
    public String responseBody;
    public Map<String, List<String>> headers;
}
