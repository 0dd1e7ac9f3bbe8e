/*
 * Dialog button action for a customer lookup. It opens BeneficiaryListActivity with the customer
 * name, the owner's mobile number and the shared page type, and then clears the mobile number
 * field. The owner's activity must be a MoneyTransferActivity, or that last cast throws.
 */
package app.dialogs;

import android.content.Intent;

import com.dralatro.mahaesetu.activity.BeneficiaryListActivity;
import com.dralatro.mahaesetu.activity.MoneyTransferActivity;
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

public class BeneficiaryOpenAction implements FancyAlertDialogListener {
    public final AppUtils.CustomerLookupHandler owner; public final String customerName;
    public BeneficiaryOpenAction(AppUtils.CustomerLookupHandler owner, String customerName) { this.owner = owner; this.customerName = customerName; }

    @Override
    public void onClick() {
        Intent intent = new Intent(owner.activity, BeneficiaryListActivity.class);
        intent.putExtra("customer_name", customerName);
        intent.putExtra("number", owner.mobileNumber);
        intent.putExtra("page_type", AppUtils.pageType);
        owner.activity.startActivity(intent);
        ((MoneyTransferActivity)owner.activity).mobileNumberInput.setText("");
    }
}
