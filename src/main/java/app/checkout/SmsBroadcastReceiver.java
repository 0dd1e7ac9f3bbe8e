/*
 * Decodes each incoming SMS from the broadcast and passes its sender and body to every listener in
 * the manager's listeners list.
 */
package app.checkout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

/** Hands each received SMS (sender and text) to the manager's listeners. */
public final class SmsBroadcastReceiver extends BroadcastReceiver {
    public final SmsReceiverManager manager;

    public SmsBroadcastReceiver(SmsReceiverManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getMessagesFromIntent yields one message per PDU, so each part of a multipart SMS
        // reaches the listeners separately. Null entries are skipped.
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            if (message == null) {
                continue;
            }
            for (SmsStateListener listener : manager.listeners) {
                listener.onSmsReceived(message.getOriginatingAddress(), message.getMessageBody());
            }
        }
    }
}
