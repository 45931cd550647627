package app.bindings

import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Binding for the Standard input form: switches, text inputs with their layouts, buttons and nested item
 * bindings.
 */
class FragmentMainInputBinding(
    val barrier: Barrier,
    val btnCalc: MaterialButton,
    val btnNote: ImageButton,
    val btnReset: MaterialButton,
    val cardSwitch: SwitchMaterial,
    val cardsInclude: CardTypeBinding,
    val checkBoxAgio: SwitchMaterial,
    val checkBoxAllSum: SwitchMaterial,
    val checkBoxInsurance: SwitchMaterial,
    val checkBoxInvest: SwitchMaterial,
    val checkBoxJournal: SwitchMaterial,
    val checkBoxMembershipFee: SwitchMaterial,
    val checkBoxNewClient: SwitchMaterial,
    val creditGroup: LinearLayout,
    val creditInvest: LinearLayout,
    val creditLayout: ConstraintLayout,
    val fabCurrency: MaterialButton,
    val inputContSum: TextInputEditText,
    val inputCreditSum: TextInputEditText,
    val inputInputSum: TextInputEditText,
    val inputInvestSum: TextInputEditText,
    val inputSums: LinearLayout,
    val inputlayoutContSum: TextInputLayout,
    val inputlayoutCreditSum: TextInputLayout,
    val inputlayoutInputSum: TextInputLayout,
    val inputlayoutInvestSum: TextInputLayout,
    val investLabel: TextView,
    val labelContract: TextView,
    val labelDeposit: TextView,
    val leasingInputBox: RatesBinding,
    val root: ConstraintLayout,
    val rootView: ConstraintLayout,
    val mainInputs: LinearLayout,
    val monthBox: DepositFormBinding,
    val scrollView2: ScrollView,
    val switchCredit: SwitchMaterial,
    val tvAddCredit: TextView,
    val tvPossibleCredit: TextView,
    val tvPossibleCreditWarning: TextView,
    val tvSumCredit: TextView
)
