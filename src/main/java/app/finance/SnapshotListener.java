/*
 * Success callback for a Google Play services task. It sets the app's clientStatus to REGISTERED
 * when snapshot.f.b.e is non-empty. Otherwise it calls checkActivation on the DeviceRegistration
 * with no-op callbacks.
 */
package app.finance;

import c.c.d.t.w;
import com.google.android.gms.tasks.OnSuccessListener;

public final class SnapshotListener<TResult> implements OnSuccessListener {
    public final DeviceRegistration viewModel;
    
    public SnapshotListener(DeviceRegistration deviceRegistration) {
        this.viewModel = deviceRegistration;
    }
    
    // A non-empty query result means the client is registered; otherwise activation is checked.
    @Override
    public void onSuccess(Object obj) {
        // Any result that is not a w throws ClassCastException here.
        w snapshot = (w) obj;
        if (!snapshot.f.b.e.isEmpty()) {
            this.viewModel.app.clientStatus.postValue(ClientStatus.REGISTERED);
            return;
        }
        DeviceRegistration deviceRegistration = this.viewModel;
        // With these no-op callbacks, completion and any LoadError go unreported on this path.
        deviceRegistration.checkActivation(EmptyAction.INSTANCE, EmptyErrorHandler.INSTANCE);
    }
}
