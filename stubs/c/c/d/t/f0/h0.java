// Stand-in for the Firestore client's listener registration
package c.c.d.t.f0;

public final class h0 {
    public h0(a0 client, n0 queryListener, l_2<?> listener) {
    }
}
