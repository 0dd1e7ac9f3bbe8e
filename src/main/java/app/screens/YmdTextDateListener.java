/*
 * Formats the date picked in a date picker dialog as year-month-day text and writes it into the
 * text view given at construction. The report fragment passed to the constructor is not kept.
 */
package app.screens;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import shared.util.UiUtils;

public class YmdTextDateListener implements DatePickerDialog.OnDateSetListener {

    public final TextView textView ;

    public YmdTextDateListener(BalanceEnquiryReportFragment dateRangeFragment, TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        String monthText = UiUtils.withPrefix("", month+1);
        String dayText = UiUtils.withPrefix("", day);
        // Month and day below 10 are built with a "0" prefix. The month test uses month+1 because
        // the picker's month starts at zero.
        if (month+1<10) {monthText = UiUtils.withPrefix("0", month + 1);}
        if (day<10) { dayText = UiUtils.withPrefix("0", day);}
        textView.setText(year+"-"+monthText+"-"+dayText);
    }
}
