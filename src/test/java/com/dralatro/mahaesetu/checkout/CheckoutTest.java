/*
 * Unit-checks four pieces of the checkout support code without a server, under Robolectric. A
 * config fetch callback receives a hand-built answer, and the test reads the shared preferences to
 * see whether it cached the answer. An SMS receiver manager is registered twice and unregistered
 * once, and the test reads the application's receiver list and a recording listener. A
 * console-and-progress WebView client receives log and error console messages and a progress
 * value, and the test reads the static analytics event list and the host's progress bar.
 */
package com.dralatro.mahaesetu.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.ConsoleMessage;
import android.widget.ProgressBar;

import app.checkout.AnalyticsUtil;
import app.checkout.BaseCheckoutHost;
import app.checkout.ConfigFetchCallback;
import app.checkout.ConsoleAndProgressClient;
import app.checkout.ErrorCallbackHolder;
import app.checkout.PreferenceStore;
import app.checkout.SmsReceiverManager;
import app.checkout.SmsStateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Test
    public void configIsCachedOnlyFromAnOkAnswer() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences(PreferenceStore.NAME, Context.MODE_PRIVATE);
        ErrorCallbackHolder answer = new ErrorCallbackHolder();
        // A 500 answer carries a body and a version header, but nothing may be cached from it.
        answer.responseCode = 500;
        answer.responseBody = "{\"enabled\":true}";
        answer.headers = Map.of("Settingversion", List.of("7"));
        new ConfigFetchCallback(context).onResponse(answer);
        assertNull(prefs.getString("rzp_config_json", null));

        // Only the status changes, so the same body is now stored, and the version comes from the
        // single Settingversion header value "7".
        answer.responseCode = 200;
        new ConfigFetchCallback(context).onResponse(answer);
        assertEquals("{\"enabled\":true}", prefs.getString("rzp_config_json", null));
        assertEquals("7", prefs.getString("rzp_config_version", null));
    }

    @Test
    public void smsReceiverIsHeldOnceAndUnregisteringTellsTheListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmsReceiverManager manager = new SmsReceiverManager();
        List<Boolean> states = new ArrayList<>();
        manager.listeners.add(new SmsStateListener() {
            @Override
            public void onStateChanged(boolean z) {
                states.add(z);
            }

            @Override
            public void onSmsReceived(String str, String str2) {
            }
        });
        manager.register(activity);
        // A second register on the same activity must not add a receiver; exactly one stays
        // registered.
        manager.register(activity);
        assertEquals(1, shadowOf(activity.getApplication()).getRegisteredReceivers().size());

        manager.unregister(activity);
        // Unregistering reports false to each listener exactly once and removes the receiver.
        assertEquals(List.of(false), states);
        assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void consoleErrorsAreTrackedAndProgressReachesTheHost() {
        ProgressBar bar = new ProgressBar(RuntimeEnvironment.getApplication(), null, android.R.attr.progressBarStyleHorizontal);
        ConsoleAndProgressClient client = new ConsoleAndProgressClient(new BaseCheckoutHost(bar));
        // events is static and shared by all tests, so it is cleared first and index 0 then refers
        // to this test's event.
        AnalyticsUtil.events.clear();
        // A LOG-level message is not tracked.
        client.onConsoleMessage(new ConsoleMessage("log line", "page.js", 3, ConsoleMessage.MessageLevel.LOG));
        assertTrue(AnalyticsUtil.events.isEmpty());
        // The ERROR-level message is recorded as a WEB_VIEW_JS_ERROR event with its line number
        // stored as the string "42", and the call returns false.
        assertFalse(client.onConsoleMessage(new ConsoleMessage("boom", "page.js", 42, ConsoleMessage.MessageLevel.ERROR)));
        assertEquals("WEB_VIEW_JS_ERROR", AnalyticsUtil.events.get(0).get("event"));
        assertEquals("42", AnalyticsUtil.events.get(0).get("line_number"));

        // The progress reaches the bar through BaseCheckoutHost; the WebView argument is passed as
        // null here.
        client.onProgressChanged(null, 60);
        assertEquals(60, bar.getProgress());
    }
}
