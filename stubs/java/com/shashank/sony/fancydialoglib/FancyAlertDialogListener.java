/** Stand-in for the fancy alert dialog library's button listener (not served by any registry). */
package com.shashank.sony.fancydialoglib;

public interface FancyAlertDialogListener {
    /** The button was clicked. */
    void onClick();
}
