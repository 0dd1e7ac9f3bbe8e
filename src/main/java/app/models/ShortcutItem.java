package app.models;

/** A shortcut of a home screen's shortcut bar: its name and the address of its icon. */
public class ShortcutItem {
    public final String name;
    public final String icon;

    public ShortcutItem(String name, String icon) {
        this.name = name;
        this.icon = icon;
    }
}
