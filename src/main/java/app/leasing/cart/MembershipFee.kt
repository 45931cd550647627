package app.leasing.cart

import app.finance.Currency2
import app.finance.RateStore
import java.io.Serializable

data class MembershipFee(var cost: Double = 0.0) : Serializable {

    /**
     * Cost is only refreshed from RateStore here, so it keeps its constructor value until the
     * first call.
     */
    fun changeCost(currency: Currency2) {
        this.cost = when (currency) {
            Currency2.DOLLAR -> RateStore.membershipUsdCost.toDouble()
            Currency2.EURO -> RateStore.membershipEurCost.toDouble()
        }
    }

}
