// Stand-in for the Firestore client's event manager, for its listen options
package c.c.d.t.f0;

public final class r {
    /** Listen options. */
    public static final class a {
        public boolean a;
        public boolean b;
        public boolean c;
    }
}
