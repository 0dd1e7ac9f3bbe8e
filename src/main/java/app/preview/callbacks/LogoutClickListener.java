package app.preview.callbacks;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.dialogs.AppUtils;
import com.dralatro.mahaesetu.activity.MainActivity;

/**
 * Dialog button handler that logs out first and then removes the stored "id" from the tracker
 * preferences.
 */
public class LogoutClickListener implements android.content.DialogInterface.OnClickListener
{
    public final MainActivity.LogoutHandler owner;

    public LogoutClickListener(MainActivity.LogoutHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {

        owner.activity.logout();
        SharedPreferences.Editor edit;
        // Mode 0 is MODE_PRIVATE. apply() writes in the background and does not report failure.
        edit = owner.activity.getSharedPreferences(AppUtils.PREFS_NAME, 0).edit();
        edit.remove("id");
        edit.apply();
    }
}
