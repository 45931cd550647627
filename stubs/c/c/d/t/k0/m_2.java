// Stand-in for the Firestore client's executors: b runs on the main looper
package c.c.d.t.k0;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class m_2 {
    public static final Executor b = task -> new Handler(Looper.getMainLooper()).post(task);
}
