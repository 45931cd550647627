// Stand-in for the Firestore client's set options (overwrite, no merge)
package c.c.d.t;

import c.c.d.t.h0.r.c_2;

public final class y {
    public static final y c_4 = new y();

    public boolean a_4;
    public c_2 b;
}
