// Stand-in for the Firestore client's query snapshot (licence server: it holds no document)
package c.c.d.t;

import java.util.Collections;
import java.util.List;

public final class w {
    public final View f;

    public w(View view) {
        this.f = view;
    }

    /** The query's view. */
    public static final class View {
        public final Documents b = new Documents();
    }

    /** The view's documents: none. */
    public static final class Documents {
        public final List<Object> e = Collections.emptyList();
    }
}
