/** Stand-in for the fancy alert dialog library's animation enum, short name kept (not served by any registry). */
package c.r.a.a;

public enum a_2 {
    SIDE
}
