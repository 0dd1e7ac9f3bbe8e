package app.screens;

import android.view.View;

public class ApplyFilterClickListener implements View.OnClickListener {
    public final TalktimeFragment dialog;

    public ApplyFilterClickListener(TalktimeFragment d) {
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.loadMode = "first";
        dialog.firstFilter = dialog.firstFilterInput.getText().toString();
        dialog.secondFilter = dialog.secondFilterInput.getText().toString();

        dialog.applyFilters();

        dialog.filterDialog.dismiss();
    }
}
