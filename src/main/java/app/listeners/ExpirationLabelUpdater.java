/*
 * Fills a settings screen's days-left and expiration-date labels from a received value. The method
 * a casts the value to f_2 and reads the Date stored under expirationDate. While that date is
 * still ahead of now, it writes the remaining whole days and the date formatted as dd.MM.yyyy into
 * two labels of the activity's binding.
 */
package app.listeners;

import android.widget.TextView;

import androidx.annotation.NonNull;

import c.c.d.t.f_2;
import c.c.d.t.g_2;
import c.c.d.t.k_2;

import com.darkpoint.abauniversal.R;
import com.darkpoint.abauniversal.activities.SettingActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Change listener to update expiration labels.
 */
public final class ExpirationLabelUpdater<T> implements g_2 {

    public final SettingActivity activity;

    public ExpirationLabelUpdater(@NonNull SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void a(Object value, k_2 task) {

        // Check if expiration date exists
        final f_2 snapshot = (f_2) value;
        // A null value or a null c_4 returns early and leaves both labels unchanged.
        if (snapshot == null || snapshot.c_4 == null)
            return;

        // Try to get date
        final Date expirationDate = snapshot.b("expirationDate");
        if (expirationDate == null)
            return;

        // Update expiration date and days left labels
        final long expirationTime = expirationDate.getTime();
        final long currentTime = Calendar.getInstance().getTime().getTime();
        final long expirationLeft = expirationTime - currentTime;
        // A zero or negative difference means the date has passed; nothing is written, so the
        // labels keep what they showed before.
        if (expirationLeft > 0) {

            // Convert to days
            final long daysLeft = TimeUnit.MILLISECONDS.toDays(expirationLeft);

            // Update days left label
            final TextView daysLabelView = activity.binding.daysLeftLabel;
            daysLabelView.setText(activity.getString(R.string.label_days_left, daysLeft));

            // Update expiration date label
            final TextView expirationLabelView = activity.binding.expirationDateLabel;
            final String formattedExpirationDate = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(expirationDate);
            expirationLabelView.setText(activity.getString(R.string.label_expiration_date, formattedExpirationDate));

        }

    }

}
