// Stand-in for a helper class that the decompiled Firestore code calls (null check, listener binding, map capacity)
package c.c.a.c;

public final class a {
    /** Checks a value is not null. */
    public static void D(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /** Ties a listener registration to an activity's life; without an activity, nothing to do. */
    public static void l(Object activity, Object registration) {
    }

    /** A hash map's capacity for this many entries. */
    public static int J1(int expectedSize) {
        return (int) (expectedSize / 0.75f) + 1;
    }
}
