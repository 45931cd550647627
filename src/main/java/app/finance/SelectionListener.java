/*
 * A single-method callback that receives a MainActivity.Selection item.
 */
package app.finance;

import com.darkpoint.abauniversal.activities.MainActivity;

public interface SelectionListener {
    void onSelected(MainActivity.Selection item);
}
