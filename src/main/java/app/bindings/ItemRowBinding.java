/*
 * Binds a text input row: a label, a TextInputLayout and its edit text. bind finds the three by ID
 * under the given root, in that order, and builds the binding. SettingsBinding and TrialBinding
 * build their rows through it, so each row layout they reference must carry all three IDs.
 */
package app.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.darkpoint.abauniversal.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Text input item row view binding.
 */
public final class ItemRowBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView itemLabel;

    @NonNull
    public final TextInputLayout itemLayout;

    @NonNull
    public final TextInputEditText itemText;

    public ItemRowBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView labelView,
            @NonNull TextInputLayout inputLayout,
            @NonNull TextInputEditText textInput) {
        this.rootView = rootView;
        this.itemLabel = labelView;
        this.itemLayout = inputLayout;
        this.itemText = textInput;
    }

    @NonNull
    public static ItemRowBinding bind(View rootView) {

        // id tracks the lookup in progress; when one returns null, control leaves the nested ifs
        // with id still set, and the code after the block turns it into the resource name for the
        // exception.
        int id;
        missingId:
        {

            id = R.id.item_label;
            TextView labelView = rootView.findViewById(R.id.item_label);
            if (labelView != null) {

                id = R.id.item_layout;
                TextInputLayout inputLayout = rootView.findViewById(R.id.item_layout);
                // All three views must be present.
                if (inputLayout != null) {

                    id = R.id.item_text;
                    TextInputEditText textInput = rootView.findViewById(R.id.item_text);
                    if (textInput != null) {

                        // The root is cast to LinearLayout, so a row whose root is another view
                        // type throws ClassCastException here even when all three children exist.
                        return new ItemRowBinding((LinearLayout) rootView, labelView, inputLayout, textInput);

                    }

                }

            }

        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
