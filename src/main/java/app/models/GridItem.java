package app.models;

/** A service or report tile of a grid: its name and the address of its icon. */
public class GridItem extends DashboardItem {
    public GridItem(String name, String icon) {
        super(name, icon);
    }
}
