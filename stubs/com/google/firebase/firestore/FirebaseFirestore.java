// Stand-in for the Firestore client's database (licence server, always refuses)
package com.google.firebase.firestore;

import c.c.d.t.c0;
import c.c.d.t.f0.a0;
import c.c.d.t.f0.m0;
import c.c.d.t.f0.t;
import c.c.d.t.u;

import java.util.ArrayList;

public final class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();

    public final c0 f = new c0();
    public final a0 h = new a0();

    /** The one database. */
    public static FirebaseFirestore b() {
        return instance;
    }

    /** The collection at this path. */
    public u a(String path) {
        return new u(new m0(path, null, new ArrayList<t>(), new ArrayList<m0.OrderBy>(), null, null, null, null), this);
    }
}
