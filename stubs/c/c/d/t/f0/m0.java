// Stand-in for the Firestore client's core query: path, filters, orderBys and the rest passed on
package c.c.d.t.f0;

import c.c.d.t.h0.j_2;

import java.util.List;

public final class m0 {
    public final Object e;
    public final Object f;
    public final List<t> d;
    public final List<OrderBy> a_4;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;

    public m0(Object path, Object collectionGroup, List<t> filters, List<OrderBy> orderBys,
            Object limit, Object limitType, Object startAt, Object endAt) {
        this.e = path;
        this.f = collectionGroup;
        this.d = filters;
        this.a_4 = orderBys;
        this.g = limit;
        this.h = limitType;
        this.i = startAt;
        this.j = endAt;
    }

    /** The field of its inequality filter, or null. */
    public j_2 g() {
        for (t filter : d) {
            if (filter instanceof s && ((s) filter).e()) {
                return ((s) filter).d();
            }
        }
        return null;
    }

    /** The field of its first orderBy, or null. */
    public j_2 c() {
        return a_4.isEmpty() ? null : a_4.get(0).b;
    }

    /** Whether it queries one document: never, it queries a collection. */
    public boolean i() {
        return false;
    }

    /** An orderBy: its field. */
    public static final class OrderBy {
        public j_2 b;
    }
}
