package app.dialogs;

import android.view.View;

import c.r.a.a.c_2;

import com.dralatro.mahaesetu.activity.BeneficiaryListActivity;

public class BeneficiaryReloadAction implements c_2 {
    public final BeneficiaryResultHandler owner;
    public BeneficiaryReloadAction(BeneficiaryResultHandler owner) { this.owner = owner; }

    @Override
    public void a() {
        ((BeneficiaryListActivity)owner.activity).listLayout.setVisibility(View.GONE);
        ((BeneficiaryListActivity)owner.activity).progressLayout.setVisibility(View.VISIBLE);
        ((BeneficiaryListActivity)owner.activity).beneficiaryList.clear();
        AppUtils.loadBeneficiaries(owner.activity, ((BeneficiaryListActivity)owner.activity).mobileNumber);
        AppUtils.refreshScreen(owner.activity);
    }
}
