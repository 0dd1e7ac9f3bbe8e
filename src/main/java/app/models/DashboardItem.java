package app.models;

/** A tile of a grid or shortcut bar (a service, a report, a shortcut): its name and the address of its icon. */
public class DashboardItem {
    public final String name;
    public final String icon;

    public DashboardItem(String name, String icon) {
        this.name = name;
        this.icon = icon;
    }
}
