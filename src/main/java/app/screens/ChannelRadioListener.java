/*
 * Turns the checked button of a transaction-channel radio group into the text filter kept in the
 * CashWithdrawalHistoryFragment's transactionVia field.
 */
package app.screens;

import android.widget.RadioGroup;

import com.dralatro.mahaesetu.R;

public class ChannelRadioListener implements RadioGroup.OnCheckedChangeListener
{
    public final CashWithdrawalHistoryFragment parent;

    public ChannelRadioListener(CashWithdrawalHistoryFragment parent)
    {
        this.parent = parent;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // Cleared first, so an id other than the three known buttons leaves an empty string rather
        // than the earlier choice.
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
