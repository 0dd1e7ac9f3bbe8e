/*
 * Builds the retailer home: a quick recharge form and five alternative shortcut-and-service
 * layouts, of which only the one matching AppUtils.dashboardLayout is visible. Each time the view
 * is created it resets the item lists and, when online, requests the services and shortcuts, which
 * DashboardResponseListener and ShortcutMenuListener load through this fragment's fields. A failed
 * list request only toasts its name. The quick recharge checks the number and amount, then sends a
 * recharge whose answer goes to RechargeResultListener or QuickRechargeErrorListener.
 */
package app.screens;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.activity.MainActivity;

import java.util.ArrayList;

import app.adapters.DashboardAdapter;
import app.adapters.ShortcutAdapter;
import app.dialogs.AppUtils;
import app.models.GridItem;
import app.models.ShortcutItem;

/**
 * The retailer home's dashboard: the quick recharge, the shortcut bar and the services grid, in the
 * one of five layouts AppUtils.dashboardLayout names.
 */
public class DashboardFragment extends Fragment implements View.OnClickListener {

    /**
     * There is one service and one shortcut recycler per layout, and every one is bound even
     * though only one layout is shown.
     */
    public RecyclerView firstServiceRecycler, secondServiceRecycler, thirdServiceRecycler, fourthServiceRecycler, fifthServiceRecycler;
    public RecyclerView firstShortcutRecycler, secondShortcutRecycler, thirdShortcutRecycler, fourthShortcutRecycler, fifthShortcutRecycler;

    public String[] menuNames;
    public String[] menuIcons;
    public ArrayList<GridItem> items = new ArrayList<>();
    public DashboardAdapter adapter;

    public String[] shortcutNames;
    public ArrayList<ShortcutItem> shortcutItems = new ArrayList<>();
    public ShortcutAdapter shortcutAdapter;

    public String status = "";
    public String message = "";
    public MainActivity refreshTarget;

    public EditText quickMobileInput, quickAmountInput;
    public Spinner quickOperatorSpinner;
    public Button quickRechargeButton;

    /**
     * This array and quickOperatorCodes are matched by index and must keep the same length and
     * order; spinner position 3, "Reliance Jio", sends "jio".
     */
    public String[] quickOperators = {"Airtel", "BSNL TopUp", "Idea", "Reliance Jio", "Vodafone"};
    public String[] quickOperatorCodes = {"AT", "BR", "IC", "jio", "VF"};
    /** The circle the quick recharge is sent for: Maharashtra & Goa. */
    public String quickCircleCode = "13";

    public DashboardFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // The host must be a MainActivity, or this cast throws when the view is built.
        refreshTarget = (MainActivity) getActivity();

        quickMobileInput = view.findViewById(R.id.edt_quick_mobile);
        quickAmountInput = view.findViewById(R.id.edt_quick_amount);
        quickOperatorSpinner = view.findViewById(R.id.sp_quick_operator);
        quickRechargeButton = view.findViewById(R.id.btn_quick_recharge);
        // The spinner lists quickOperators in array order, which onClick relies on to look up the
        // operator code by position.
        quickOperatorSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, quickOperators));
        quickRechargeButton.setOnClickListener(this);

        firstShortcutRecycler = view.findViewById(R.id.recycler_shortcut_1);
        firstServiceRecycler = view.findViewById(R.id.recycler_services_1);
        secondShortcutRecycler = view.findViewById(R.id.recycler_shortcut_2);
        secondServiceRecycler = view.findViewById(R.id.recycler_services_2);
        thirdShortcutRecycler = view.findViewById(R.id.recycler_shortcut_3);
        thirdServiceRecycler = view.findViewById(R.id.recycler_services_3);
        fourthShortcutRecycler = view.findViewById(R.id.recycler_shortcut_4);
        fourthServiceRecycler = view.findViewById(R.id.recycler_services_4);
        fifthShortcutRecycler = view.findViewById(R.id.recycler_shortcut_5);
        fifthServiceRecycler = view.findViewById(R.id.recycler_services_5);

        // 1: shortcut row over a 4-column grid; 2: row over 3 columns; 3: a list with a shortcut
        // grid under it; 4: row over 2 columns; 5: a shortcut column beside a 3-column grid
        firstShortcutRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        firstServiceRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        secondShortcutRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        secondServiceRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        thirdShortcutRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        thirdServiceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        fourthShortcutRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        fourthServiceRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        fifthShortcutRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        fifthServiceRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));

        int[] layouts = {R.id.lay_dashboard_1, R.id.lay_dashboard_2, R.id.lay_dashboard_3, R.id.lay_dashboard_4, R.id.lay_dashboard_5};
        for (int i = 0; i < layouts.length; i++) {
            // Layout n is visible only when dashboardLayout equals "n": "3" shows lay_dashboard_3
            // alone, and a value outside "1" to "5" hides all five.
            view.findViewById(layouts[i]).setVisibility(AppUtils.dashboardLayout.equals(String.valueOf(i + 1)) ? View.VISIBLE : View.GONE);
        }

        // the view is built again on return from a service: the lists start empty each time
        items = new ArrayList<>();
        shortcutItems = new ArrayList<>();
        if (AppUtils.isOnline(getActivity())) {
            // Both requests share one queue but run independently, so either list may arrive first
            // and each listener must cope with the other not being loaded yet.
            RequestQueue queue = Volley.newRequestQueue(getContext());

            String url = "http://services.example/servicesapi.aspx?ClientIDs=YOUR_CLIENT_ID&type=RetailerDeshboard";
            JsonObjectRequest dashboardRequest = new JsonObjectRequest(Request.Method.GET, url, null, new DashboardResponseListener(this), new DashboardErrorListener(this, "Dashboard"));
            // A 60-second timeout with one retry allows at most two attempts per request.
            dashboardRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
            queue.add(dashboardRequest);

            String shortcutUrl = "http://services.example/servicesapi.aspx?ClientIDs=YOUR_CLIENT_ID&type=Retailershortcut";
            // The name passed to the error listener is what the toast shows, so it tells which of
            // the two requests failed.
            JsonObjectRequest shortcutRequest = new JsonObjectRequest(Request.Method.GET, shortcutUrl, null, new ShortcutMenuListener(this), new DashboardErrorListener(this, "Shortcut_Menu"));
            shortcutRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
            queue.add(shortcutRequest);
        } else {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_quick_recharge) {
            String number = quickMobileInput.getText().toString();
            String amount = quickAmountInput.getText().toString();
            // Only the length is checked here, which must be exactly 10 characters; the content is
            // not checked to be digits.
            if (number.length() != 10) {
                quickMobileInput.setError("Invalid Number");
            } else if (amount.equals("") || amount.equals("0")) {
                quickAmountInput.setError("Invalid Amount");
            } else if (AppUtils.isOnline(getActivity())) {
                ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, "Please wait...", true);
                // The operator code is taken by spinner position and the circle is always
                // quickCircleCode, while the amount and number go into the query unencoded.
                String url = "https://portal.example/api/recharge.aspx?memberid=" + AppUtils.memberId
                        + "&tpass=" + AppUtils.transactionPassword
                        + "&operator_code=" + quickOperatorCodes[quickOperatorSpinner.getSelectedItemPosition()]
                        + "&circle_code=" + quickCircleCode + "&amount=" + amount + "&mobile_no=" + number;
                // The success and error handlers share the dialog, and either one is handed it to
                // dismiss.
                StringRequest request = new StringRequest(Request.Method.GET, url, new RechargeResultListener(this, progressDialog), new QuickRechargeErrorListener(this, progressDialog));
                request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
                // A new request queue is created for each tap.
                Volley.newRequestQueue(getContext()).add(request);
            } else {
                Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
