package app.checkout;

/** The checkout events that are reported. */
public enum AnalyticsEvent {
    WEB_VIEW_JS_ERROR
}
