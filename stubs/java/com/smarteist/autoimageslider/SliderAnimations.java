/** Stand-in for the auto image slider library's SliderAnimations (not served by any registry): the page change animation. */
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
