// Stand-in for the Firestore client's field path (dot-separated field names)
package c.c.d.t.h0;

public final class j_2 extends a {
    private final String path;

    public j_2(String path) {
        this.path = path;
    }

    /** Its text. */
    public String n() {
        return path;
    }

    /** Whether it is the document id: never, it names a field. */
    public boolean B() {
        return false;
    }

    /** Its number of names. */
    public int x() {
        // A name holding a dot counts as two here; Firestore keeps each segment whole.
        return path.split("\\.").length;
    }

    /** Its name at this position. */
    public String t(int index) {
        return path.split("\\.")[index];
    }

    /** The path of a field under it. */
    public j_2 l(j_2 child) {
        return new j_2(path + "." + child.path);
    }

    /** Whether it is the other path or holds it. */
    public boolean v(j_2 other) {
        return other.path.equals(path) || other.path.startsWith(path + ".");
    }
}
