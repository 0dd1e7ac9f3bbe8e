package app.screens;

import android.view.View;

public class ApplyFilterDialogClickListener implements View.OnClickListener {
    public final HistoryFragment dialog;

    public ApplyFilterDialogClickListener(HistoryFragment d) {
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
