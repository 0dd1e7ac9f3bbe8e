/*
 * Dialog button handler that logs the user out through the LogoutHandler's activity. It then
 * removes the stored "id" from the app's private preferences.
 */
package app.preview.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.dialogs.AppUtils;
import com.dralatro.mahaesetu.activity.MainActivity;

public class LogoutClickListener implements DialogInterface.OnClickListener
{
    public final MainActivity.LogoutHandler owner;

    public LogoutClickListener(MainActivity.LogoutHandler owner) {
        this.owner = owner;
    }

    /**
     * The dialog and button index are not checked, so any button wired to this listener logs out.
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {

        owner.activity.logout();
        SharedPreferences.Editor editor;
        // apply() writes in the background and does not report failure.
        editor = owner.activity.getSharedPreferences(AppUtils.PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.remove("id");
        editor.apply();
    }
}
