/*
 * Keeps an agio of 6% of the contract sum, or zero after it is marked as paid on credit.
 */
package app.leasing.cart

import java.io.Serializable

class Agio : Serializable {

    var sum = 0.0

    private var calculatedSum = 0.0
    private var isOnCredit = false

    fun agioWasPayed(isOnCredit: Boolean = false) {
        this.isOnCredit = isOnCredit
        sum = when (isOnCredit) {
            true -> 0.0
            false -> calculatedSum
        }
    }

    /**
     * For example, 10000 gives 600; while on credit, sum keeps its current value.
     */
    fun setContractSum(contractSum: Double) {
        calculatedSum = contractSum * 0.06
        sum = calculatedSum.let { if (isOnCredit) sum else it }
    }

}
