// Stand-in for the Firestore client's field transform
package c.c.d.t.h0.r;

import c.c.d.t.h0.j_2;

public final class d {
    public j_2 a;
}
