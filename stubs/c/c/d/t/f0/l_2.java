// Stand-in for the Firestore client's listener that calls its listener through an executor
package c.c.d.t.f0;

import c.c.d.t.g_2;
import c.c.d.t.k_2;

import java.util.concurrent.Executor;

public final class l_2<T> implements g_2 {
    private final Executor executor;
    private final g_2 listener;

    public l_2(Executor executor, g_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void a(Object value, k_2 exception) {
        executor.execute(() -> listener.a(value, exception));
    }
}
