// Stand-in for the Firestore client's field transforms of a document
package c.c.d.t.h0.r;

import c.c.d.t.h0.g_2;

import java.util.List;

public final class n extends e {
    public n(g_2 key, List<d> transforms) {
    }
}
