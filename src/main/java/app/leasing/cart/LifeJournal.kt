/*
 * Holds a life journal cost that stays at its constructor value, default 0.0, until changeCost
 * loads the dollar or euro price from RateStore.
 */
package app.leasing.cart

import app.finance.Currency
import app.finance.RateStore
import java.io.Serializable

data class LifeJournal(var cost: Double = 0.0) : Serializable {

    fun changeCost(currency: Currency) {
        this.cost = when (currency) {
            Currency.DOLLAR -> RateStore.lifeJournalDollarCost.toDouble()
            Currency.EURO -> RateStore.lifeJournalEuroCost.toDouble()
        }
    }

}
