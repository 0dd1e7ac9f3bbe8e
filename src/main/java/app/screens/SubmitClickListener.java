/*
 * Starts a fresh report load from SubmitFragment's date dialog: it sets loadMode to "first",
 * copies both date inputs into the chosen range, calls submit, then closes the dialog.
 */
package app.screens;

import android.view.View;

public class SubmitClickListener implements View.OnClickListener {


    public final SubmitFragment owner;

    public SubmitClickListener(SubmitFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View v) {
        owner.loadMode = "first";
        owner.chosenFromDate = owner.fromDateInput.getText().toString();
        owner.chosenToDate = owner.toDateInput.getText().toString();
        owner.submit();
        owner.dialog.dismiss();
    }
}
