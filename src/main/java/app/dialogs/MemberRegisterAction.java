/*
 * Dialog button action that opens Member_Register_Money_Transfer_Activity and passes the lookup
 * owner's mobile number under the key mobile_number; the owner is set only through the
 * constructor.
 */
package app.dialogs;

import android.content.Intent;

import com.dralatro.mahaesetu.activity.Member_Register_Money_Transfer_Activity;
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

public class MemberRegisterAction implements FancyAlertDialogListener {

    @Override
    public void onClick() {
        Intent intent = new Intent(owner.activity, Member_Register_Money_Transfer_Activity.class);
        intent.putExtra("mobile_number", owner.mobileNumber);
        owner.activity.startActivity(intent);

    }

    public final AppUtils.CustomerLookupHandler owner;
    public MemberRegisterAction(AppUtils.CustomerLookupHandler owner) { this.owner = owner; }
}
