/*
 * Wraps a contribution-term item: bind looks up its button and its percent text view under the
 * given root and builds the binding, throwing if either is missing. The root layout is passed to
 * the constructor but not kept, and the fields take the termButton and policyRate arguments.
 */
package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.darkpoint.abauniversal.R;
import com.google.android.material.button.MaterialButton;

/**
 * Contribution term item binding.
 */
public final class ContributionBinding {

    @NonNull
    public final MaterialButton btnContributionTerm;

    @NonNull
    public final TextView tvContributionPercent;

    public ContributionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton termButton,
            @NonNull TextView policyRate) {
        this.btnContributionTerm = termButton;
        this.tvContributionPercent = policyRate;
    }

    @NonNull
    public static ContributionBinding bind(View rootView) {

        // id always holds the ID being looked up, so when a lookup returns null, control falls out
        // of the labelled block and the error names that first missing view; the button is checked
        // before the text view, and the root is cast to ConstraintLayout only once both are found.
        int id;
        missingId:
        {

            id = R.id.btn_contribution_term;
            MaterialButton materialButton = rootView.findViewById(R.id.btn_contribution_term);
            if (materialButton != null) {

                id = R.id.tv_contribution_percent;
                TextView textView2 = rootView.findViewById(R.id.tv_contribution_percent);
                if (textView2 != null) {

                    return new ContributionBinding((ConstraintLayout) rootView, materialButton, textView2);

                }

            }

        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
