package app.dialogs;

import android.content.Intent;

import c.r.a.a.c_2;

import com.dralatro.mahaesetu.activity.Member_Register_Money_Transfer_Activity;

public class MemberRegisterAction implements c_2 {

    @Override
    public void a() {
        Intent intent = new Intent(owner.activity, Member_Register_Money_Transfer_Activity.class);
        intent.putExtra("mobile_number", owner.mobileNumber);
        owner.activity.startActivity(intent);

    }

    public final AppUtils.CustomerLookupHandler owner;
    public MemberRegisterAction(AppUtils.CustomerLookupHandler owner) { this.owner = owner; }
}
