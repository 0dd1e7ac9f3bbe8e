package app.models;

/** A shortcut of a home screen's shortcut bar: its name and the address of its icon. */
public class ShortcutItem extends DashboardItem {
    public ShortcutItem(String name, String icon) {
        super(name, icon);
    }
}
