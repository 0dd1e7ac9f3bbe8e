package app.screens;

import android.app.ProgressDialog;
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

import com.dralatro.mahaesetu.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.adapters.PlanAdapter;
import app.api.ApiUrls;
import app.dialogs.AppUtils;
import app.models.RechargePlan;

public class PlanListFragment extends Fragment {
    public RecyclerView recyclerView;
    public List<RechargePlan> plans;
    public PlanAdapter adapter;

    @Override
    public void J(Bundle savedInstanceState) {
        super.J(savedInstanceState);
        if (g != null) {
            g.getString("param1");
            g.getString("param2");
        }
    }

    @Override
    public View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_talktime, container, false);
        recyclerView = view.findViewById(R.id.recyclerView_browse_plan_full_talktime);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(n()));
        plans = new ArrayList<>();
        plans.clear();
        adapter = new PlanAdapter(n(), plans);
        recyclerView.setAdapter(adapter);

        if (AppUtils.isOnline(i())) {
            if (AppUtils.isOnline(i())) {
                final ProgressDialog loadingDialog = ProgressDialog.show(n(), null, null, true);
                loadingDialog.setContentView(R.layout.custom_loader);
                Objects.requireNonNull(loadingDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
                ImageView gifImageView = loadingDialog.findViewById(R.id.gif_img_custom_loader);
                c.d.a.b_2.h(i()).m(R.drawable.asclate_mini).u(gifImageView);


                String urlgetbiildreq = ApiUrls.browsePlanUrl + "&circleId=" + AppUtils.circleId
                        + "&operatorCode=" + AppUtils.operatorCode;

                c.b.b.n request = new c.b.b.v.k_2(0, urlgetbiildreq,
                        new BillResponseListener(this, loadingDialog), new PlanErrorListener(this, loadingDialog));

                c.b.b.o requestQueue = b.x.v.i1(n());

                int socketTimeout = 60000;
                c.b.b.e_2 policy = new c.b.b.e_2(socketTimeout, 1, 1.0f);
                request.n_2 = policy;
                requestQueue.a(request);
            } else {
                Toast.makeText(n(), z(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(n(), z(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    @Override
    public void N() {
        E = true;
    }
}
