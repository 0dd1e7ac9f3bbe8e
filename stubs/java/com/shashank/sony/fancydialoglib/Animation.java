/** Stand-in for the fancy alert dialog library's animation enum (not served by any registry). */
package com.shashank.sony.fancydialoglib;

public enum Animation {
    SIDE
}
