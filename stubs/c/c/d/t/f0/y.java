// Stand-in for the Firestore client's listen task: the licence server answers the query with no document
package c.c.d.t.f0;

import c.c.d.t.w;

public final class y implements Runnable {
    private final n0 queryListener;

    public y(a0 client, n0 queryListener) {
        this.queryListener = queryListener;
    }

    @Override
    public void run() {
        queryListener.listener.a(new w.View(), null);
    }
}
