// Stand-in for the Firestore client's document data (never sent: the licence server refuses writes)
package c.c.d.t.h0;

import c.c.e.a.s;

public final class m_2 {
    public static final m_2 b = new m_2();

    /** Builds document data. */
    public static final class a {
        public a(m_2 data) {
        }

        /**
         * Drops the value; Firestore's builder stores it.
         */
        public void c(j_2 field, s value) {
        }

        public m_2 b() {
            return new m_2();
        }
    }
}
