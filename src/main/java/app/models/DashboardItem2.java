package app.models;

/** A service or report tile of a grid: its name and the address of its icon. */
public class DashboardItem2 extends DashboardItem {
    public DashboardItem2(String name, String icon) {
        super(name, icon);
    }
}
