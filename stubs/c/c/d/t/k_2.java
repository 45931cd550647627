// Stand-in for the Firestore client's exception
package c.c.d.t;

public final class k_2 extends Exception {
    public k_2(String message) {
        super(message);
    }
}
