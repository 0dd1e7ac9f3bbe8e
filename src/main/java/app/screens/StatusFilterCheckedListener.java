/*
 * Turns the checked radio button into the status filter string stored in
 * DthHistoryFragment.selectedStatus. For example, rb_failed gives "fail" and rb_all gives "all".
 */
package app.screens;

import android.widget.RadioGroup;

import com.dralatro.mahaesetu.R;

public class StatusFilterCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final DthHistoryFragment owner;

    public StatusFilterCheckedListener(DthHistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The filter is reset first, so a checked id not listed below leaves it as "".
        owner.selectedStatus = "";
        switch (checkedId) {
            case R.id.rb_success:
                owner.selectedStatus = "success";
                break;
            case R.id.rb_pending:
                owner.selectedStatus = "pending";
                break;
            case R.id.rb_all:
                owner.selectedStatus = "all";
                break;
            case R.id.rb_failed:
                owner.selectedStatus = "fail";
                break;
        }
    }
}
