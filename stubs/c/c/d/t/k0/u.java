// Stand-in for the Firestore client's utilities: a comparator and the write's failure listener
package c.c.d.t.k0;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.Comparator;

public final class u {
    public static final Comparator<String> a_4 = Comparator.naturalOrder();

    /** Ignores a failed write: the app reads no write's result. */
    public static final OnFailureListener b = failure -> { };
}
