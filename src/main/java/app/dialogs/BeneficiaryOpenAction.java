package app.dialogs;

import android.content.Intent;

import c.r.a.a.c_2;

import com.dralatro.mahaesetu.activity.BeneficiaryListActivity;
import com.dralatro.mahaesetu.activity.MoneyTransferActivity;

public class BeneficiaryOpenAction implements c_2 {
    public final AppUtils.CustomerLookupHandler owner; public final String customerName;
    public BeneficiaryOpenAction(AppUtils.CustomerLookupHandler owner, String customerName) { this.owner = owner; this.customerName = customerName; }

    @Override
    public void a() {
        Intent intent = new Intent(owner.activity, BeneficiaryListActivity.class);
        intent.putExtra("customer_name", customerName);
        intent.putExtra("number", owner.mobileNumber);
        intent.putExtra("page_type", AppUtils.pageType);
        owner.activity.startActivity(intent);
        ((MoneyTransferActivity)owner.activity).mobileNumberInput.setText("");
    }
}
