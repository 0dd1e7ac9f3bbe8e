/** Stand-in for the auto image slider library's indicator animation type, short name kept (not served by any registry). */
package c.t.a;

public enum a_2 {
    THIN_WORM
}
