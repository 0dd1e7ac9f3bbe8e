/*
 * Positive-button action of the beneficiary success dialog. It hides the list, shows the progress
 * layout and empties the current beneficiary list, then asks AppUtils to load beneficiaries for
 * the activity's mobile number and to refresh the screen.
 */
package app.dialogs;

import android.view.View;

import com.dralatro.mahaesetu.activity.BeneficiaryListActivity;
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

public class BeneficiaryReloadAction implements FancyAlertDialogListener {
    public final BeneficiaryResultHandler owner;
    public BeneficiaryReloadAction(BeneficiaryResultHandler owner) { this.owner = owner; }

    @Override
    public void onClick() {
        ((BeneficiaryListActivity)owner.activity).listLayout.setVisibility(View.GONE);
        ((BeneficiaryListActivity)owner.activity).progressLayout.setVisibility(View.VISIBLE);
        ((BeneficiaryListActivity)owner.activity).beneficiaryList.clear();
        // owner.activity must be a BeneficiaryListActivity, or each cast above throws
        // ClassCastException.
        AppUtils.loadBeneficiaries(owner.activity, ((BeneficiaryListActivity)owner.activity).mobileNumber);
        AppUtils.refreshScreen(owner.activity);
    }
}
