package app.leasing.cart

import app.finance.Currency2
import app.finance.RateStore
import java.io.Serializable

data class Activation(var cost: Double = 0.0) : Serializable {

    /**
     * Any cost given to the constructor, including through copy(), is overwritten here, so a new
     * Activation always starts at the dollar price.
     */
    init {
        cost = RateStore.actDollar.toDouble()
    }

    fun changeCost(currency: Currency2) {
        this.cost = when (currency) {
            Currency2.DOLLAR -> RateStore.actDollar.toDouble()
            Currency2.EURO -> RateStore.actEuro.toDouble()
        }
    }
}
