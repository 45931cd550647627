/*
 * Holds an insurance cost; changeCost replaces it with the RateStore price for the given currency,
 * otherwise the constructor value, default 0.0, stays.
 */
package app.leasing.cart

import app.finance.Currency
import app.finance.RateStore
import java.io.Serializable

data class Insurance(var cost: Double = 0.0) : Serializable {

    fun changeCost(currency: Currency) {
        this.cost = when (currency) {
            Currency.DOLLAR -> RateStore.insuranceDollarCost.toDouble()
            Currency.EURO -> RateStore.insuranceEuroCost.toDouble()
        }
    }
}
