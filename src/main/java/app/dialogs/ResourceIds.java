/*
 * Static tables of integer ids, each with an index field that starts at 0. iconIds and labelIds
 * each hold eight values, and imageResources and titleResources each hold six. All of these fields
 * are public, static and mutable, so they are shared across the process and any class can change
 * them.
 */
package app.dialogs;

public class ResourceIds {
    public static int[] iconIds = {
            2131230962,
            2131231008,
            2131231052,
            2131230972,
            2131230990,
            2131230951,
            2131230977,
            2131230992,
    };
    public static int iconIndex = 0;
    public static int[] labelIds = {
            2131755113,
            2131755116,
            2131755117,
            2131755112,
            2131755110,
            2131755111,
            2131755109,
            2131755114,
    };
    public static int labelIndex = 0;
    public static int[] imageResources = {
            2131230962,
            2131231008,
            2131231052,
            2131230951,
            2131230977,
            2131230992,
    };
    public static int imageIndex = 0;
    public static int[] titleResources = {
            2131755113,
            2131755116,
            2131755115,
            2131755111,
            2131755109,
            2131755114,
    };
    public static int titleIndex = 0;
}
