package app.screens;

import android.widget.Toast;

public class LoginHistoryErrorListener implements c.b.b.p.a_2 {

    public final LoginHistoryFragment owner;

    public LoginHistoryErrorListener(LoginHistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(c.b.b.t error) {
        owner.progressDialog.dismiss();
        Toast.makeText(owner.getContext(), "**Get_Distributer_Login_History_List**", Toast.LENGTH_SHORT).show();
    }
}
