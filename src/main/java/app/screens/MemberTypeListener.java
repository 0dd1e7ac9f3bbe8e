/*
 * Fills the member-type spinner of NewRegistrationFragment from a reply whose History array holds
 * one Member_Type per entry. The list keeps a prompt in slot 0 ahead of the server values. Nothing
 * runs when the fragment is no longer added.
 */
package app.screens;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberTypeListener implements Response.Listener<JSONObject>
{
    public final NewRegistrationFragment parent;

    public MemberTypeListener(NewRegistrationFragment parent)
    {
        this.parent = parent;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        // The screen has gone before its list came: nothing to fill
        if (!parent.isAdded()) {
            return;
        }
        try {
            JSONArray jsonArray = response.getJSONArray("History");
            // One slot more than the reply for the prompt; for example 3 History entries give 4
            // slots, the prompt at 0 and the types at 1 to 3.
            parent.memberTypes = new String[jsonArray.length() + 1];
            parent.memberTypes[0] = "Select Member Type";
            // With an empty History the array holds only the prompt and the spinner keeps the
            // adapter it already had.
            if (jsonArray.length() != 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    parent.memberTypes[i + 1] = jsonObject.getString("Member_Type");
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(parent.getContext(), android.R.layout.simple_spinner_dropdown_item, parent.memberTypes);
                parent.memberTypeSpinner.setAdapter(adapter);
                parent.memberTypeSpinner.setTitle("Select Member Type");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Shown when History or a Member_Type key is missing or malformed.
            Toast.makeText(parent.getContext(), "Get_member_type", Toast.LENGTH_SHORT).show();
        }
    }
}
