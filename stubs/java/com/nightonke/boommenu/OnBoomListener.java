/** Stand-in for the boom menu library's OnBoomListener (not served by any registry): the callbacks of a BoomMenuButton. */
package com.nightonke.boommenu;

import com.nightonke.boommenu.BoomButtons.BoomButton;

public interface OnBoomListener {
    /** Button {@code index} was clicked. */
    void onClicked(int index, BoomButton boomButton);

    /** The background (outside the buttons) was clicked while boomed. */
    void onBackgroundClick();

    /** The buttons are about to hide. */
    void onBoomWillHide();

    /** The buttons have been hidden. */
    void onBoomDidHide();

    /** The buttons are about to show. */
    void onBoomWillShow();

    /** The buttons have been shown. */
    void onBoomDidShow();
}
