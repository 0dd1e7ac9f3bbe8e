/** Stand-in for the fancy alert dialog library's icon visibility enum (not served by any registry). */
package com.shashank.sony.fancydialoglib;

public enum Icon {
    Visible
}
