/*
 * Volley callback for a request whose reply is a JSON array sent as text. It dismisses the
 * progress dialog and reads Error_Code and Message from the first object. On code 200 it shows a
 * success dialog that cannot be cancelled, whose OK and Cancel buttons use ActivityFinishCallback
 * and ActivityFinishTaskCallback built with this handler. Any other code shows Message in the
 * shared error dialog.
 */
package app.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;

import com.android.volley.Response;
import com.dralatro.mahaesetu.R;
import com.shashank.sony.fancydialoglib.Animation;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;
import com.shashank.sony.fancydialoglib.Icon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResultDialogHandler implements Response.Listener<String> {
    public final ProgressDialog progressDialog;
    public final Activity activity;
    public ResultDialogHandler(ProgressDialog progressDialog, Activity activity) {
        this.progressDialog = progressDialog;
        this.activity = activity;
    }
    @Override
    public void onResponse(String response) {
        // The dialog is dismissed before parsing, so a malformed body, which only prints a stack
        // trace, still closes the spinner.
        progressDialog.dismiss();
        try {
            JSONArray array = new JSONArray(response);
            JSONObject result = array.getJSONObject(0);
            String errorCode = result.getString("Error_Code");
            String message = result.getString("Message");
            // Only the string 200 counts as success; for example, 500 or an empty code goes to the
            // error dialog.
            if (errorCode.equalsIgnoreCase("200")){
                FancyAlertDialog.Builder builder = new FancyAlertDialog.Builder(activity);
                builder.title = "Success";
                builder.message = message;
                builder.animation = Animation.SIDE;
                builder.cancelable = false;
                builder.icon = R.drawable.ic_right;
                builder.iconVisibility = Icon.Visible;
                builder.backgroundColor = Color.parseColor("#1b5e20");
                builder.positiveButtonText = "OK";
                builder.positiveButtonColor = Color.parseColor("#1b5e20");
                builder.positiveListener = new ActivityFinishCallback(this);
                builder.negativeButtonText = "Cancel";
                builder.negativeButtonColor = Color.parseColor("#FFA9A7A8");
                builder.negativeListener = new ActivityFinishTaskCallback(this);
                builder.build();
            }else{
                AppUtils.showErrorDialog(activity, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
