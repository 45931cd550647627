/*
 * Holds an activation cost that changeCost resets from the RateStore rate for the chosen currency.
 */
package app.leasing.cart

import app.finance.Currency
import app.finance.RateStore
import java.io.Serializable

data class Activation(var cost: Double = 0.0) : Serializable {

    /**
     * Overwrites any constructor argument, so each new instance starts at the dollar rate.
     */
    init {
        cost = RateStore.actDollar.toDouble()
    }

    fun changeCost(currency: Currency) {
        this.cost = when (currency) {
            Currency.DOLLAR -> RateStore.actDollar.toDouble()
            Currency.EURO -> RateStore.actEuro.toDouble()
        }
    }
}
