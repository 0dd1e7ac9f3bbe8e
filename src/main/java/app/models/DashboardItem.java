package app.models;

/** A service of the distributor home grid: its name and the address of its icon. */
public class DashboardItem {
    public final String name;
    public final String icon;

    public DashboardItem(String name, String icon) {
        this.name = name;
        this.icon = icon;
    }
}
