/*
 * Opens the checkout's private preferences file and returns a new editor for it; edits take effect
 * only after apply() or commit().
 */
package app.checkout;

import android.content.Context;
import android.content.SharedPreferences;

/** The checkout's own preferences file. */
public final class PreferenceStore {
    public static final String NAME = "rzp_checkout_prefs";

    private PreferenceStore() {
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit();
    }
}
