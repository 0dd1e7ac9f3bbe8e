/*
 * Maps the checked radio button in RechargeHistoryFragment's status group to a filter string,
 * "all", "fail", "pending" or "success", stored in the fragment's statusFilter.
 */
package app.screens;

import android.widget.RadioGroup;

import com.dralatro.mahaesetu.R;

public class StatusFilterCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final RechargeHistoryFragment owner;

    public StatusFilterCheckListener(RechargeHistoryFragment owner) { this.owner = owner; }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Cleared first; a checked id that matches no case leaves statusFilter as "".
        owner.statusFilter = "";
        String status = "";
        // A switch on R.id values compiles only where those ids are constants, as they are in an
        // application module.
        switch (checkedId) {
            case R.id.rb_all: {
                status = "all";
                break;
            }
            case R.id.rb_failed: {
                status = "fail";
                break;
            }
            case R.id.rb_pending: {
                status = "pending";
                break;
            }
            case R.id.rb_success: {
                status = "success";
                break;
            }
        }
        owner.statusFilter = status;
    }
}
