// Stand-in for the Firestore client's document reference (licence server: the document never exists)
package c.c.d.t;

import c.c.d.t.k0.m_2;

import com.google.firebase.firestore.FirebaseFirestore;

public final class e {
    public final c.c.d.t.h0.g_2 a_4;
    public final FirebaseFirestore b;

    public e(c.c.d.t.h0.g_2 key, FirebaseFirestore firestore) {
        this.a_4 = key;
        this.b = firestore;
    }

    /** Listens to the document: called back once, on the main looper, with a snapshot of no document. */
    public void a(g_2 listener) {
        // One callback only; Firestore keeps calling a document listener on each change.
        m_2.b.execute(() -> listener.a(new f_2(), null));
    }
}
