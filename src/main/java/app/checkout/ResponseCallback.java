package app.checkout;

/** Receives the answer of a checkout HTTP request. */
public interface ResponseCallback {
    void onResponse(ErrorCallbackHolder response);
}
