/*
 * Keeps the four contribution-term buttons of the pro input form acting as one exclusive choice
 * and forwards the chosen term to the view model. ProInputFragment builds one listener per button,
 * passing the button's index, the included ContributionBinding that holds it, and itself. On click
 * the listener recolors all four buttons and calls TermViewModel.selectTerm, so the highlight and
 * the stored term change together.
 */
package app.calc.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.bindings.ContributionBinding;
import app.finance.Term;

import com.darkpoint.abauniversal.R;

/**
 * Keeps no selection state of its own. The highlight lives only in the buttons' background colors,
 * which ProInputFragment.onCreateView first sets from calculator.getContributionTerm().
 */
public final class ContributionTermClickListener implements View.OnClickListener {
 /**
  * Index 0 to 3 in the order capTerm12, capTerm24, capTerm36, capTerm60. It picks which three
  * buttons are dimmed and which Term is stored, from ONE_YEAR at 0 to FIVE_YEARS at 3.
  */
 public final int position;
 /**
  * The included binding of the clicked button. It is the same object as the matching capTerm field
  * of the fragment binding, so the clicked button is lit through it rather than looked up.
  */
 public final Object termBinding;
 /**
  * Cast to ProInputFragment on every use. requireContext() in each case throws
  * IllegalStateException if the fragment is detached when a click arrives.
  */
 public final Object fragment;
 
 public ContributionTermClickListener(int position,Object termBinding,Object fragment) {
 this.position = position;
 this.termBinding = termBinding;
 this.fragment = fragment;
 }
 
 // highlights the clicked term button, dims the other three and selects the term
 @Override
 public final void onClick(View view) {
  // Each case lights the clicked button with primary_light and sets the other three to
  // primary_dark. It then stores the matching Term through TermViewModel.selectTerm.
  switch (this.position) {
   // Example: the button labelled "12" has position 0, so it turns primary_light, the 24, 36 and
   // 60 buttons turn primary_dark, and ONE_YEAR is selected.
   case 0:
    ((ContributionBinding) this.termBinding).btnContributionTerm.setBackgroundColor(ContextCompat.getColor(((ProInputFragment)this.fragment).requireContext(), R.color.primary_light));
    ProInputFragment.getBinding(((ProInputFragment) this.fragment)).capTerm24.btnContributionTerm.setBackgroundColor(ContextCompat.getColor(((ProInputFragment)this.fragment).requireContext(), R.color.primary_dark));
    ProInputFragment.getBinding(((ProInputFragment) this.fragment)).capTerm36.btnContributionTerm.setBackgroundColor(ContextCompat.getColor(((ProInputFragment)this.fragment).requireContext(), R.color.primary_dark));
    ProInputFragment.getBinding(((ProInputFragment) this.fragment)).capTerm60.btnContributionTerm.setBackgroundColor(ContextCompat.getColor(((ProInputFragment)this.fragment).requireContext(), R.color.primary_dark));
    // The term is stored only after all four colors are set, so a failing color lookup leaves the
    // model unchanged.
    ProInputFragment.getViewModel(((ProInputFragment)this.fragment)).selectTerm(Term.ONE_YEAR);
    return;
   case 1:
    ((ContributionBinding) this.termBinding).btnContributionTerm.setBackgroundColor(ContextCompat.getColor(((ProInputFragment)this.fragment).requireContext(), R.color.primary_light));
    ProInputFragment.getBinding(((ProInputFragment) this.fragment)).capTerm12.btnContributionTerm.setBackgroundColor(ContextCompat.getColor(((ProInputFragment)this.fragment).requireContext(), R.color.primary_dark));
    ProInputFragment.getBinding(((ProInputFragment) this.fragment)).capTerm36.btnContributionTerm.setBackgroundColor(ContextCompat.getColor(((ProInputFragment)this.fragment).requireContext(), R.color.primary_dark));
    ProInputFragment.getBinding(((ProInputFragment) this.fragment)).capTerm60.btnContributionTerm.setBackgroundColor(ContextCompat.getColor(((ProInputFragment)this.fragment).requireContext(), R.color.primary_dark));
    ProInputFragment.getViewModel(((ProInputFragment)this.fragment)).selectTerm(Term.TWO_YEARS);
    return;
   case 2:
    ((ContributionBinding) this.termBinding).btnContributionTerm.setBackgroundColor(ContextCompat.getColor(((ProInputFragment)this.fragment).requireContext(), R.color.primary_light));
    ProInputFragment.getBinding(((ProInputFragment) this.fragment)).capTerm12.btnContributionTerm.setBackgroundColor(ContextCompat.getColor(((ProInputFragment)this.fragment).requireContext(), R.color.primary_dark));
    ProInputFragment.getBinding(((ProInputFragment) this.fragment)).capTerm24.btnContributionTerm.setBackgroundColor(ContextCompat.getColor(((ProInputFragment)this.fragment).requireContext(), R.color.primary_dark));
    ProInputFragment.getBinding(((ProInputFragment) this.fragment)).capTerm60.btnContributionTerm.setBackgroundColor(ContextCompat.getColor(((ProInputFragment)this.fragment).requireContext(), R.color.primary_dark));
    ProInputFragment.getViewModel(((ProInputFragment)this.fragment)).selectTerm(Term.THREE_YEARS);
    return;
   case 3:
    ((ContributionBinding) this.termBinding).btnContributionTerm.setBackgroundColor(ContextCompat.getColor(((ProInputFragment)this.fragment).requireContext(), R.color.primary_light));
    ProInputFragment.getBinding(((ProInputFragment) this.fragment)).capTerm12.btnContributionTerm.setBackgroundColor(ContextCompat.getColor(((ProInputFragment)this.fragment).requireContext(), R.color.primary_dark));
    ProInputFragment.getBinding(((ProInputFragment) this.fragment)).capTerm24.btnContributionTerm.setBackgroundColor(ContextCompat.getColor(((ProInputFragment)this.fragment).requireContext(), R.color.primary_dark));
    ProInputFragment.getBinding(((ProInputFragment) this.fragment)).capTerm36.btnContributionTerm.setBackgroundColor(ContextCompat.getColor(((ProInputFragment)this.fragment).requireContext(), R.color.primary_dark));
    ProInputFragment.getViewModel(((ProInputFragment)this.fragment)).selectTerm(Term.FIVE_YEARS);
    return;
   default:
    // Any position outside 0 to 3 throws a NullPointerException before any color changes.
    throw null;
  }
  
 }
 }
