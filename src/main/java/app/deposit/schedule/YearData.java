/*
 * One schedule year, holding its monthly records in the order they were added plus a profit total
 * that is set separately.
 */
package app.deposit.schedule;

import java.io.Serializable;
import java.util.ArrayList;

public final class YearData implements Serializable {

    private double profitSum;
    private final ArrayList<MonthData> monthDataArrayList;

    public final double getProfitSum() {
        return this.profitSum;
    }

    public final void setProfitSum(double profitSum) {
        this.profitSum = profitSum;
    }

    /**
     * Returns the live list, so changes made through it alter this year.
     */
    public final ArrayList<MonthData> getMonthDataArrayList() {
        return monthDataArrayList;
    }

    public final void addMonthData(MonthData monthData) {
        this.monthDataArrayList.add(monthData);
    }

    public YearData() {
        this.monthDataArrayList = new ArrayList<>(12);
    }
}
