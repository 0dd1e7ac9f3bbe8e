package app.screens;

import android.view.View;

public class SubmitClickListener implements View.OnClickListener {


    public final SubmitFragment owner;

    public SubmitClickListener(SubmitFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View v) {
        owner.mode = "first";
        owner.firstValue = owner.firstInput.getText().toString();
        owner.secondValue = owner.secondInput.getText().toString();
        owner.submit();
        owner.dialog.dismiss();
    }
}
