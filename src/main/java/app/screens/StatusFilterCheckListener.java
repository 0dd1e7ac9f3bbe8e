package app.screens;

import android.widget.RadioGroup;

import com.dralatro.mahaesetu.R;

public class StatusFilterCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final RechargeHistoryFragment owner;

    public StatusFilterCheckListener(RechargeHistoryFragment owner) { this.owner = owner; }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        owner.statusFilter = "";
        String str = "";
        switch (checkedId) {
            case R.id.rb_all: {
                str = "all";
                break;
            }
            case R.id.rb_failed: {
                str = "fail";
                break;
            }
            case R.id.rb_pending: {
                str = "pending";
                break;
            }
            case R.id.rb_success: {
                str = "success";
                break;
            }
        }
        owner.statusFilter = str;
    }
}
