// Stand-in for the Firestore client's user-data reader (the values are never sent anywhere)
package c.c.d.t;

import c.c.d.t.f0.v0;
import c.c.d.t.h0.m_2;

import java.util.Map;

public final class c0 {
    /** A query's value. */
    public c.c.e.a.s e(Object value, boolean arrayElement) {
        // The value is ignored, so types Firestore would reject pass here.
        return new c.c.e.a.s();
    }

    /** A written field's value. */
    public c.c.e.a.s b(Object value, v0 context) {
        return new c.c.e.a.s();
    }

    /** A written document's data. */
    public m_2 a(Map<?, ?> data, v0 context) {
        return m_2.b;
    }
}
