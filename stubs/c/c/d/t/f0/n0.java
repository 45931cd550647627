// Stand-in for the Firestore client's query listener
package c.c.d.t.f0;

public final class n0 {
    public final l_2<?> listener;

    public n0(m0 query, r.a options, l_2<?> listener) {
        this.listener = listener;
    }
}
