/*
 * Writes the date picked in a date picker dialog into a TextView as day/month/year, padding day
 * and month to two digits.
 */
package app.screens;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

public class DateFieldListener implements DatePickerDialog.OnDateSetListener
{
    public final TextView textView;

    public DateFieldListener(final BbpsHistoryFragment host, final TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onDateSet(final DatePicker datePicker, final int year, final int month, final int dayOfMonth) {
        // The picker reports months starting at zero
        final int monthNumber = month + 1;
        String monthText = "" + monthNumber;
        String dayText = "" + dayOfMonth;
        // Example: month index 2 becomes 3 and is written "03", and day 5 is written "05". Values
        // of 10 and above stay unpadded.
        if (monthNumber < 10) {
            monthText = "0" + monthNumber;
        }
        if (dayOfMonth < 10) {
            dayText = "0" + dayOfMonth;
        }
        // The year is written as given, with day first and month second.
        this.textView.setText(dayText + "/" + monthText + "/" + year);
    }
}
