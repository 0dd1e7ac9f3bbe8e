/*
 * Integer identifier of the raw resource named rzp_config.
 */
package app.checkout;

public final class RawRes {
    public static final int rzp_config = 0x7f0f0000;
}
