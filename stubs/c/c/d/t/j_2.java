// Stand-in for the Firestore client's field values
package c.c.d.t;

public final class j_2 {
    /** The value that deletes a field. */
    public static final class c_2 {
    }
}
