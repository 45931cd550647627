// Stand-in for the Firestore client's async queue: runs each task at once
package c.c.d.t.k0;

public final class d {
    public void a(Runnable task) {
        // Runs on the caller's thread; Firestore's AsyncQueue uses its own worker thread.
        task.run();
    }
}
