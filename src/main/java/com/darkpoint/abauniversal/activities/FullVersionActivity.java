/*
 * Lets the user enter an activation code. The code is saved as RateStore's account number,
 * DeviceRegistration checks it, and the callbacks either close the screen or put an error under
 * the field. Host gives FinishActivityRunnable this activity, so the finish is posted to the root
 * view instead of being called inside the success callback.
 */
package com.darkpoint.abauniversal.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.bindings.ItemRowBinding;
import app.bindings.TrialLayoutBinding;
import app.finance.LoadError;
import app.finance.RateKey;
import app.finance.RateStore;
import app.listeners.FinishActivityRunnable;

import com.darkpoint.abauniversal.R;
import com.darkpoint.abauniversal.helpers.InvestorApp;

import kotlin.Unit;

/**
 * Full version: the activation code is stored and checked by the app's DeviceRegistration; the
 * screen closes when the code is accepted and says why when it is not.
 */
public class FullVersionActivity extends AppCompatActivity {

    public TrialLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TrialLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        setSupportActionBar(binding.toolbar);
        setTitle(R.string.full_version_title);
        binding.trialBinding.trialRateRow.itemLabel.setText(R.string.full_version_code);
        binding.trialBinding.actionButton.setOnClickListener(v -> activate());
    }

    /** Stores the typed code and checks it; with no code nothing happens. */
    private void activate() {
        final ItemRowBinding row = binding.trialBinding.trialRateRow;
        // trim drops the spaces around a pasted code, so input that is only whitespace counts as
        // empty.
        final String code = String.valueOf(row.itemText.getText()).trim();
        if (code.isEmpty())
            return;
        // Clears the last failure so that a stale error is not shown while the new code is
        // checked.
        row.itemLayout.setError(null);
        // checkActivation receives no code, so the code is stored and saved before it runs.
        RateStore.setRateFromString(code, RateKey.ACCOUNT_NUMBER);
        RateStore.saveRates();
        ((InvestorApp) getApplication()).deviceRegistration.checkActivation(() -> {
            // Posting to the root view runs the finish from the main thread's queue, after the
            // callback has returned.
            binding.rootView.post(new FinishActivityRunnable(new Host(this)));
            return Unit.INSTANCE;
        }, error -> {
            row.itemLayout.setError(getString(message(error)));
            return Unit.INSTANCE;
        });
    }

    /**
     * Any other LoadError falls through to the not-found message.
     */
    private static int message(LoadError error) {
        switch (error) {
            case EXPIRE_ERROR:
                return R.string.error_code_expired;
            case NEW_DEVICE_ERROR:
                return R.string.error_code_other_device;
            case READ_ERROR:
                return R.string.error_code_unreadable;
            default:
                return R.string.error_code_not_found;
        }
    }

    /** Gives FinishActivityRunnable the activity to finish. */
    public static final class Host {

        @NonNull
        private final FullVersionActivity activity;

        public Host(@NonNull FullVersionActivity activity) {
            this.activity = activity;
        }

        @NonNull
        public FullVersionActivity getActivity() {
            return activity;
        }
    }
}
