/** Stand-in for the auto image slider library's indicator animation type (not served by any registry). */
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    THIN_WORM
}
