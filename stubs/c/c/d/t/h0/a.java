// Stand-in for the Firestore client's base of paths
package c.c.d.t.h0;

public abstract class a {
}
