// Stand-in for the Firestore client's one-time query listener: completes the result task with the first snapshot
package c.c.d.t;

import c.c.a.b.h.i_2;

public final class s implements g_2 {
    private final i_2<w> result;

    public s(i_2<w> result, i_2<?> registration, a0 metadataChanges) {
        this.result = result;
    }

    @Override
    public void a(Object value, k_2 exception) {
        result.a_4.q((w) value);
    }
}
