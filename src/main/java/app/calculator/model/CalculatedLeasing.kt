/*
 * Holds the figures of one finished leasing calculation as read-only values; as a Serializable
 * data class, a result travels as one object and compares by value.
 */
package app.calculator.model

import java.io.Serializable

data class CalculatedLeasing(
    val countMonth: Int,
    val contractSum: Double,
    val percentAvans: Double,
    val percentGrow: Double,
    val kaskoKoef: Double,
    val finalCostCar: Double,
    val finalCostCarNotProgram: Double,
    val economy: Double,
    val economyPercent: Double,
    val avans: Double,
    val kaskoSum: Double,
    val totalSumOfMonth: Double,
    val totalSumOfMonthKasko: Double,
    val additionalPayment: Double,
    val additionalPaymentAll: Double
) : Serializable
