// Stand-in for the Firestore client's write precondition
package c.c.d.t.h0.r;

public final class k_2 {
    /** None. */
    public static final k_2 c_4 = new k_2();

    /** The document must exist, or must not. */
    public static k_2 a(boolean exists) {
        // The flag is dropped; Firestore's Precondition keeps it.
        return new k_2();
    }
}
