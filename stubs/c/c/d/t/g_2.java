// Stand-in for the Firestore client's event listener
package c.c.d.t;

public interface g_2 {
    void a(Object value, k_2 exception);
}
