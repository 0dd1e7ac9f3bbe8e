/*
 * Copies the train design sent to FirstActivity into twenty static AppUtils fields covering the
 * book-ticket, check-PNR and train-status screens. Only the first object of the Volley array is
 * read. Its Status is written to the shared activity.status field, which the other design handlers
 * also overwrite, and it decides whether the fields are copied and trainDesignStatus becomes
 * "True". Otherwise a toast is shown and the flag becomes "False". JSON errors are only printed.
 */
package app.preview.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.activity.FirstActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class TrainDesignResponseHandler implements Response.Listener<JSONArray> {

    // Activity
    public final FirstActivity activity;

    public TrainDesignResponseHandler(FirstActivity activityRef)
    {
        activity = activityRef;
    }

    @Override
    public void onResponse(JSONArray response)
    {
        try
        {
            // An empty array throws JSONException here. It is caught, so trainDesignStatus and all
            // train fields keep their earlier values.
            JSONObject design = response.getJSONObject(0);

            activity.status = design.getString("Status");

                // The match ignores case, so "TRUE" and "true" both apply the design.
                if(activity.status.equalsIgnoreCase("True"))
                {

                    // The flag is set before any key is read. Keys are then read in order, and a
                    // missing key throws out of the block. For example, if Train_check_pnr_bg is
                    // absent, the nine fields before it may already be updated while it and the
                    // ten after it keep older values.
                    AppUtils.trainDesignStatus = "True";

                    // An empty value never overwrites a field. Each key is read twice, once for
                    // the test and once to store it.
                    if (!design.getString("Train_main_bg1").equalsIgnoreCase(""))
                        AppUtils.trainMainBg1 = design.getString("Train_main_bg1");
                    // One header text each for the book-ticket, check-PNR and train-status
                    // sections, in that order.
                    if (!design.getString("Train_book_ticket_header_text").equalsIgnoreCase(""))
                        AppUtils.trainBookTicketHeaderText = design.getString("Train_book_ticket_header_text");
                    if (!design.getString("Train_check_pnr_header_text").equalsIgnoreCase(""))
                        AppUtils.trainCheckPnrHeaderText = design.getString("Train_check_pnr_header_text");
                    if (!design.getString("Train_train_status_header_text").equalsIgnoreCase(""))
                        AppUtils.trainStatusHeaderText = design.getString("Train_train_status_header_text");
                    // Four colours, text and background for the selected and deselected states.
                    if (!design.getString("Train_select_text_color").equalsIgnoreCase(""))
                        AppUtils.trainSelectTextColor = design.getString("Train_select_text_color");
                    if (!design.getString("Train_select_bg_color").equalsIgnoreCase(""))
                        AppUtils.trainSelectBgColor = design.getString("Train_select_bg_color");
                    if (!design.getString("Train_deselect_text_color").equalsIgnoreCase(""))
                        AppUtils.trainDeselectTextColor = design.getString("Train_deselect_text_color");
                    if (!design.getString("Train_deselect_bg_color").equalsIgnoreCase(""))
                        AppUtils.trainDeselectBgColor = design.getString("Train_deselect_bg_color");
                    // One background per section, in the same section order as the headers.
                    if (!design.getString("Train_book_ticket_bg").equalsIgnoreCase(""))
                        AppUtils.trainBookTicketBg = design.getString("Train_book_ticket_bg");
                    if (!design.getString("Train_check_pnr_bg").equalsIgnoreCase(""))
                        AppUtils.trainCheckPnrBg = design.getString("Train_check_pnr_bg");
                    if (!design.getString("Train_train_status_bg").equalsIgnoreCase(""))
                        AppUtils.trainStatusBg = design.getString("Train_train_status_bg");
                    // Each section's button gets a text, a text colour and a background colour, in
                    // the same section order.
                    if (!design.getString("Train_book_ticket_button_text").equalsIgnoreCase(""))
                        AppUtils.trainBookTicketButtonText = design.getString("Train_book_ticket_button_text");
                    if (!design.getString("Train_book_ticket_button_text_color").equalsIgnoreCase(""))
                        AppUtils.trainBookTicketButtonTextColor = design.getString("Train_book_ticket_button_text_color");
                    if (!design.getString("Train_book_ticket_button_bg_color").equalsIgnoreCase(""))
                        AppUtils.trainBookTicketButtonBgColor = design.getString("Train_book_ticket_button_bg_color");
                    if (!design.getString("Train_check_pnr_button_text").equalsIgnoreCase(""))
                        AppUtils.trainCheckPnrButtonText = design.getString("Train_check_pnr_button_text");
                    if (!design.getString("Train_check_pnr_button_text_color").equalsIgnoreCase(""))
                        AppUtils.trainCheckPnrButtonTextColor = design.getString("Train_check_pnr_button_text_color");
                    if (!design.getString("Train_check_pnr_button_bg_color").equalsIgnoreCase(""))
                        AppUtils.trainCheckPnrButtonBgColor = design.getString("Train_check_pnr_button_bg_color");
                    if (!design.getString("Train_train_status_button_text").equalsIgnoreCase(""))
                        AppUtils.trainStatusButtonText = design.getString("Train_train_status_button_text");
                    if (!design.getString("Train_train_status_button_text_color").equalsIgnoreCase(""))
                        AppUtils.trainStatusButtonTextColor = design.getString("Train_train_status_button_text_color");
                    if (!design.getString("Train_train_status_button_bg_color").equalsIgnoreCase(""))
                        AppUtils.trainStatusButtonBgColor = design.getString("Train_train_status_button_bg_color");
                }
                else if(activity.status.equalsIgnoreCase("False"))
                {
                    AppUtils.trainDesignStatus = "False";

                    String message = "";
                    // If Message is missing, this throws after trainDesignStatus is already
                    // "False", so no toast appears. An empty Message yields a toast of just "Train
                    // Design".
                    if(!design.getString("Message").equalsIgnoreCase(""))
                        message = design.getString("Message");

                    Toast.makeText(activity, message + "Train Design",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // Any other status, such as "yes", is treated like False, and the toast starts
                    // with the error string resource.
                    AppUtils.trainDesignStatus = "False";

                    Toast.makeText(activity, activity.getString(R.string.error) + "Train Design",Toast.LENGTH_SHORT).show();
                }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
