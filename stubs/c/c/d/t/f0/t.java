// Stand-in for the Firestore client's query filter and its operators
package c.c.d.t.f0;

public abstract class t {
    /** The operators; the filter checks switch on their ordinals (3, 6, 7, 8, 9). */
    public enum a {
        LESS_THAN("<"),
        LESS_THAN_OR_EQUAL("<="),
        EQUAL("=="),
        NOT_EQUAL("!="),
        GREATER_THAN(">"),
        GREATER_THAN_OR_EQUAL(">="),
        ARRAY_CONTAINS("array-contains"),
        ARRAY_CONTAINS_ANY("array-contains-any"),
        IN("in"),
        NOT_IN("not-in");

        public final String e;

        a(String text) {
            this.e = text;
        }
    }
}
