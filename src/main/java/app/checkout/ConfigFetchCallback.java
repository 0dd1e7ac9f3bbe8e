/*
 * Response handler that caches fetched checkout configuration in preferences. On a 200 response it
 * parses the body as JSON and stores the result under rzp_config_json. It then stores the first
 * Settingversion header value under rzp_config_version. Any exception is swallowed, so a failed
 * fetch leaves previously stored values as they were.
 */
package app.checkout;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public final class ConfigFetchCallback implements ResponseCallback {

    public Context context;

    public ConfigFetchCallback(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final void onResponse(ErrorCallbackHolder response) {

        try {

            if (response.responseCode == 200) {

                // Parsing first means a body that is not a JSON object throws into the catch
                // before anything is stored.
                JSONObject configObj = new JSONObject(response.responseBody);

                PreferenceStore.getEditor(context).putString("rzp_config_json", configObj.toString()).apply();

                // The lookup uses the exact key Settingversion and only its first value. A missing
                // or empty value keeps the earlier stored version even though the config was just
                // replaced.
                List<String> headerValues = response.headers.get("Settingversion");
                if (headerValues != null && headerValues.size() > 0) {
                    String headerValue = headerValues.get(0);

                    if (headerValue != null && !headerValue.isEmpty()) {
                        PreferenceStore.getEditor(context).putString("rzp_config_version", headerValue).apply();
                    }
                }

            }

        } catch (Exception ex) {
            // no-operation
        }
    }
}
