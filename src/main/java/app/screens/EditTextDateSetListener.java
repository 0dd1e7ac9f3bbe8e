/*
 * Writes a date picked in a DatePickerDialog into an EditText as dd/MM/yyyy; the BankFragment
 * argument is not stored.
 */
package app.screens;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

public class EditTextDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final EditText dateField;

    public EditTextDateSetListener(BankFragment host, EditText field) {
        dateField = field;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // month is zero-based
        month = month + 1;
        String dayStr = day + "",
                monthStr = month + "";
        // Month arrives zero-based, so picker month 0 with day 9 becomes "09/01/" plus the year
        // after adding one and zero-padding.
        if (month < 10) {
            monthStr = "0" + month;
        }
        if (day < 10) {
            dayStr = "0" + day;
        }
        dateField.setText(dayStr + "/" + monthStr + "/" + year);
    }
}
