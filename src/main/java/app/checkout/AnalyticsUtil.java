/*
 * Keeps each tracked event and reported error as a map in the shared events list, in call order,
 * and writes each one to the Android log.
 */
package app.checkout;

import android.util.Log;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Records the checkout's events and errors (kept in order, and written to the log). */
public final class AnalyticsUtil {
    /**
     * Grows by one map for each trackEvent or reportError call; this class never removes entries.
     */
    public static final List<Map<String, Object>> events = new ArrayList<>();

    private AnalyticsUtil() {
    }

    public static void trackEvent(AnalyticsEvent event, AbstractMap<String, Object> properties) {
        // The properties are copied into a new map, so adding the event key never changes the
        // caller's map, and a property named event is overwritten by the event's name.
        Map<String, Object> entry = new HashMap<>(properties);
        entry.put("event", event.name());
        events.add(entry);
        Log.i("AnalyticsUtil", entry.toString());
    }

    public static void reportError(String severity, String message) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("event", "error");
        entry.put("severity", severity);
        entry.put("message", message);
        events.add(entry);
        // Errors are logged at error level as severity and message joined by a colon; for example,
        // severity warn and message timeout give "warn: timeout".
        Log.e("AnalyticsUtil", severity + ": " + message);
    }
}
