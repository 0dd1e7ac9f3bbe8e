/*
 * Shows one tab of recharge plans in a RecyclerView. onCreate takes the tab's category from the
 * fragment arguments. onCreateView binds an empty list to a PlanAdapter and, when the device is
 * online, shows a loader and sends a GET for the current circle and operator. planListener picks
 * the response listener by category and hands it this fragment and the loader, while
 * PlanErrorListener handles failures.
 */
package app.screens;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.dralatro.mahaesetu.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.adapters.PlanAdapter;
import app.api.ApiUrls;
import app.dialogs.AppUtils;
import app.models.ListRow;

public class PlanListFragment extends Fragment {
    public RecyclerView recyclerView;
    /**
     * This list object is handed to the adapter in onCreateView, so changes to it appear once the
     * adapter is notified.
     */
    public List<ListRow> plans;
    public PlanAdapter adapter;
    /** The plan category this tab shows (the Category_Name of its rows). */
    public String category = "Full Talktime";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // param1 replaces the default category; param2 is read but not kept.
            category = getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_talktime, container, false);
        recyclerView = view.findViewById(R.id.recyclerView_browse_plan_full_talktime);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A fresh list on each view creation, so a recreated view starts with no plans.
        plans = new ArrayList<>();
        plans.clear();
        adapter = new PlanAdapter(getContext(), plans);
        recyclerView.setAdapter(adapter);

        if (AppUtils.isOnline(getActivity())) {
            if (AppUtils.isOnline(getActivity())) {
                // The loader is local and reaches only the two listeners below, so the request's
                // outcome is what dismisses it.
                final ProgressDialog loadingDialog = ProgressDialog.show(getContext(), null, null, true);
                loadingDialog.setContentView(R.layout.custom_loader);
                Objects.requireNonNull(loadingDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ImageView loaderImage = loadingDialog.findViewById(R.id.gif_img_custom_loader);
                Glide.with(getActivity()).load(R.drawable.asclate_mini).into(loaderImage);


                // Circle and operator come from static AppUtils fields and must be set before the
                // tab opens; for example, circle 5 and operator AB append
                // "&circleId=5&operatorCode=AB" to the base URL.
                String url = ApiUrls.browsePlanUrl + "&circleId=" + AppUtils.circleId
                        + "&operatorCode=" + AppUtils.operatorCode;

                StringRequest request = new StringRequest(Request.Method.GET, url,
                        planListener(loadingDialog), new PlanErrorListener(this, loadingDialog));

                // A new request queue is created on every view creation.
                RequestQueue requestQueue = Volley.newRequestQueue(getContext());

                // First attempt times out at 60 000 ms with one retry; with multiplier 1.0 Volley
                // adds the current timeout again, so the retry waits 120 000 ms.
                request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                requestQueue.add(request);
            } else {
                Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /** The listener that keeps this tab's category of the plans answer. */
    public Response.Listener<String> planListener(ProgressDialog loadingDialog) {
        // Matches the exact category text, case-sensitively; any other value, including the
        // default "Full Talktime", gets FullTalktimePlanListener.
        switch (category) {
            case "2G/3G/4G Data":
                return new DataPlansListener(this, loadingDialog);
            case "Popular":
                return new PopularPlansListener(this, loadingDialog);
            case "Roaming":
                return new RoamingPlansListener(this, loadingDialog);
            case "Topup":
                return new TopupPlansListener(this, loadingDialog);
            case "Special Recharge":
                return new SpecialRechargePlansListener(this, loadingDialog);
            default:
                return new FullTalktimePlanListener(this, loadingDialog);
        }
    }
}
