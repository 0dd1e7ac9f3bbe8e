/*
 * Manages one broadcast receiver for incoming SMS and a list of state listeners. register creates
 * and registers the receiver once. unregister tells listeners that listening stopped, removes the
 * receiver and clears the field so a later register starts fresh.
 */
package app.checkout;

import android.app.Activity;
import android.content.IntentFilter;

import java.util.ArrayList;

public final class SmsReceiverManager {
    public static SmsReceiverManager instance;
    public ArrayList<SmsStateListener> listeners = new ArrayList<>();
    public SmsBroadcastReceiver smsReceiver;

    public final void register(Activity activity) {
        // This guard stops a repeat call from adding a duplicate receiver until unregister clears
        // the field.
        if (smsReceiver != null) return;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.setPriority(1000);
        smsReceiver = new SmsBroadcastReceiver(this);
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        activity.registerReceiver(smsReceiver, intentFilter);

    }

    public final void unregister(Activity activity) {
        // Listeners hear false even when no receiver was registered.
        notifyListeners(false);
        if (smsReceiver == null) return;
        try {
            activity.unregisterReceiver(smsReceiver);
        } catch (Exception e) {
            // Unregister failures are reported to analytics rather than thrown.
            AnalyticsUtil.reportError("critical", e.getMessage());
        }
        // Cleared even when unregistering failed, so register can create a new receiver.
        smsReceiver = null;
    }

    public final void notifyListeners(boolean start) {
        for (SmsStateListener smsStateListener : listeners) {
            smsStateListener.onStateChanged(start);
        }
    }
}
