/*
 * Builds the VIP deposit input form, keeps its binding, currency and view model, and wires each
 * input to the view model's calculator. onCreate makes the view model first. onCreateView then
 * looks up each required view, fails with the ID of the first one missing, and builds the
 * SummaryBinding. It then attaches three text watchers that store the typed sums, plus check and
 * click listeners carrying the action codes of VipCheckListener and VipClickListener. Those
 * listeners read and change the binding, currency and view model through the public fields and
 * static accessors. onResume sets the shared currency format back to this fragment's currency and
 * rewrites the card-price labels.
 */
package app.calc.listeners;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bindings.CardTypeBinding;
import app.bindings.DepositFormBinding;
import app.bindings.SummaryBinding;
import app.finance.Currency;
import app.finance.CurrencyFormat;
import app.finance.RateStore;
import app.leasing.cart.card.MasterCard;
import app.leasing.cart.card.UnionPayCard;
import app.leasing.cart.card.VisaCard;
import app.leasing.viewmodel.InsuranceViewModel;

import com.darkpoint.abauniversal.R;
import com.darkpoint.abauniversal.helpers.InvestorApp;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.fragment.app.Fragment;

import java.text.NumberFormat;
import java.util.regex.Pattern;

public final class VipInputFragment extends Fragment {
   public static final int DEFAULT_INDEX = 0;
   /**
    * Set once in onCreateView; the listeners and onResume read it, either directly or through
    * getBinding.
    */
   public SummaryBinding binding;
   /**
    * Starts as dollar, so the first onResume formats the card labels in dollars; VipClickListener
    * action 0 flips it and action 2 returns it to dollar.
    */
   public Currency currency;
   /**
    * Built with new in onCreate, so each fragment instance owns a fresh one; the watchers and
    * listeners write the form state into its calculator.
    */
   public InsuranceViewModel viewModel;

   /**
    * Fragments need a public no-argument constructor so the framework can recreate them, which
    * leaves this as the place for the currency default.
    */
   public VipInputFragment() {
      this.currency = Currency.DOLLAR;
   }

   /**
    * Static accessor so the anonymous watchers and the listener classes can reach the binding. It
    * returns null until onCreateView has run.
    */
   public static final SummaryBinding getBinding(VipInputFragment fragment) {
      return fragment.binding;
   }

   /**
    * Returns null until onCreate has created the view model, so no listener may fire before then.
    */
   public static final InsuranceViewModel getViewModel(VipInputFragment fragment) {
      return fragment.viewModel;
   }

   /**
    * Every view looked up below is required; the nested null checks return the built root only
    * when all of them are present.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated with no parent and attachToRoot false; the view returned from this method is then
      // attached to the container by the fragment framework.
      View view = inflater.inflate(R.layout.fragment_vip_input, (ViewGroup)null, false);
      // id always holds the ID of the view about to be looked up, so when a lookup returns null
      // control leaves the nesting with that ID still set. Example: if label_deposit is absent,
      // the checks before it pass, id is R.id.label_deposit, and the thrown message names that
      // resource.
      int id = R.id.barrier;
      TextView barrier = (TextView)view.findViewById(R.id.barrier);
      if(barrier != null) {
         id = R.id.btn_calc;
         MaterialButton calcButton = (MaterialButton)view.findViewById(R.id.btn_calc);
         if(calcButton != null) {
            id = R.id.btn_reset;
            MaterialButton resetButton = (MaterialButton)view.findViewById(R.id.btn_reset);
            if(resetButton != null) {
               id = R.id.card_switch_vip;
               SwitchMaterial cardSwitch = (SwitchMaterial)view.findViewById(R.id.card_switch_vip);
               if(cardSwitch != null) {
                  id = R.id.cards_include_vip;
                  View cardsView = view.findViewById(R.id.cards_include_vip);
                  if(cardsView != null) {
                     // Included layouts are bound by their own binding classes from the include's
                     // root view; month_box_vip is bound the same way below.
                     CardTypeBinding cardsBinding = CardTypeBinding.bind(cardsView);
                     id = R.id.checkBox_agio_paid;
                     SwitchMaterial agioPaidSwitch = (SwitchMaterial)view.findViewById(R.id.checkBox_agio_paid);
                     if(agioPaidSwitch != null) {
                        id = R.id.checkBox_new_account;
                        SwitchMaterial newAccountSwitch = (SwitchMaterial)view.findViewById(R.id.checkBox_new_account);
                        if(newAccountSwitch != null) {
                           id = R.id.fab_currency;
                           MaterialButton currencyButton = (MaterialButton)view.findViewById(R.id.fab_currency);
                           if(currencyButton != null) {
                              id = R.id.input_cont_sum;
                              TextInputEditText contSumInput = (TextInputEditText)view.findViewById(R.id.input_cont_sum);
                              if(contSumInput != null) {
                                 id = R.id.input_input_sum;
                                 TextInputEditText inputSumInput = (TextInputEditText)view.findViewById(R.id.input_input_sum);
                                 if(inputSumInput != null) {
                                    id = R.id.inputlayout_cont_sum_vip;
                                    TextInputLayout contSumLayout = (TextInputLayout)view.findViewById(R.id.inputlayout_cont_sum_vip);
                                    if(contSumLayout != null) {
                                       id = R.id.inputlayout_input_sum;
                                       TextInputLayout inputSumLayout = (TextInputLayout)view.findViewById(R.id.inputlayout_input_sum);
                                       if(inputSumLayout != null) {
                                          id = R.id.inputs_sums_vip;
                                          ConstraintLayout sumsLayout = (ConstraintLayout)view.findViewById(R.id.inputs_sums_vip);
                                          if(sumsLayout != null) {
                                             id = R.id.label_contract_sum;
                                             TextView contractSumLabel = (TextView)view.findViewById(R.id.label_contract_sum);
                                             if(contractSumLabel != null) {
                                                id = R.id.label_deposit;
                                                TextView depositLabel = (TextView)view.findViewById(R.id.label_deposit);
                                                if(depositLabel != null) {
                                                   // The inflated root is itself the ConstraintLayout,
                                                   // and it is passed to the binding in two argument
                                                   // positions.
                                                   ConstraintLayout rootLayout = (ConstraintLayout)view;
                                                   id = R.id.layput_new_acc;
                                                   LinearLayout newAccountLayout = (LinearLayout)view.findViewById(R.id.layput_new_acc);
                                                   if(newAccountLayout != null) {
                                                      id = R.id.main_inputs;
                                                      LinearLayout mainInputs = (LinearLayout)view.findViewById(R.id.main_inputs);
                                                      if(mainInputs != null) {
                                                         id = R.id.month_box_vip;
                                                         View monthBoxView = view.findViewById(R.id.month_box_vip);
                                                         if(monthBoxView != null) {
                                                            DepositFormBinding monthBoxBinding = DepositFormBinding.bind(monthBoxView);
                                                            // Later code reaches the views only through this
                                                            // object's fields, such as inputOne, switchOne,
                                                            // itemRow and footerRow.
                                                            SummaryBinding inflatedBinding = new SummaryBinding(rootLayout, barrier, calcButton, resetButton, cardSwitch, cardsBinding, agioPaidSwitch, newAccountSwitch, currencyButton, contSumInput, inputSumInput, contSumLayout, inputSumLayout, sumsLayout, contractSumLabel, depositLabel, rootLayout, newAccountLayout, mainInputs, monthBoxBinding);
                                                            // Stored before any watcher is added, because each
                                                            // watcher reaches the binding through getBinding.
                                                            this.binding = inflatedBinding;

                                                            // Each change to inputOne stores its value as the
                                                            // start contract sum.
                                                            TextView watchedView = inflatedBinding.inputOne;
                                                            watchedView.addTextChangedListener(new TextWatcher() {
                                                               @Override
                                                               public void afterTextChanged(Editable editable) {
                                                                  // String.valueOf turns a null Editable into the text
                                                                  // null, which the pattern does not match, so a null
                                                                  // input goes on to the empty check.
                                                                  String input = String.valueOf(editable);
                                                                  // matches needs the whole text to be one character
                                                                  // from the class, so longer entries such as 10, 05
                                                                  // or 0.5 go on to parsing.
                                                                  String regex = "^[0.]";
                                                                  Pattern pattern = Pattern.compile(regex);
                                                                  // a lone "0" or "." is cleared
                                                                  if(pattern.matcher(input).matches()) {
                                                                     // setText("") runs this watcher again with empty
                                                                     // text, and that nested call stores 0.0. The outer
                                                                     // call then stops: parsing its own input, a lone
                                                                     // ".", would throw.
                                                                     SummaryBinding currentBinding = VipInputFragment.getBinding(VipInputFragment.this);
                                                                     currentBinding.inputOne.setText("");
                                                                     return;
                                                                  }

                                                                  boolean isEmpty;
                                                                  // A null or zero-length Editable counts as empty and
                                                                  // stores 0.0 rather than being parsed.
                                                                  if(editable != null && editable.length() != 0) {
                                                                     isEmpty = false;
                                                                  } else {
                                                                     isEmpty = true;
                                                                  }

                                                                  if(!isEmpty) {
                                                                     // parseDouble needs the whole text to be a decimal
                                                                     // number; example: 0.5 stores 0.5 and 12. stores
                                                                     // 12.0.
                                                                     VipInputFragment.getViewModel(VipInputFragment.this).calculator.setStartContractSum(Double.parseDouble(editable.toString()));
                                                                  } else {
                                                                     VipInputFragment.getViewModel(VipInputFragment.this).calculator.setStartContractSum(0.0D);
                                                                  }

                                                               }

                                                               // Only afterTextChanged acts; the other two
                                                               // callbacks exist because the TextWatcher interface
                                                               // requires them.
                                                               @Override
                                                               public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                                                               }

                                                               @Override
                                                               public void onTextChanged(CharSequence text, int start, int before, int count) {
                                                               }
                                                            });

                                                            // inputTwo follows the same clearing and parsing
                                                            // rules and feeds the start deposit sum.
                                                            watchedView = this.binding.inputTwo;
                                                            watchedView.addTextChangedListener(new TextWatcher() {
                                                               @Override
                                                               public void afterTextChanged(Editable editable) {
                                                                  String input = String.valueOf(editable);
                                                                  String regex = "^[0.]";
                                                                  Pattern pattern = Pattern.compile(regex);
                                                                  // Same one-character check as inputOne; clearing
                                                                  // re-enters this watcher, which stores 0.0, and then
                                                                  // this outer call returns.
                                                                  if(pattern.matcher(input).matches()) {
                                                                     SummaryBinding currentBinding = VipInputFragment.getBinding(VipInputFragment.this);
                                                                     currentBinding.inputTwo.setText("");
                                                                     return;
                                                                  }

                                                                  boolean isEmpty;
                                                                  if(editable != null && editable.length() != 0) {
                                                                     isEmpty = false;
                                                                  } else {
                                                                     isEmpty = true;
                                                                  }

                                                                  if(!isEmpty) {
                                                                     // Example: typing 2500 stores 2500.0 as the start
                                                                     // deposit sum.
                                                                     VipInputFragment.getViewModel(VipInputFragment.this).calculator.setStartDepositSum(Double.parseDouble(editable.toString()));
                                                                  } else {
                                                                     VipInputFragment.getViewModel(VipInputFragment.this).calculator.setStartDepositSum(0.0D);
                                                                  }

                                                               }

                                                               @Override
                                                               public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                                                               }

                                                               @Override
                                                               public void onTextChanged(CharSequence text, int start, int before, int count) {
                                                               }
                                                            });

                                                            // The footer field feeds the monthly
                                                            // deposit-or-withdraw amount; VipCheckListener
                                                            // action 4 clears it when the monthly checkbox is
                                                            // unchecked, and that change lands in the empty
                                                            // branch.
                                                            watchedView = this.binding.footerRow.inputDepositSum;
                                                            watchedView.addTextChangedListener(new TextWatcher() {
                                                               @Override
                                                               public void afterTextChanged(Editable editable) {
                                                                  String input = String.valueOf(editable);
                                                                  String regex = "^[0.]";
                                                                  Pattern pattern = Pattern.compile(regex);
                                                                  if(pattern.matcher(input).matches()) {
                                                                     SummaryBinding currentBinding = VipInputFragment.getBinding(VipInputFragment.this);
                                                                     currentBinding.footerRow.inputDepositSum.setText("");
                                                                     return;
                                                                  }

                                                                  boolean isEmpty;
                                                                  if(editable != null && editable.length() != 0) {
                                                                     isEmpty = false;
                                                                  } else {
                                                                     isEmpty = true;
                                                                  }

                                                                  if(!isEmpty) {
                                                                     VipInputFragment.getViewModel(VipInputFragment.this).calculator.setDepositOrWithdraw(Double.parseDouble(editable.toString()));
                                                                  } else {
                                                                     // An empty field sets the monthly amount to 0.0,
                                                                     // whichever monthly radio is selected.
                                                                     VipInputFragment.getViewModel(VipInputFragment.this).calculator.setDepositOrWithdraw(0.0D);
                                                                  }

                                                               }

                                                               @Override
                                                               public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                                                               }

                                                               @Override
                                                               public void onTextChanged(CharSequence text, int start, int before, int count) {
                                                               }
                                                            });

                                                            // The action codes do not follow the switch names:
                                                            // switchOne takes 1 (card choice), switchThree takes
                                                            // 2 (new client) and switchTwo takes 3 (agio paid).
                                                            this.binding.switchOne.setOnCheckedChangeListener(new VipCheckListener(1, this));
                                                            this.binding.switchThree.setOnCheckedChangeListener(new VipCheckListener(2, this));
                                                            this.binding.switchTwo.setOnCheckedChangeListener(new VipCheckListener(3, this));
                                                            // Each checked radio gives the calculator a new card
                                                            // carrying both its dollar and euro rates, read from
                                                            // RateStore at that moment.
                                                            this.binding.itemRow.cardGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                               @Override
                                                               public final void onCheckedChanged(RadioGroup group, int checkedId) {
                                                                  // Any other ID, including the -1 that clearCheck
                                                                  // reports, falls to the empty default and leaves the
                                                                  // calculator's card unchanged.
                                                                  switch(checkedId) {
                                                                  case R.id.card_unionpay:
                                                                     VipInputFragment.getViewModel(VipInputFragment.this).calculator.setCard(new UnionPayCard(RateStore.upDollar, RateStore.upEuro));
                                                                     return;
                                                                  case R.id.card_mastercard:
                                                                     VipInputFragment.getViewModel(VipInputFragment.this).calculator.setCard(new MasterCard(RateStore.mcDollar, RateStore.mcEuro));
                                                                     return;
                                                                  case R.id.card_visa:
                                                                     VipInputFragment.getViewModel(VipInputFragment.this).calculator.setCard(new VisaCard(RateStore.visaDollar, RateStore.visaEuro));
                                                                     return;
                                                                  default:
                                                                  }
                                                               }
                                                            });
                                                            // The monthly checkbox takes action 4, and the
                                                            // deposit and costs radios take 5 and 0, which set
                                                            // the monthly action.
                                                            this.binding.footerRow.checkBoxAddInMonth.setOnCheckedChangeListener(new VipCheckListener(4, this));
                                                            this.binding.footerRow.radioBtnDeposit.setOnCheckedChangeListener(new VipCheckListener(5, this));
                                                            this.binding.footerRow.radioBtnCosts.setOnCheckedChangeListener(new VipCheckListener(0, this));
                                                            // Click codes: the currency button takes 0, the
                                                            // primary button 1 to calculate, and the secondary
                                                            // button 2 to reset.
                                                            this.binding.actionButton.setOnClickListener(new VipClickListener(0, this));
                                                            this.binding.primaryButton.setOnClickListener(new VipClickListener(1, this));
                                                            this.binding.secondaryButton.setOnClickListener(new VipClickListener(2, this));

                                                            ConstraintLayout root = this.binding.rootView;
                                                            return root;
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

      // Reached only when a lookup above returned null; getResourceName turns the stored id into
      // its full resource name for the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // In the fragment lifecycle onCreate runs before onCreateView, so the view model already
      // exists when the watchers and listeners that call into it are attached.
      this.viewModel = new InsuranceViewModel();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Override
   public void onResume() {
      super.onResume();
      // The tabs share currencyFormat, so it is set back to this tab's currency first.
      InvestorApp.currencyFormat.setCurrency(this.currency == Currency.DOLLAR ? CurrencyFormat.usd : CurrencyFormat.eur);
      // onCreateView has run before onResume, so the binding is set by now.
      SummaryBinding currentBinding = this.binding;
      // Ordinal 0 takes the dollar rates and ordinal 1 the euro rates; any other ordinal returns
      // and leaves the labels as they are.
      int ordinal = this.currency.ordinal();
      RadioButton visaRadio;
      NumberFormat format;
      float visaRate;
      if(ordinal != 0) {
         if(ordinal != 1) {
            return;
         }

         // Each label shows its card's rate in the format just restored, matching what
         // VipClickListener action 0 writes.
         RadioButton mastercardRadio = currentBinding.itemRow.cardMastercard;
         NumberFormat mastercardFormat = InvestorApp.currencyFormat;
         mastercardRadio.setText(mastercardFormat.format(Float.valueOf(RateStore.mcEuro)));
         RadioButton unionpayRadio = currentBinding.itemRow.cardUnionpay;
         NumberFormat unionpayFormat = InvestorApp.currencyFormat;
         unionpayRadio.setText(unionpayFormat.format(Float.valueOf(RateStore.upEuro)));
         visaRadio = currentBinding.itemRow.cardVisa;
         format = InvestorApp.currencyFormat;
         visaRate = RateStore.visaEuro;
      } else {
         RadioButton mastercardRadio = currentBinding.itemRow.cardMastercard;
         NumberFormat mastercardFormat = InvestorApp.currencyFormat;
         mastercardRadio.setText(mastercardFormat.format(Float.valueOf(RateStore.mcDollar)));
         RadioButton unionpayRadio = currentBinding.itemRow.cardUnionpay;
         NumberFormat unionpayFormat = InvestorApp.currencyFormat;
         unionpayRadio.setText(unionpayFormat.format(Float.valueOf(RateStore.upDollar)));
         visaRadio = currentBinding.itemRow.cardVisa;
         format = InvestorApp.currencyFormat;
         visaRate = RateStore.visaDollar;
      }

      // The Visa label is written after the branch, using the rate and the format that the branch
      // chose.
      visaRadio.setText(format.format(Float.valueOf(visaRate)));
   }
}
