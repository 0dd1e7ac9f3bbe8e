package app.screens;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success callback that ignores its result. The host is not stored either.
 */
public class VoidResponseListener implements OnSuccessListener<Object>
{
    public VoidResponseListener(final RechargeStatusFragment host) {
    }

    @Override
    public void onSuccess(final Object result) {
        // The result carries no data, so nothing is done with it
    }
}
