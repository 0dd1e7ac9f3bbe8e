/*
 * Turns the checked button of the transaction-channel radio group on AddMoneyReportFragment into
 * the transactionVia filter value: all, Android or Web.
 */
package app.screens;

import android.widget.RadioGroup;

import com.dralatro.mahaesetu.R;

public class TransactionViaRadioListener implements RadioGroup.OnCheckedChangeListener
{
    public final AddMoneyReportFragment parent;

    public TransactionViaRadioListener(AddMoneyReportFragment parent)
    {
        this.parent = parent;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Reset first, so an id other than the three known buttons yields an empty string, not the
        // earlier choice.
        parent.transactionVia = "";
        switch (checkedId) {
            case R.id.rb_all_transvation_via:
                parent.transactionVia = "all";
                break;
            case R.id.rb_android:
                parent.transactionVia = "Android";
                break;
            case R.id.rb_web:
                parent.transactionVia = "Web";
                break;
        }
    }
}
