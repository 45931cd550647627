// Stand-in for the Firestore client's write (mutation)
package c.c.d.t.h0.r;

public abstract class e {
}
