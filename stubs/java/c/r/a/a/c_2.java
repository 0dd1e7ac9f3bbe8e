/** Stand-in for the fancy alert dialog library's button listener, short names kept (not served by any registry). */
package c.r.a.a;

public interface c_2 {
    /** The button was clicked. */
    void a();
}
