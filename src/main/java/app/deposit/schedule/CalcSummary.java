package app.deposit.schedule;

import app.calculator.model.CalculatedLeasing;
import app.finance.Currency;
import app.leasing.cart.Agio;
import app.leasing.cart.Cart;

import java.util.List;

/**
 * Exposes only getters: the yearly schedule of a calculation plus the sums, credit, leasing,
 * expenses and agio it was computed from.
 */
public abstract class CalcSummary {


    public abstract double getDepositSum();

    public abstract double getMinimalSum();

    public abstract Credit getCredit();

    public abstract double getDepositInMonth();

    public abstract double getContractSum();

    public abstract double getBalanceSum();

    public abstract boolean getCapitalization();

    public abstract Currency getCurrency();

    public abstract CalculatedLeasing getLeasing();

    public abstract Cart getExpenses();

    public abstract boolean isNewClient();

    public abstract List<YearData> getCalculatedValues();

    public abstract Agio getAgio();


}
