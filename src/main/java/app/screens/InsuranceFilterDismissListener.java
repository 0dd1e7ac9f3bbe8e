/*
 * Closes the insurance history fragment's dialog field when the view it is attached to is tapped.
 */
package app.screens;

import android.view.View;

public class InsuranceFilterDismissListener implements View.OnClickListener {
    public final InsuranceHistoryFragment owner;

    public InsuranceFilterDismissListener(InsuranceHistoryFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View v) { owner.dialog.dismiss(); }
}
