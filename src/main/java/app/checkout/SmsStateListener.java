/*
 * Listener for SMS listening start/stop changes and for received messages' sender and text.
 */
package app.checkout;

public interface SmsStateListener {
    void onStateChanged(boolean started);

    void onSmsReceived(String sender, String text);
}
