// Stand-in for the Firestore client's task wrapper for its async queue
package c.c.d.t.k0;

public final class b implements Runnable {
    private final Runnable task;

    public b(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
