/*
 * Mutable holder for checkout settings: session and key identifiers, display text, logo, flags, a
 * version number and JSON option and preference objects.
 */
package app.checkout;

import org.json.JSONObject;

public class CheckoutConfig {

    public String sessionId;
    public String settingsVersion;
    public boolean enabled;
    public boolean testMode;
    public String description;
    public String keyId;
    public String logoUrl;
    public boolean hasConfig;
    public int version;
    public String title;
    public JSONObject options;

    public JSONObject preferences;

    /**
     * Autoboxes the primitive field, so the result is never null.
     */
    public final Boolean getEnabled() {
        return enabled;
    }
}
