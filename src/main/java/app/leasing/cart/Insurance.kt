package app.leasing.cart

import app.finance.Currency2
import app.finance.RateStore
import java.io.Serializable

data class Insurance(var cost: Double = 0.0) : Serializable {

    /**
     * Cost keeps its constructor value until this runs; each call re-reads the current RateStore
     * price.
     */
    fun changeCost(currency: Currency2) {
        this.cost = when (currency) {
            Currency2.DOLLAR -> RateStore.insuranceDollarCost.toDouble()
            Currency2.EURO -> RateStore.insuranceEuroCost.toDouble()
        }
    }
}
