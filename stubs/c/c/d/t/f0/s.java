// Stand-in for the Firestore client's field filter
package c.c.d.t.f0;

import c.c.d.t.h0.j_2;

import java.util.Arrays;

public final class s extends t {
    public final t.a a_4;
    private final j_2 field;

    private s(j_2 field, t.a operator) {
        this.field = field;
        this.a_4 = operator;
    }

    public static s c(j_2 field, t.a operator, c.c.e.a.s value) {
        // The value is dropped; Firestore's FieldFilter keeps it and picks a subclass for key and
        // array operators.
        return new s(field, operator);
    }

    /** The filtered field. */
    public j_2 d() {
        return field;
    }

    /** Whether it is an inequality filter. */
    public boolean e() {
        return Arrays.asList(t.a.LESS_THAN, t.a.LESS_THAN_OR_EQUAL, t.a.NOT_EQUAL, t.a.GREATER_THAN,
                t.a.GREATER_THAN_OR_EQUAL, t.a.NOT_IN).contains(a_4);
    }
}
