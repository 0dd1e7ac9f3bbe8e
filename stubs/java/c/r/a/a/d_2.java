/** Stand-in for the fancy alert dialog library's icon visibility enum, short name kept (not served by any registry). */
package c.r.a.a;

public enum d_2 {
    Visible
}
