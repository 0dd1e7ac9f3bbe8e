package app.dialogs;

import android.app.Activity;
import android.widget.Toast;

public final class ProfileErrorHandler implements c.b.b.p.a_2 {
    public final Activity activity;
    public ProfileErrorHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.b.b.t error) {
        Toast.makeText(activity, "**Profile_details**", Toast.LENGTH_SHORT).show();
    }
}
