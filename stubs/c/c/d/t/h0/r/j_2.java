// Stand-in for the Firestore client's update of some fields
package c.c.d.t.h0.r;

import c.c.d.t.h0.g_2;

public final class j_2 extends e {
    public j_2(g_2 key, c.c.d.t.h0.m_2 data, c_2 mask, k_2 precondition) {
    }
}
