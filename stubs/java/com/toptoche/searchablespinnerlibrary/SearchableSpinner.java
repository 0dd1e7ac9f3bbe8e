/**
 * Stand-in for the searchable spinner library's SearchableSpinner (not served by any registry):
 * a plain Spinner that picks its item from a dialog; {@code setTitle} sets that dialog's title.
 */
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SearchableSpinner extends Spinner {

    public SearchableSpinner(Context context) {
        super(context, MODE_DIALOG);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.spinnerStyle, MODE_DIALOG);
    }

    /** The title of the picker dialog. */
    public void setTitle(String title) {
        setPrompt(title);
    }
}
