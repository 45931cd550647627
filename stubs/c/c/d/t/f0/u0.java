// Stand-in for the Firestore client's accumulator of parsed write data
package c.c.d.t.f0;

import c.c.d.t.h0.j_2;
import c.c.d.t.h0.r.d;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class u0 {
    public final x0 a_4;
    public final Set<j_2> b = new HashSet<>();
    public final List<d> c_4 = new ArrayList<>();

    public u0(x0 source) {
        this.a_4 = source;
    }

    /** The context of the data's root. */
    public v0 a() {
        return new v0(a_4, null, false);
    }
}
