// Stand-in for the Firestore client's document key
package c.c.d.t.h0;

public final class g_2 {
}
