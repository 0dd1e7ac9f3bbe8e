package app.screens;

import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.dralatro.mahaesetu.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

/**
 * The [{Status, Message}] reply of a distributor form (Add Self Bank, Fund Transfer, Add Money): the message in a
 * success or error dialog; on success the form's inputs are emptied and the home's header (balance) is read again.
 */
public class FormResultListener implements Response.Listener<JSONArray> {
    public final Fragment fragment;
    public final ProgressDialog dialog;
    public final EditText[] inputs;

    public FormResultListener(Fragment fragment, ProgressDialog dialog, EditText... inputs) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.inputs = inputs;
    }

    @Override
    public void onResponse(JSONArray response) {
        dialog.dismiss();
        try {
            JSONObject result = response.getJSONObject(0);
            if (result.getString("Status").equalsIgnoreCase("True")) {
                AppUtils.showSuccessDialog(fragment.getActivity(), result.getString("Message"));
                for (EditText input : inputs) {
                    input.setText("");
                }
                AppUtils.refreshHomeHeader(fragment.getActivity());
            } else {
                AppUtils.showErrorDialog(fragment.getActivity(), result.getString("Message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(fragment.getContext(), R.string.error, Toast.LENGTH_SHORT).show();
        }
    }

    /** Marks the first empty input ("Please Enter <its hint>") and tells whether all are filled. */
    public static boolean filled(EditText... inputs) {
        for (EditText input : inputs) {
            if (input.getText().toString().trim().isEmpty()) {
                input.setError("Please Enter " + input.getHint());
                input.requestFocus();
                return false;
            }
        }
        return true;
    }
}
