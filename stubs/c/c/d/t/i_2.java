// Stand-in for the Firestore client's public field path
package c.c.d.t;

import c.c.d.t.h0.j_2;

public final class i_2 {
    public final j_2 a_4;

    private i_2(j_2 path) {
        this.a_4 = path;
    }

    public static i_2 a(String field) {
        return new i_2(new j_2(field));
    }
}
