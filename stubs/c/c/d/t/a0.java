// Stand-in for the Firestore client's metadata-changes option
package c.c.d.t;

public enum a0 {
    DEFAULT
}
