// Stand-in for the Firestore client's query (a collection or a filtered collection)
package c.c.d.t;

import c.c.d.t.f0.m0;

import com.google.firebase.firestore.FirebaseFirestore;

public final class u {
    public final m0 a_4;
    public final FirebaseFirestore b;

    public u(m0 query, FirebaseFirestore firestore) {
        this.a_4 = query;
        this.b = firestore;
    }

    /** A document id as a query value. */
    public c.c.e.a.s a(String documentId) {
        return new c.c.e.a.s();
    }

    /** Checks the query can be listened to. */
    public void b() {
    }

    /** The collection's document with this id. */
    public e c(String documentId) {
        return new e(new c.c.d.t.h0.g_2(), b);
    }
}
