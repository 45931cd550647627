package app.deposit.schedule;

import androidx.lifecycle.LiveData;

import app.calculator.model.LeasingCalculator;
import app.finance.Currency;
import app.finance.TransactionType;
import app.leasing.cart.Cart;

/**
 * Mutable calculation input. ScheduleCalculator treats a null credit or a null leasing value as
 * absent.
 */
public interface CalcInput {
    CalcSummary calculate();

    TransactionType getMonthlyAction();

    void setMonthlyAction(TransactionType monthlyAction);

    boolean isNewClient();

    void setNewClient(boolean newClient);

    double getStartContractSum();

    void setStartContractSum(double startContractSum);

    double getStartDepositSum();

    void setStartDepositSum(double startDepositSum);

    double getCalculatedContractSum();

    void setCalculatedContractSum(double calculatedContractSum);

    double getCalculatedBalanceSum();

    void setCalculatedBalanceSum(double calculatedBalanceSum);

    /**
     * This is the amount added to the saldo each month. ScheduleCalculator lowers it for leasing
     * and sets it to 0 once the leasing term ends.
     */
    double getDepositOrWithdraw();

    void setDepositOrWithdraw(double depositOrWithdraw);

    LiveData<LeasingCalculator> getLeasing();

    Credit getCredit();

    void setCredit(Credit credit);

    Cart getExpenses();

    LiveData<Currency> getCurrency();
}
