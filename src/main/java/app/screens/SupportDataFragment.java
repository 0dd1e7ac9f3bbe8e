/*
 * Builds the support screen's list view. When online, it sends one GET with the member's mobile
 * number and transaction password and shows a loading dialog meanwhile. The reply and that dialog
 * go to SupportDataListener along with this fragment; a failed request only dismisses the dialog.
 * No retry policy is set, so Volley's default applies, and the screen has no refresh.
 */
package app.screens;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SupportAdapter;
import app.api.ApiUrls;
import app.dialogs.AppUtils;
import app.models.ListRow;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.mahaesetu.R;

import java.util.ArrayList;

/** Support: the people to call or mail for help (the member's upline and the company). */
public class SupportDataFragment extends Fragment {
    public RecyclerView recyclerView;
    public SupportAdapter adapter;
    public ArrayList<ListRow> members = new ArrayList<>();
    public String[] memberNames, memberTypes, memberMobiles;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_support_data, container, false);
        recyclerView = view.findViewById(R.id.recyclerView_support);
        if (AppUtils.isOnline(getActivity())) {
            ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, getString(R.string.loading), true);
            String url = ApiUrls.supportDataUrl + "MobileNo=" + AppUtils.mobileNumber + "&Tpass=" + AppUtils.transactionPassword;
            Volley.newRequestQueue(getContext()).add(new StringRequest(Request.Method.GET, url, new SupportDataListener(this, progressDialog),
                    error -> progressDialog.dismiss()));
        } else {
            // Offline, the empty view is still returned and no request is sent.
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }
        return view;
    }
}
