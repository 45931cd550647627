/*
 * Small helpers exported to Java as Utils: view visibility, hiding the soft keyboard and decimal
 * rounding.
 */
@file:JvmName("Utils")

package app.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.math.BigDecimal
import java.math.RoundingMode

/** Shows the view when [visible], else hides it (GONE). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Hides the soft keyboard of the activity's focused view. */
fun hideKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: return
    val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Rounds to [decimals] places, half up: 12.345 becomes 12.35. */
fun Double.round(decimals: Int): Double {
    // Going through toString keeps the printed decimal. 1.005 as a double sits just under 1.005,
    // so BigDecimal(1.005) would round to 1.00, while the string "1.005" rounds to 1.01.
    return BigDecimal(toString()).setScale(decimals, RoundingMode.HALF_UP).toDouble()
}
