package app.leasing.cart

import app.finance.Currency2
import app.finance.RateStore
import java.io.Serializable

data class LifeJournal(var cost: Double = 0.0) : Serializable {

    /**
     * Until this is called, cost stays at its constructor value; every call takes the latest
     * RateStore price.
     */
    fun changeCost(currency: Currency2) {
        this.cost = when (currency) {
            Currency2.DOLLAR -> RateStore.lifeJournalDollarCost.toDouble()
            Currency2.EURO -> RateStore.lifeJournalEuroCost.toDouble()
        }
    }

}
