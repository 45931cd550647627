package app.calc.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.bindings.FragmentDetailTableBinding
import app.deposit.schedule.CalcSummary
import app.finance.ClientStatus
import com.darkpoint.abauniversal.R
import com.darkpoint.abauniversal.activities.DetailActivity
import com.darkpoint.abauniversal.helpers.InvestorApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class DetailTableFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDetailTableBinding
    /**
     * Filled in onCreate from the hosting activity's intent, before onCreateView runs.
     */
    lateinit var calculation: CalcSummary

    /**
     * Starts with the US locale and its currency; onCreate may swap only the currency, so the
     * number style stays US either way.
     */
    val currencyFormat = NumberFormat.getCurrencyInstance(Locale.US)
    /**
     * Starts true, so the first tap on the toggle redraws with false.
     */
    private var showDividends: Boolean = true
    /**
     * Stays 5 until the first status arrives; then the observer sets 50 for REGISTERED or REVIEW
     * and 1 for any other status.
     */
    var monthLimit: Int = 5

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent and then bound, so binding.root is the view this
        // method returns.
        binding = FragmentDetailTableBinding.bind(
            inflater.inflate(
                R.layout.fragment_detail_table,
                null,
                false
            )
        )

        // Only the first three month labels are set here; the other nine are filled just for
        // REGISTERED or REVIEW, so the months array needs at least twelve entries.
        binding.oneMonth.text = resources.getStringArray(R.array.months)[0]
        binding.twoMonth.text = resources.getStringArray(R.array.months)[1]
        binding.threeMonth.text = resources.getStringArray(R.array.months)[2]

        (requireActivity().application as InvestorApp).clientStatus.observe(viewLifecycleOwner) {
            // The observer runs on each status change while the view is alive, and every run
            // starts a new table draw.
            when (it) {
                ClientStatus.REGISTERED, ClientStatus.REVIEW -> {
                    monthLimit = 50

                    binding.fourMonth.text = resources.getStringArray(R.array.months)[3]
                    binding.fiveMonth.text = resources.getStringArray(R.array.months)[4]
                    binding.sixMonth.text = resources.getStringArray(R.array.months)[5]
                    binding.sevenMonth.text = resources.getStringArray(R.array.months)[6]
                    binding.eigthMonth.text = resources.getStringArray(R.array.months)[7]
                    binding.nineMonth.text = resources.getStringArray(R.array.months)[8]
                    binding.tenMonth.text = resources.getStringArray(R.array.months)[9]
                    binding.elevenMonth.text = resources.getStringArray(R.array.months)[10]
                    binding.twelveMonth.text = resources.getStringArray(R.array.months)[11]

                    // The toggle is attached only for these two statuses.
                    binding.btnSaldoAndDivedends.setOnClickListener(toggleListener)

                    updateTable(true)
                }
                else -> {
                    monthLimit = 1

                    // INVISIBLE keeps the button's space in the layout, while GONE on the totals
                    // row takes its space away.
                    binding.btnSaldoAndDivedends.visibility = View.INVISIBLE

                    binding.totalValues.visibility = View.GONE

                    updateTable(false)
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The intent must carry a CalcSummary under "calculation"; if it does not, this cast
        // throws.
        calculation = activity?.intent?.getSerializableExtra("calculation") as CalcSummary

        // ordinal 0 is dollars, 1 is euros; anything else keeps the default
        when (calculation.currency.ordinal) {
            0 -> currencyFormat.currency = Currency.getInstance("USD")
            1 -> currencyFormat.currency = Currency.getInstance("EUR")
            else -> {}
        }
    }

    private fun updateTable(showDividends: Boolean){
        (activity as DetailActivity).showLoading(true)
        // The draw runs on the Main dispatcher after the activity's loading indicator is turned
        // on.
        CoroutineScope(Job()).launch(Dispatchers.Main){
            // DrawColumnLambda is built with this fragment and the flag, then invoked with the new
            // coroutine's scope.
            DrawColumnLambda(this@DetailTableFragment, showDividends)(this)
        }
    }

    private val toggleListener = View.OnClickListener {
        // The flag flips before the redraw; from true, one tap draws with false and sets the
        // button_table_all and free labels.
        showDividends = !showDividends
        updateTable(showDividends)
        binding.btnSaldoAndDivedends.apply {
            when(showDividends){
                true -> {
                    setText(R.string.button_table_dividends)
                    binding.totalValues.setText(R.string.total)
                }
                false -> {
                    setText(R.string.button_table_all)
                    binding.totalValues.setText(R.string.free)
                }
            }
        }
    }

}
