/*
 * Turns the checked radio button into BalanceEnquiryReportFragment.transactionVia: "all", "Web" or
 * "Android", with the capitals exactly as written.
 */
package app.screens;

import android.widget.RadioGroup;

import com.dralatro.mahaesetu.R;

public class TransactionViaCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final BalanceEnquiryReportFragment owner;

    public TransactionViaCheckedListener(BalanceEnquiryReportFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The value is reset first, so an unlisted checked id leaves transactionVia as "".
        owner.transactionVia = "";
        switch (checkedId) {
            case R.id.rb_all_transvation_via:
                owner.transactionVia = "all";
                break;
            case R.id.rb_web:
                owner.transactionVia = "Web";
                break;
            case R.id.rb_android:
                owner.transactionVia = "Android";
                break;
        }
    }
}
