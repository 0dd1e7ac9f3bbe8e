package app.preview.callbacks;

import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import app.dialogs.AppUtils;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.dralatro.mahaesetu.activity.FirstActivity;

/**
 * Handles the outcome of a credential request for FirstActivity. It either logs in, shows the UI,
 * or starts a resolution.
 */
public class CredentialResolveCallback implements ResultCallback<CredentialRequestResult>
{
    public final FirstActivity activity;

    public CredentialResolveCallback(FirstActivity activity) {

        this.activity = activity;
    }
    @Override
    public void onResult(CredentialRequestResult result)
    {
        // isRequesting is cleared before any branch, so every outcome, including the early
        // returns, ends the pending request.
        activity.isRequesting = false;
        Status status = result.getStatus();
        if (result.getStatus().isSuccess()) {
            Credential credential = result.getCredential();
            activity.loginFromCredential(credential);
        } else {
            int statusCode = status.getStatusCode();
            if (statusCode != CommonStatusCodes.SIGN_IN_REQUIRED) {
                if (statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                    activity.showUiFragment();
                    // isResolving stops a second resolution from starting while one is already
                    // pending.
                    if (activity.isResolving) {
                        Log.w("MainActivity", "resolveResult: already resolving.");
                    } else {
                        if (status.hasResolution()) {
                            try {
                                status.startResolutionForResult(activity, 3);
                                // isResolving is set only after the call returns without throwing, so a
                                // failed send leaves it false and a later result can try again.
                                activity.isResolving = true;
                                return;
                            } catch (IntentSender.SendIntentException e) {
                                Log.e("MainActivity", "STATUS: Failed to send resolution.", e);
                                return;
                            }
                        }
                        // This runs for RESOLUTION_REQUIRED when there is no resolution: a toast, then
                        // the AppUtils fallback with the activity's prefs.
                        Toast.makeText(activity, "Resolve Result", Toast.LENGTH_SHORT).show();
                        AppUtils.handleUnresolvedCredential(activity.prefs, activity);
                        return;
                    }
                    return;
                }
                Log.w("MainActivity", "Unrecognized status code: " + status.getStatusCode());
                activity.showUiFragment();
            }
            // Only SIGN_IN_REQUIRED and unrecognized codes reach this line. RESOLUTION_REQUIRED
            // always returns earlier.
            activity.setUiLoading(true);
        }
    }
}
