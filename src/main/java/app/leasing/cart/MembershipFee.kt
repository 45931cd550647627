/*
 * Holds a membership fee; changeCost sets it to the RateStore price for the given currency, and
 * before that call it keeps the constructor value.
 */
package app.leasing.cart

import app.finance.Currency
import app.finance.RateStore
import java.io.Serializable

data class MembershipFee(var cost: Double = 0.0) : Serializable {

    fun changeCost(currency: Currency) {
        this.cost = when (currency) {
            Currency.DOLLAR -> RateStore.membershipUsdCost.toDouble()
            Currency.EURO -> RateStore.membershipEurCost.toDouble()
        }
    }

}
