/*
 * Integer identifiers for boolean resources, one public constant per resource name, for Android
 * resource lookups.
 */
package app.checkout;

public final class BooleanRes {
    public static final int abc_action_bar_embed_tabs = 0x7f050000;
    public static final int abc_allow_stacked_button_bar = 0x7f050001;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f050002;
    public static final int isTablet = 0x7f050012;
}
