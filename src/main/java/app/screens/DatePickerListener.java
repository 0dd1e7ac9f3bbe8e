/*
 * Writes the date picked in a DatePickerDialog into the given TextView as day/month/year, with day
 * and month padded to two digits. DatePicker months are zero-based, so the month is incremented
 * first; for example, month index 0 and day 5 become 01 and 05.
 */
package app.screens;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

public class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final TextView dateView;

    public DatePickerListener(DmtHistoryFragment host, TextView dateView) {
        this.dateView = dateView;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        String monthText, dayText;
        month += 1;
        monthText = "" + month;
        dayText = "" + day;
        if (month < 10) {
            monthText = "0" + month;
        }
        if (day < 10) {
            dayText = "0" + day;
        }
        this.dateView.setText(dayText + "/" + monthText + "/" + year);
    }
}
