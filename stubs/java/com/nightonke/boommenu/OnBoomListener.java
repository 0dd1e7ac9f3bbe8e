/** Stand-in for the boom menu library's OnBoomListener (not served by any registry): the callbacks of a BoomMenuButton. */
package com.nightonke.boommenu;

import com.nightonke.boommenu.BoomButtons.BoomButton;

public interface OnBoomListener {
    /** Button {@code index} was clicked. */
    void onClicked(int index, BoomButton boomButton);

    /** The background (outside the buttons) was clicked while boomed. */
    void a();

    /** The buttons are about to hide. */
    void b();

    /** The buttons have been hidden. */
    void c();

    /** The buttons are about to show. */
    void d();

    /** The buttons have been shown. */
    void f();
}
