/*
 * Integer identifiers for string resources, one public static final int per resource name. These
 * are compile-time constants, so code that reads them has the value inlined when it is compiled.
 * Changing a number here therefore takes effect elsewhere only after that code is recompiled too.
 * Resources are then looked up through Android by these identifiers.
 */
package app.checkout;

public final class StringRes {
    /**
     * The values rise with the listing order but are not contiguous; for example, abc_capital_on
     * is followed by abc_search_hint after a gap.
     */
    public static final int abc_action_bar_home_description = 0x7f100007;
    public static final int abc_action_bar_up_description = 0x7f100008;
    public static final int abc_action_menu_overflow_description = 0x7f100009;
    public static final int abc_action_mode_done = 0x7f10000a;
    public static final int abc_activity_chooser_view_see_all = 0x7f10000b;
    public static final int abc_activitychooserview_choose_application = 0x7f10000c;
    public static final int abc_capital_off = 0x7f10000d;
    public static final int abc_capital_on = 0x7f10000e;
    public static final int abc_search_hint = 0x7f100019;
    public static final int abc_searchview_description_clear = 0x7f10001a;
    public static final int abc_searchview_description_query = 0x7f10001b;
    public static final int abc_searchview_description_search = 0x7f10001c;
    public static final int abc_searchview_description_submit = 0x7f10001d;
    public static final int abc_searchview_description_voice = 0x7f10001e;
    public static final int abc_shareactionprovider_share_with = 0x7f10001f;
    public static final int abc_shareactionprovider_share_with_application = 0x7f100020;
    public static final int abc_toolbar_collapse_description = 0x7f100021;
    public static final int app_name = 0x7f100024;
    public static final int search_menu_title = 0x7f10008a;
    public static final int status_bar_notification_info_overflow = 0x7f100091;
}
