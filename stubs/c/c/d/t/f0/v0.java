// Stand-in for the Firestore client's context of parsed write data
package c.c.d.t.f0;

import c.c.d.t.h0.j_2;

public final class v0 {
    public final j_2 b;

    public v0(x0 source, j_2 path, boolean arrayElement) {
        this.b = path;
    }

    /** Adds a written field. */
    public void a(j_2 field) {
    }

    /** Checks a field name. */
    public void e(String segment) {
    }
}
