/*
 * Starts FullVersionActivity from the given SettingActivity on each click, using an explicit
 * intent with no extras. The clicked view is ignored, and the settings activity is not finished,
 * so it stays on the back stack.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.darkpoint.abauniversal.activities.FullVersionActivity;
import com.darkpoint.abauniversal.activities.SettingActivity;

/**
 * Open full version button click listener.
 */
public final class OpenFullVersionClickListener implements View.OnClickListener {

    @NonNull
    public final SettingActivity activity;

    public OpenFullVersionClickListener(@NonNull SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // Open full version screen
        final Intent intent = new Intent(activity, FullVersionActivity.class);
        activity.startActivity(intent);

    }

}
