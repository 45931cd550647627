// Stand-in for the Firestore client's query event listener: wraps the query's view in a query snapshot
package c.c.d.t;

public final class t implements g_2 {
    private final g_2 listener;

    public t(u query, g_2 listener) {
        this.listener = listener;
    }

    @Override
    public void a(Object value, k_2 exception) {
        listener.a(new w((w.View) value), exception);
    }
}
