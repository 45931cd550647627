// Stand-in for the Firestore client's document snapshot (licence server: no document, no fields)
package c.c.d.t;

import java.util.Date;

public final class f_2 {
    /** The document: none. */
    public final Object c_4 = null;

    public String d(String field) {
        return null;
    }

    public Date b(String field) {
        return null;
    }
}
