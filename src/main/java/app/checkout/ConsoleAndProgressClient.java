/*
 * WebChromeClient that reports JavaScript errors from the WebView to analytics and forwards
 * page-load progress to the checkout host. Only console messages at ERROR level are tracked. Each
 * is sent with its message, source and line number.
 */
package app.checkout;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.AbstractMap;
import java.util.HashMap;

public final class ConsoleAndProgressClient extends WebChromeClient {
    public CheckoutHost host;

    public ConsoleAndProgressClient(CheckoutHost checkoutHost) {
        this.host = checkoutHost;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Messages at other levels go untracked and fall through to the default handling.
        if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            AbstractMap<String, Object> properties = new HashMap<>();
            properties.put("message", consoleMessage.message());
            properties.put("source_id", consoleMessage.sourceId());
            // The line number is sent as a string, like the other properties.
            properties.put("line_number", String.valueOf(consoleMessage.lineNumber()));
            AnalyticsUtil.trackEvent(AnalyticsEvent.WEB_VIEW_JS_ERROR, properties);
            consoleMessage.message();
        }
        // Returning false leaves the message unconsumed, so WebView's default console handling
        // still runs.
        return false;
    }

    /**
     * The host must be a BaseCheckoutHost or the cast throws; progress is WebView's 0 to 100 load
     * value.
     */
    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        ((BaseCheckoutHost) this.host).updateProgress(1, progress);
    }
}
