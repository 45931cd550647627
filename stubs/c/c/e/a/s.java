// Stand-in for the Firestore client's field value (never sent: the licence server refuses everything)
package c.c.e.a;

public final class s {
}
