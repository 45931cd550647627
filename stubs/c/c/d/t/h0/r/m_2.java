// Stand-in for the Firestore client's overwrite of a document
package c.c.d.t.h0.r;

import c.c.d.t.h0.g_2;

public final class m_2 extends e {
    public m_2(g_2 key, c.c.d.t.h0.m_2 data, k_2 precondition) {
    }
}
