// Stands in for a Tink config class whose int the inlined code reads only to load the class;
// registration itself goes through c.c.c.a.y and the register calls after it.
package c.c.c.a.h0;

public final class d {
    public static final int a = 0;

    private d() {
    }
}
