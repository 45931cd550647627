// Stand-in for the Play services task executors: a runs on the main looper
package c.c.a.b.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j_2 {
    public static final Executor a = task -> new Handler(Looper.getMainLooper()).post(task);
}
