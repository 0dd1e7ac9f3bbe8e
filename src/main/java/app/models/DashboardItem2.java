package app.models;

/** A service or report tile of a grid: its name and the address of its icon. */
public class DashboardItem2 {
    public final String name;
    public final String icon;

    public DashboardItem2(String name, String icon) {
        this.name = name;
        this.icon = icon;
    }
}
