/*
 * When run, finishes whatever activity the given FullVersionActivity.Host returns from getActivity
 * at that moment.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.darkpoint.abauniversal.activities.FullVersionActivity.Host;

/**
 * Finish activity runnable.
 */
public final class FinishActivityRunnable implements Runnable {

    @NonNull
    public final Host host;

    public FinishActivityRunnable(@NonNull Host host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.getActivity().finish();
    }

}
