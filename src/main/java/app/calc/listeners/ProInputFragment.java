/*
 * Builds the pro deposit-calculator input form, binds each widget to a ProCalculator held in a
 * TermViewModel, and mirrors calculator state back onto the widgets. onCreateView looks up every
 * required view and stores the resulting FormBinding and a new TermViewModel. In that order it
 * then attaches text watchers, term, toggle and action listeners, and LiveData observers. User
 * input flows from the watchers and listeners into calculator setters. Calculator LiveData flows
 * back through observers that swap icons, relabel card prices, tint fields and show or hide the
 * calculate button, and onResume re-applies the current currency and writes the four term
 * percentages from RateStore.
 */
package app.calc.listeners;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bindings.ContributionBinding;
import app.bindings.DepositFormBinding;
import app.bindings.CardTypeBinding;
import app.bindings.FormBinding;
import app.calculator.pro.ProCalculator;
import app.finance.CurrencyFormat;
import app.finance.SumType;
import app.leasing.cart.card.MasterCard;
import app.leasing.cart.card.UnionPayCard;
import app.leasing.cart.card.VisaCard;
import app.leasing.viewmodel.TermViewModel;
import app.finance.Currency;
import app.finance.RateStore;

import com.darkpoint.abauniversal.R;
import com.darkpoint.abauniversal.helpers.InvestorApp;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.fragment.app.Fragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

/**
 * Input form for the pro calculation. binding and viewModel are set in onCreateView, and the listener
 * classes in this package reach them through getBinding and getViewModel.
 */
public final class ProInputFragment extends Fragment {
 /**
  * Null until onCreateView assigns it. Every read goes through a null check that throws Kotlin's
  * UninitializedPropertyAccessException, so using the form before the view exists fails with a
  * named property rather than a bare NullPointerException.
  */
 public FormBinding binding;
 /**
  * Replaced with a new TermViewModel on each onCreateView call. Listeners read it at call time, so
  * they always reach the calculator of the latest view.
  */
 public TermViewModel viewModel;
 public static final int INITIAL_INDEX = 0;
 
 
 // Returns 0 for empty input and for input that is just "0" or "."
 public static final double parseSum(ProInputFragment fragment, Editable sum) {
  double result;
  boolean isEmpty;
  Pattern zeroPattern;
  boolean skipParse;
  result = 0.0D;
  // With matches(), this pattern accepts only a one-character string that is 0 or a dot. So "0"
  // and "." return 0 without parsing, while "0.5" or "05" go on to parseDouble.
  String regex = "^[0.]";
  zeroPattern = Pattern.compile(regex);
  Intrinsics.checkNotNullExpressionValue(zeroPattern, "Pattern.compile(pattern)");
  // String.valueOf turns a null Editable into the text "null", which does not match, so a null sum
  // is caught by the sum != null test that follows.
  String input = String.valueOf(sum);
  Intrinsics.checkNotNullParameter(zeroPattern, "nativePattern");
  Intrinsics.checkNotNullParameter(input, "input");
  // skipParse ends false only when the text is neither a lone 0 or dot nor empty. Every other path
  // leaves the block with skipParse true and result 0.
  check:
  {
    if (!zeroPattern.matcher((CharSequence) input).matches()) {
      if (sum != null && sum.length() != 0) {
        isEmpty = false;
      } else {
        isEmpty = true;
      }
      if (!isEmpty) {
        skipParse = false;
        break check;
      }
    }
    skipParse = true;
  }
  if (!skipParse) {
    String text = String.valueOf(sum);
    // Text that parseDouble rejects, such as "1,5" or a lone "-", throws NumberFormatException out
    // of this method and out of the calling TextWatcher.
    result = Double.parseDouble(text);
  }
  return result;
 }
 
 /**
  * Each lookup sets missingId before calling findViewById. When any lookup returns null, the
  * nested ifs fall through to the end of the method, which throws a NullPointerException naming
  * that resource. Only when all views are found does the body bind listeners and return the root.
  */
 @Override
 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
  Intrinsics.checkNotNullParameter(inflater, "inflater");
  // The container is not used as parent, so the root is inflated detached and is attached later by
  // the fragment manager from the returned view.
  View root = inflater.inflate(R.layout.fragment_pro_input, (ViewGroup)null, false);
  // id of the view being looked up, reported if it is missing
  int missingId = R.id.barrier;
  View found = root.findViewById(R.id.barrier);
  TextView barrier =(TextView)found;
  if (barrier!= null) {
   missingId = R.id.btn_calc;
   found = root.findViewById(R.id.btn_calc);
   MaterialButton btnCalc = (MaterialButton)found;
   if (btnCalc!= null) {
    missingId = R.id.btn_note;
    found = root.findViewById(R.id.btn_note);
    ImageButton btnNote = (ImageButton)found;
    if (btnNote!= null) {
     missingId = R.id.btn_reset;
     found = root.findViewById(R.id.btn_reset);
     MaterialButton btnReset = (MaterialButton)found;
     if (btnReset!= null) {
      missingId = R.id.cap_term_12;
      found = root.findViewById(R.id.cap_term_12);
      if (found!= null) {
       // Included layouts are wrapped by bind on the found view. The four term includes share
       // ContributionBinding, each exposing btnContributionTerm and tvContributionPercent.
       View included = found;
       ContributionBinding capTerm12 = ContributionBinding.bind(included);
       missingId = R.id.cap_term_24;
       found = root.findViewById(R.id.cap_term_24);
       if (found!= null) {
        included = found;
        ContributionBinding capTerm24 = ContributionBinding.bind(included);
        missingId = R.id.cap_term_36;
        found = root.findViewById(R.id.cap_term_36);
        if (found!= null) {
         included = found;
         ContributionBinding capTerm36 = ContributionBinding.bind(included);
         missingId = R.id.cap_term_60;
         found = root.findViewById(R.id.cap_term_60);
         if (found!= null) {
          included = found;
          ContributionBinding capTerm60 = ContributionBinding.bind(included);
          missingId = R.id.card_switch;
          found = root.findViewById(R.id.card_switch);
          SwitchMaterial cardSwitch =(SwitchMaterial)found;
          if (cardSwitch!= null) {
           missingId = R.id.checkBox_journal;
           found = root.findViewById(R.id.checkBox_journal);
           SwitchMaterial checkBoxJournal =(SwitchMaterial)found;
           if (checkBoxJournal!= null) {
            missingId = R.id.checkBox_membership_fee;
            found = root.findViewById(R.id.checkBox_membership_fee);
            SwitchMaterial checkBoxMembershipFee = (SwitchMaterial)found;
            if (checkBoxMembershipFee!= null) {
             missingId = R.id.label_contract;
             found = root.findViewById(R.id.label_contract);
             TextView labelContract =(TextView)found;
             if (labelContract!= null) {
              missingId = R.id.label_deposit;
              found = root.findViewById(R.id.label_deposit);
              TextView labelDeposit = (TextView)found;
              if (labelDeposit!= null) {
               missingId = R.id.pro_cards_include;
               found = root.findViewById(R.id.pro_cards_include);
               if (found!= null) {
                included = found;
                // proCardsInclude holds the card RadioGroup and the three card radios whose text
                // the currency observer rewrites.
                CardTypeBinding proCardsInclude = CardTypeBinding.bind(included);
                missingId = R.id.pro_fab_currency;
                found = root.findViewById(R.id.pro_fab_currency);
                MaterialButton proFabCurrency =(MaterialButton)found;
                if (proFabCurrency!= null) {
                 // The root is cast without a check. A root that is not a ConstraintLayout throws
                 // ClassCastException here instead of taking the missing-view path.
                 ConstraintLayout rootLayout =(ConstraintLayout)root;
                 missingId = R.id.pro_input_cont_sum;
                 found = root.findViewById(R.id.pro_input_cont_sum);
                 TextInputEditText proInputContSum = (TextInputEditText) found;
                 if (proInputContSum!= null) {
                  missingId = R.id.pro_input_deposit_sum;
                  found = root.findViewById(R.id.pro_input_deposit_sum);
                  TextInputEditText proInputDepositSum = (TextInputEditText)found;
                  if (proInputDepositSum!= null) {
                   missingId = R.id.pro_input_sums;
                   found = root.findViewById(R.id.pro_input_sums);
                   ConstraintLayout proInputSums = (ConstraintLayout)found;
                   if (proInputSums!= null) {
                    missingId = R.id.pro_inputs;
                    found = root.findViewById(R.id.pro_inputs);
                    LinearLayout proInputs = (LinearLayout)found;
                    if (proInputs!= null) {
                     missingId = R.id.pro_month_box;
                     found = root.findViewById(R.id.pro_month_box);
                     if (found!= null) {
                      included = found;
                      // proMonthBox holds the monthly add switch, the monthly amount field and its
                      // layout, the deposit and costs radios and their label, all driven by
                      // ToggleListener kinds 3 to 5.
                      DepositFormBinding proMonthBox = DepositFormBinding.bind(included);
                      missingId = R.id.pro_til_cont_sum;
                      found = root.findViewById(R.id.pro_til_cont_sum);
                      TextInputLayout proTilContSum = (TextInputLayout)found;
                      if (proTilContSum!= null) {
                       missingId = R.id.pro_til_input_sum;
                       found = root.findViewById(R.id.pro_til_input_sum);
                       TextInputLayout proTilInputSum = (TextInputLayout)found;
                       if (proTilInputSum!= null) {
                        missingId = R.id.sv_pro;
                        found = root.findViewById(R.id.sv_pro);
                        ScrollView svPro = (ScrollView)found;
                        if (svPro!= null) {
                         missingId = R.id.switch_pro_capitalization;
                         found = root.findViewById(R.id.switch_pro_capitalization);
                         SwitchMaterial switchProCapitalization = (SwitchMaterial)found;
                         if (switchProCapitalization != null) {
                          // rootLayout fills two constructor slots, the first and the one after
                          // proFabCurrency. views.rootView, read at the end, is the view this
                          // method returns.
                          FormBinding formBinding = new FormBinding(rootLayout, barrier, btnCalc, btnNote, btnReset, capTerm12, capTerm24, capTerm36, capTerm60, cardSwitch, checkBoxJournal, checkBoxMembershipFee, labelContract, labelDeposit, proCardsInclude, proFabCurrency, rootLayout, proInputContSum, proInputDepositSum, proInputSums, proInputs, proMonthBox, proTilContSum, proTilInputSum, svPro, switchProCapitalization);
                          Intrinsics.checkNotNullExpressionValue(formBinding, "FragmentProInputBinding.inflate(inflater)");
                          this.binding = formBinding;
                          // A fresh TermViewModel is created with new on every call, replacing any
                          // earlier one held in viewModel.
                          viewModel = new TermViewModel();
                          FormBinding views = binding;
                          if (views == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                          }
                          TextView contSumInp = views.proInputContSum;
                          Intrinsics.checkNotNullExpressionValue(contSumInp, "binding.proInputContSum");
                          // Every edit to the contract-sum field is parsed by parseSum and stored
                          // as SumType.CONTRACT_SUM, and an empty field, a lone 0 or a lone dot
                          // stores 0. Example: typing 1500 stores 1.0, 15.0, 150.0 and finally
                          // 1500.0, one value per keystroke.
                          contSumInp.addTextChangedListener(new TextWatcher() {
                          @Override
                          public void afterTextChanged(Editable s) {
                          TermViewModel model = ProInputFragment.getViewModel(ProInputFragment.this);
                          double sum = ProInputFragment.parseSum(ProInputFragment.this, s);
                          model.calculator.setNewDoubleValue(SumType.CONTRACT_SUM, sum);
                          }
                          @Override
                          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                          @Override
                          public void onTextChanged(CharSequence s, int start, int before, int count) {}
                          });
                          views = binding;
                          if (views == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                          }
                          TextView depositInp = views.proInputDepositSum;
                          Intrinsics.checkNotNullExpressionValue(depositInp, "binding.proInputDepositSum");
                          // Same parsing for the start deposit field, stored as
                          // SumType.DEPOSIT_SUM.
                          depositInp.addTextChangedListener(new TextWatcher() {
                          @Override
                          public void afterTextChanged(Editable s) {
                          TermViewModel model = ProInputFragment.getViewModel(ProInputFragment.this);
                          double sum = ProInputFragment.parseSum(ProInputFragment.this, s);
                          model.calculator.setNewDoubleValue(SumType.DEPOSIT_SUM, sum);
                          }
                          @Override
                          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                          @Override
                          public void onTextChanged(CharSequence s, int start, int before, int count) {}
                          });
                          views = binding;
                          if (views == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                          }
                          TextView depositInput = views.proMonthBox.inputDepositSum;
                          Intrinsics.checkNotNullExpressionValue(depositInput, "binding.proMonthBox.inputDepositSum");
                          // The monthly amount goes to setDepositOrWithdraw. Its direction,
                          // TransactionType DEPOSIT or WITHDRAW, is set separately through
                          // setMonthlyAction by ToggleListener kinds 4 and 5.
                          depositInput.addTextChangedListener(new TextWatcher() {
                          @Override
                          public void afterTextChanged(Editable s) {
                          TermViewModel model = ProInputFragment.getViewModel(ProInputFragment.this);
                          double sum = ProInputFragment.parseSum(ProInputFragment.this, s);
                          model.calculator.setDepositOrWithdraw(sum);
                          }
                          @Override
                          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                          @Override
                          public void onTextChanged(CharSequence s, int start, int before, int count) {}
                          });
                          views = binding;
                          if (views == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                          }
                          // The currency button uses ActionClickListener code 3, which flips the
                          // calculator between DOLLAR and EURO.
                          views.proFabCurrency.setOnClickListener(new ActionClickListener(3, this));
                          views = binding;
                          if (views == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                          }
                          CompoundButton compoundButton = views.proMonthBox.checkBoxAddInMonth;
                          Intrinsics.checkNotNullExpressionValue(compoundButton, "binding.proMonthBox.checkBoxAddInMonth");
                          // The monthly add switch starts disabled; ToggleListener kind 6 enables
                          // it only while capitalization is on.
                          compoundButton.setEnabled(false);
                          TermViewModel model = viewModel;
                          if (model == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                          throw null;
                          }
                          // highlight the button of the currently selected term
                          switch (model.calculator.getContributionTerm()) {
                          case ONE_YEAR:
                          views = binding;
                          if (views == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                          }
                          found = views.capTerm12.btnContributionTerm;
                          break;
                          case TWO_YEARS:
                          views = binding;
                          if (views == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                          }
                          found = views.capTerm24.btnContributionTerm;
                          break;
                          case THREE_YEARS:
                          views = binding;
                          if (views == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                          }
                          found = views.capTerm36.btnContributionTerm;
                          break;
                          case FIVE_YEARS:
                          views = binding;
                          if (views == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                          }
                          found = views.capTerm60.btnContributionTerm;
                          break;
                          default:
                          // A term outside the four cases leaves found null and no button is lit.
                          // A null term would instead throw NullPointerException at the switch.
                          found = null;
                          }
                          // Only the selected button is colored here. The other three keep their
                          // layout background until a ContributionTermClickListener dims them.
                          if(found!=null) {
                          ((MaterialButton) found).setBackgroundColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.primary_light));
                          }
                          views = binding;
                          if (views == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                          }
                          // Labels are month counts. The positions 0 to 3 passed to each
                          // ContributionTermClickListener must follow the capTerm12, 24, 36, 60
                          // order, because the listener dims the other buttons and picks the Term
                          // by that index.
                          ContributionBinding term = views.capTerm12;
                          Button termButton = term.btnContributionTerm;
                          Intrinsics.checkNotNullExpressionValue(termButton, "btnContributionTerm");
                          termButton.setText("12");
                          term.btnContributionTerm.setOnClickListener(new ContributionTermClickListener(0, term, this));
                          views = binding;
                          if (views == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                          }
                          term = views.capTerm24;
                          termButton = term.btnContributionTerm;
                          Intrinsics.checkNotNullExpressionValue(termButton, "btnContributionTerm");
                          termButton.setText("24");
                          term.btnContributionTerm.setOnClickListener(new ContributionTermClickListener(1, term, this));
                          views = binding;
                          if (views == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                          }
                          term = views.capTerm36;
                          termButton = term.btnContributionTerm;
                          Intrinsics.checkNotNullExpressionValue(termButton, "btnContributionTerm");
                          termButton.setText("36");
                          term.btnContributionTerm.setOnClickListener(new ContributionTermClickListener(2, term, this));
                          views = binding;
                          if (views == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                          }
                          term = views.capTerm60;
                          termButton = term.btnContributionTerm;
                          Intrinsics.checkNotNullExpressionValue(termButton, "btnContributionTerm");
                          termButton.setText("60");
                          term.btnContributionTerm.setOnClickListener(new ContributionTermClickListener(3, term, this));
                          views = binding;
                          if (views == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                          }
                          // Capitalization switch, ToggleListener kind 6: stores IS_CAPITALIZATION
                          // and enables or disables the monthly add and membership fee switches.
                          views.switchProCapitalization.setOnCheckedChangeListener(new ToggleListener(6, this));
                          views = binding;
                          if (views == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                          }
                          // Card switch, kind 0: shows the card radio group, and when switched off
                          // also clears it and drops the card.
                          views.cardSwitch.setOnCheckedChangeListener(new ToggleListener(0, this));
                          views = binding;
                          if (views == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                          }
                          RadioGroup cardsGroup = views.proCardsInclude.cardGroup;
                          // The checked radio id picks a card built with both its dollar and euro
                          // prices from RateStore. Any other id, including the -1 that
                          // clearCheck() reports, sets the card to null.
                          cardsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                          @Override
                          public final void onCheckedChanged(RadioGroup radioGroup, int checked) {
                          TermViewModel model = ProInputFragment.getViewModel(ProInputFragment.this);
                          ProCalculator calculator;
                          switch (checked) {
                          case R.id.card_mastercard:
                          calculator = model.calculator;
                          calculator.setCard(new MasterCard(RateStore.mcDollar, RateStore.mcEuro));
                          break;
                          case R.id.card_unionpay:
                          calculator = model.calculator;
                          calculator.setCard(new UnionPayCard(RateStore.upDollar, RateStore.upEuro));
                          break;
                          case R.id.card_visa:
                          calculator = model.calculator;
                          calculator.setCard(new VisaCard(RateStore.visaDollar, RateStore.visaEuro));
                          break;
                          default:
                          calculator = model.calculator;
                          calculator.setCard(null);
                          break;
                          }
                          }});
                          views = binding;
                          if (views == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                          }
                          // Journal and membership fee switches, kinds 1 and 2, store their
                          // ProductFlag booleans directly.
                          views.checkBoxJournal.setOnCheckedChangeListener(new ToggleListener(1, this));
                          views = binding;
                          if (views == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                          }
                          views.checkBoxMembershipFee.setOnCheckedChangeListener(new ToggleListener(2, this));
                          views = binding;
                          if (views == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                          }
                          // Monthly add switch, kind 3: shows or hides the amount field, its
                          // deposit/costs group and label, and resets them when switched off.
                          views.proMonthBox.checkBoxAddInMonth.setOnCheckedChangeListener(new ToggleListener(3, this));
                          views = binding;
                          if (views == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                          }
                          // Deposit and costs radios, kinds 4 and 5, act only for the button
                          // becoming checked, so each choice in the group sets the monthly action
                          // once.
                          views.proMonthBox.radioBtnDeposit.setOnCheckedChangeListener(new ToggleListener(4, this));
                          views = binding;
                          if (views == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                          }
                          views.proMonthBox.radioBtnCosts.setOnCheckedChangeListener(new ToggleListener(5, this));
                          model = viewModel;
                          if (model == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                          throw null;
                          }
                          // Observed with the view lifecycle owner, so updates stop when this view
                          // is destroyed and a rebuilt view registers afresh. Each value swaps the
                          // currency button icon, switches the shared InvestorApp.currencyFormat
                          // to USD or EUR, and relabels the three card radios with that currency's
                          // RateStore price.
                          model.calculator.getCurrency().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer() {
                          @Override
                          public void onChanged(final Object data) {
                          Currency objectData = (Currency)data;
                          // A null value leaves icon, format and labels unchanged.
                          if(objectData!=null) {
                          switch (objectData) {
                          case DOLLAR:
                          ProInputFragment.getBinding(ProInputFragment.this).proFabCurrency.setIconResource(R.drawable.ic_dollar);
                          // Setting the format first makes the three prices below use the new
                          // currency. It is a static field, so every later user of
                          // InvestorApp.currencyFormat sees the change too.
                          InvestorApp.currencyFormat.setCurrency(CurrencyFormat.usd);
                          RadioButton cardButton = ProInputFragment.getBinding(ProInputFragment.this).proCardsInclude.cardMastercard;
                          Intrinsics.checkNotNullExpressionValue(cardButton, "binding.proCardsInclude.cardMastercard");
                          cardButton.setText(InvestorApp.currencyFormat.format(RateStore.mcDollar));
                          cardButton = ProInputFragment.getBinding(ProInputFragment.this).proCardsInclude.cardUnionpay;
                          Intrinsics.checkNotNullExpressionValue(cardButton, "binding.proCardsInclude.cardUnionpay");
                          cardButton.setText(InvestorApp.currencyFormat.format(RateStore.upDollar));
                          cardButton = ProInputFragment.getBinding(ProInputFragment.this).proCardsInclude.cardVisa;
                          Intrinsics.checkNotNullExpressionValue(cardButton, "binding.proCardsInclude.cardVisa");
                          cardButton.setText(InvestorApp.currencyFormat.format(RateStore.visaDollar));
                          return;
                          case EURO:
                          ProInputFragment.getBinding(ProInputFragment.this).proFabCurrency.setIconResource(R.drawable.ic_euro);
                          InvestorApp.currencyFormat.setCurrency(CurrencyFormat.eur);
                          RadioButton button = ProInputFragment.getBinding(ProInputFragment.this).proCardsInclude.cardMastercard;
                          Intrinsics.checkNotNullExpressionValue(button, "binding.proCardsInclude.cardMastercard");
                          button.setText(InvestorApp.currencyFormat.format(RateStore.mcEuro));
                          button = ProInputFragment.getBinding(ProInputFragment.this).proCardsInclude.cardUnionpay;
                          Intrinsics.checkNotNullExpressionValue(button, "binding.proCardsInclude.cardUnionpay");
                          button.setText(InvestorApp.currencyFormat.format(RateStore.upEuro));
                          button = ProInputFragment.getBinding(ProInputFragment.this).proCardsInclude.cardVisa;
                          Intrinsics.checkNotNullExpressionValue(button, "binding.proCardsInclude.cardVisa");
                          NumberFormat format = InvestorApp.currencyFormat;
                          double visaPrice = RateStore.visaEuro;
                          button.setText(format.format(visaPrice));break;
                          }
                          }
                          }
                          });
                          model = viewModel;
                          if (model == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                          throw null;
                          }
                          // Flags the start deposit field when a nonzero start deposit is below
                          // the calculator's minimum: the suffix shows the error text with the
                          // formatted minimum, and the field gets the errorColorLight tint.
                          // Otherwise the suffix and tint are removed.
                          model.calculator.getCalculatedMinimalSum().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer() {
                          @Override
                          public void onChanged(final Object data) {
                          Double minimalSum = (Double)data;
                          double startSum = ProInputFragment.getViewModel(ProInputFragment.this).calculator.getStartDepositSum();
                          // A null minimum fails this check; the comparison below unboxes it.
                          Intrinsics.checkNotNullExpressionValue(minimalSum, "it");
                          EditText depositEdit;
                          // A start sum of exactly 0 is treated as not entered and never flagged.
                          // Example: with a minimum of 1000, a start sum of 500 shows the error,
                          // while 0 or 1500 clears it.
                          if(startSum<minimalSum&&ProInputFragment.getViewModel(ProInputFragment.this).calculator.getStartDepositSum()!=0.0) {
                          TextInputLayout inputLayout = ProInputFragment.getBinding(ProInputFragment.this).proTilInputSum;
                          Intrinsics.checkNotNullExpressionValue(inputLayout, "binding.proTilInputSum");
                          String error = ProInputFragment.this.getString(R.string.error_minimal_sum);
                          inputLayout.setSuffixText(error + " "+CurrencyFormat.format.format(minimalSum.doubleValue()));
                          depositEdit = ProInputFragment.getBinding(ProInputFragment.this).proInputDepositSum;
                          Intrinsics.checkNotNullExpressionValue(depositEdit, "binding.proInputDepositSum");
                          // The tint goes on the EditText itself, while the message goes into the
                          // surrounding layout's suffix text.
                          ColorStateList tint = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(ProInputFragment.this.requireContext(), R.color.errorColorLight));
                          depositEdit.setBackgroundTintList(tint);
                          }else {
                          TextInputLayout inpLayout = ProInputFragment.getBinding(ProInputFragment.this).proTilInputSum;
                          Intrinsics.checkNotNullExpressionValue(inpLayout, "binding.proTilInputSum");
                          // A null suffix and a null tint list remove both marks set in the branch
                          // above.
                          inpLayout.setSuffixText(null);
                          depositEdit = ProInputFragment.getBinding(ProInputFragment.this).proInputDepositSum;
                          Intrinsics.checkNotNullExpressionValue(depositEdit, "binding.proInputDepositSum");
                          depositEdit.setBackgroundTintList(null);
                          }
                          }
                          });
                          model = viewModel;
                          if (model == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                          throw null;
                          }
                          // ValueObserver kind 0 shows or hides the calculate button from
                          // isCanCalculate. Kind 1 below tints and labels the contract-sum field
                          // from isGoodContract.
                          model.calculator.isCanCalculate().observe(getViewLifecycleOwner(), new ValueObserver<Boolean>(0, this));
                          model = viewModel;
                          if (model == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                          throw null;
                          }
                          model.calculator.isGoodContract().observe(getViewLifecycleOwner(), new ValueObserver<Boolean>(1, this));
                          views = binding;
                          if (views == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                          }
                          // Action codes 0, 1 and 2 route the calculate, reset and notes clicks
                          // through ActionClickListener.
                          views.btnCalc.setOnClickListener(new ActionClickListener(0, this));
                          views = binding;
                          if (views == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                          }
                          views.btnReset.setOnClickListener(new ActionClickListener(1, this));
                          views = binding;
                          if (views == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                          }
                          views.btnNote.setOnClickListener(new ActionClickListener(2, this));
                          views = binding;
                          if (views == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                          throw null;
                          }
                          // rootView is the ConstraintLayout inflated above, so the fragment shows
                          // that inflated layout.
                          ConstraintLayout result = views.rootView;
                          Intrinsics.checkNotNullExpressionValue(result, "binding.root");
                          return result;
                         }
                        }
                       }
                      }
                     }
                    }
                   }
                  }
                 }
                }
               }
              }
             }
            }
           }
          }
         }
        }
       }
      }
     }
    }
   }
  }
  
  // Reached only after a lookup returned null, with missingId still holding that view's id.
  // Example: if btn_note is absent, missingId was set to R.id.btn_note just before its lookup, and
  // the message ends with that id's resource name.
  String resourceName = root.getResources().getResourceName(missingId);
  NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
  throw exception;
  }
 
 @Override
 public void onDestroy() {
 super.onDestroy();
 }
 
 /**
  * Runs on every return to the screen, and after onCreateView when the screen is first shown.
  */
 @Override
 public void onResume() {
  super.onResume();
  TermViewModel model = this.viewModel;
  if (model == null) {
   Intrinsics.throwUninitializedPropertyAccessException("viewModel");
   throw null;
  } else {
   // With no currency value yet, setNewCurrency is skipped. Otherwise the current value is sent to
   // the calculator again.
   Currency mCurrency = (Currency)model.calculator.getCurrency().getValue();
   if(mCurrency!=null) {
    ProCalculator proCalculator = model.calculator;
    Intrinsics.checkNotNullExpressionValue(mCurrency, "it");
    proCalculator.setNewCurrency(mCurrency);
   }
   // The #.00 pattern always shows two decimals and drops a leading zero. With the comma
   // separator, 12.5 prints as "12,50" and 0.75 as ",75" before the percent sign is added.
   DecimalFormat format = new DecimalFormat("#.00");
   // Symbols come from the default locale, with only the decimal separator forced to a comma.
   DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
   Intrinsics.checkNotNullExpressionValue(symbols, "DecimalFormatSymbols.getInstance()");
   symbols.setDecimalSeparator(',');
   format.setDecimalFormatSymbols(symbols);
   FormBinding binding = this.binding;
   if (binding == null) {
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
   } else {
    TextView percent12 = binding.capTerm12.tvContributionPercent;
    Intrinsics.checkNotNullExpressionValue(percent12, "binding.capTerm12.tvContributionPercent");
    // Each term button's percent label takes the RateStore coefficient with the same months, from
    // coef12 for capTerm12 up to coef60 for capTerm60.
    percent12.setText(format.format(RateStore.coef12) + "%");
    binding = this.binding;
    if (binding == null) {
     Intrinsics.throwUninitializedPropertyAccessException("binding");
     throw null;
    } else {
     TextView percent24 = binding.capTerm24.tvContributionPercent;
     Intrinsics.checkNotNullExpressionValue(percent24, "binding.capTerm24.tvContributionPercent");
     percent24.setText(format.format(RateStore.coef24) + "%");
     binding = this.binding;
     if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
     } else {
      TextView percent36 = binding.capTerm36.tvContributionPercent;
      Intrinsics.checkNotNullExpressionValue(percent36, "binding.capTerm36.tvContributionPercent");
      percent36.setText(format.format(RateStore.coef36) + "%");
      binding = this.binding;
      if (binding == null) {
       Intrinsics.throwUninitializedPropertyAccessException("binding");
       throw null;
      } else {
       TextView percent60 = binding.capTerm60.tvContributionPercent;
       Intrinsics.checkNotNullExpressionValue(percent60, "binding.capTerm60.tvContributionPercent");
       percent60.setText(format.format(RateStore.coef60) + "%");
      }
     }
    }
   }
  }
 }
 
 /**
  * Static accessor used by the listener and observer classes. It returns the binding field, or
  * throws UninitializedPropertyAccessException while onCreateView has not yet set it.
  */
 public static final  FormBinding getBinding(ProInputFragment fragment) {
  FormBinding current = fragment.binding;
  if (current == null) {
   Intrinsics.throwUninitializedPropertyAccessException("binding");
   throw null;
  }
  return fragment.binding;
 }
 
 /**
  * Same rule for viewModel. Callers get the instance current at call time, not one captured when
  * they were created.
  */
 public static final  TermViewModel getViewModel(ProInputFragment fragment) {
  TermViewModel current = fragment.viewModel;
  if (current == null) {
   Intrinsics.throwUninitializedPropertyAccessException("viewModel");
   throw null;
  }
  return fragment.viewModel;
 }
}
