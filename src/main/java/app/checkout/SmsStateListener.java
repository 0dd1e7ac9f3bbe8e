package app.checkout;

public interface SmsStateListener {
    /**
     * SmsReceiverManager passes false here on every unregister call.
     */
    void onStateChanged(boolean z);

    void onSmsReceived(String str, String str2);
}
