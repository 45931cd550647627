/*
 * Handles toolbar menu clicks for a detail screen. The save item writes through
 * DetailActivity.saveToStorage when write access to external storage is granted, and otherwise
 * asks for that permission with request code 0. The save item is reported as handled, and any
 * other item returns false so other handlers can process it.
 */
package app.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.darkpoint.abauniversal.R;
import com.darkpoint.abauniversal.activities.DetailActivity;
import com.darkpoint.abauniversal.activities.DetailActivity.Host;

/**
 * Save menu item listener.
 */
public final class SaveMenuItemListener implements Toolbar.OnMenuItemClickListener {

    @NonNull
    public final Host host;

    public SaveMenuItemListener(@NonNull Host host) {
        this.host = host;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {

        final int id = item.getItemId();

        switch (id) {

            case R.id.action_save:

                // Save only with storage permission, request it otherwise
                final boolean hasPermission = ContextCompat.checkSelfPermission(host.getActivity().getBaseContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

                if (hasPermission) {

                    final DetailActivity activity = host.getActivity();
                    DetailActivity.saveToStorage(activity, activity);

                } else {

                    // The save is not retried here; the permission result goes to the activity's
                    // permission callback with request code 0.
                    ActivityCompat.requestPermissions(host.getActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);

                }

                return true;

            default:
                return false;

        }

    }

}
