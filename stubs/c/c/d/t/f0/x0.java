// Stand-in for the Firestore client's kinds of write
package c.c.d.t.f0;

public enum x0 {
    Set,
    MergeSet,
    Update
}
