// Stand-in for the Firestore client's parsed set data
package c.c.d.t.f0;

import c.c.d.t.h0.m_2;
import c.c.d.t.h0.r.c_2;
import c.c.d.t.h0.r.d;

import java.util.List;

public final class w0 {
    public final m_2 a;
    public final c_2 b;
    public final List<d> c;

    public w0(m_2 data, c_2 mask, List<d> transforms) {
        this.a = data;
        this.b = mask;
        this.c = transforms;
    }
}
