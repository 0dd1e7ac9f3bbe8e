package app.screens;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final StatusFragment dialogOwner;

    public DismissClickListener(StatusFragment dialogOwner) {
        this.dialogOwner = dialogOwner;
    }


    @Override
    public void onClick(View v) {
        dialogOwner.dialog.dismiss();
    }
}
