/*
 * Fills a TextInputEditText with the date picked in a DatePickerDialog, formatted as dd/MM/yyyy;
 * the host fragment passed to the constructor is not kept.
 */
package app.screens;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.google.android.material.textfield.TextInputEditText;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final TextInputEditText dateField;

    public DateSetListener(InsurancePremiumFragment host, TextInputEditText field) {
        dateField = field;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // month is zero-based
        month = month + 1;
        String dayStr = day + "",
                monthStr = month + "";
        // Single digits get a leading zero: day 5 with zero-based month 2 becomes month 3 and is
        // written as "05/03/" followed by the year.
        if (month < 10) {
            monthStr = "0" + month;
        }
        if (day < 10) {
            dayStr = "0" + day;
        }
        dateField.setText(dayStr + "/" + monthStr + "/" + year);
    }
}
