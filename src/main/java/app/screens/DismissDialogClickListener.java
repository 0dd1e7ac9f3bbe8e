package app.screens;

import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener {

    public final DetailsFormFragment owner;

    public DismissDialogClickListener(DetailsFormFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
