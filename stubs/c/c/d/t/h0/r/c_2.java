// Stand-in for the Firestore client's field mask
package c.c.d.t.h0.r;

import c.c.d.t.h0.j_2;

import java.util.Set;

public final class c_2 {
    public final Set<j_2> a_4;

    public c_2(Set<j_2> fields) {
        this.a_4 = fields;
    }
}
