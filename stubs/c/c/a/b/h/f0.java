// Stand-in for the Play services task (the Firestore client's results)
package c.c.a.b.h;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class f0<TResult> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception failure;

    /** Succeeds with this result. */
    public void q(TResult value) {
        // A second call is not refused and changes what later listeners see; Play services' Task
        // throws on a second completion.
        result = value;
        finish();
    }

    /** Fails with this exception. */
    public void fail(Exception exception) {
        failure = exception;
        finish();
    }

    /** Adds a success listener, called through the executor. */
    public f0<TResult> e(Executor executor, OnSuccessListener<? super TResult> listener) {
        return whenComplete(() -> {
            if (failure == null) {
                executor.execute(() -> listener.onSuccess(result));
            }
        });
    }

    /** Adds a failure listener, called through the executor. */
    public f0<TResult> g(Executor executor, OnFailureListener listener) {
        return whenComplete(() -> {
            if (failure != null) {
                executor.execute(() -> listener.onFailure(failure));
            }
        });
    }

    private void finish() {
        complete = true;
        for (Runnable call : waiting) {
            call.run();
        }
        waiting.clear();
    }

    private f0<TResult> whenComplete(Runnable call) {
        if (complete) {
            call.run();
        } else {
            waiting.add(call);
        }
        return this;
    }
}
