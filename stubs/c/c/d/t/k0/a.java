// Stand-in for the Firestore client's assertions
package c.c.d.t.k0;

public final class a {
    public static void c(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
