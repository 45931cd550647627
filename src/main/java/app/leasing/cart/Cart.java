/*
 * Holds a leasing cart's optional items (activation, card, life journal, insurance, membership
 * fee) plus an agio, and keeps a mandatory sum and a total sum. The constructor starts every cart
 * with an activation priced from RateStore.actDollar. Setting an item, or switching currency,
 * recomputes both sums, while setAgio and the two sum setters do not. setCurrency reprices each
 * present item before recomputing, so the sums follow the chosen currency.
 */
package app.leasing.cart;

import app.finance.Currency;
import app.finance.RateStore;
import app.leasing.cart.card.CardItem;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Cart implements Serializable {

    private Activation activation;
    private CardItem card;
    private LifeJournal lifeJournal;
    private Insurance insurance;
    private MembershipFee membershipFee;
    private Agio agio = new Agio();
    private double mandatorySum;
    private double totalSum;

    public Cart() {
        Activation activation = new Activation();
        // The cost is set directly from the dollar rate, without going through changeCost.
        activation.setCost(RateStore.actDollar);
        this.activation = activation;
        calculateTotal();
    }

    public final void calculateTotal() {

        // Null items count as 0. Insurance is not added to either sum, even though it is repriced
        // in setCurrency.
        mandatorySum = (this.activation != null ? this.activation.getCost() : 0)
                + (this.card != null ? this.card.getCost() : 0)
                + (this.lifeJournal != null ? this.lifeJournal.getCost() : 0)
                + (this.membershipFee != null ? this.membershipFee.getCost() : 0);


        // The same four items plus the agio, e.g. activation 10, card 20 and agio 5 give a
        // mandatory sum of 30 and a total of 35.
        double extra = this.agio.getSum()
                + (this.activation != null ? this.activation.getCost() : 0)
                + (this.card != null ? this.card.getCost() : 0)
                + (this.lifeJournal != null ? this.lifeJournal.getCost() : 0)
                + (this.membershipFee != null ? this.membershipFee.getCost() : 0);

        totalSum = extra;
    }

    public final Activation getActivation() {
        return this.activation;
    }

    public final Agio getAgio() {
        return this.agio;
    }

    public final CardItem getCard() {
        return this.card;
    }

    public final Insurance getInsurance() {
        return this.insurance;
    }

    public final LifeJournal getLifeJournal() {
        return this.lifeJournal;
    }

    public final double getMandatorySum() {
        return this.mandatorySum;
    }

    public final MembershipFee getMembershipFee() {
        return this.membershipFee;
    }

    public final double getTotalSum() {
        return this.totalSum;
    }

    public final void setActivation(Activation activation) {
        this.activation = activation;
        calculateTotal();
    }

    public final void setAgio(Agio agio) {
        // Rejects null with an exception. Replacing the agio leaves totalSum unchanged until the
        // next calculateTotal call.
        Intrinsics.checkNotNullParameter(agio, "<set-?>");
        this.agio = agio;
    }

    public final void setCard(CardItem card) {
        this.card = card;
        calculateTotal();
    }

    public final void setCurrency(Currency currency) {
        Intrinsics.checkNotNullParameter(currency, "currency");

        // Only items already present are repriced; a null item stays null.
        if (this.activation != null) {
            this.activation.changeCost(currency);
        }
        if (this.card != null) {
            this.card.changeCost(currency);
        }
        if (this.lifeJournal != null) {
            this.lifeJournal.changeCost(currency);
        }
        if (this.insurance != null) {
            this.insurance.changeCost(currency);
        }
        if (this.membershipFee != null) {
            this.membershipFee.changeCost(currency);
        }

        calculateTotal();
    }

    public final void setInsurance(Insurance insurance) {
        this.insurance = insurance;
        calculateTotal();
    }

    public final void setLifeJournal(LifeJournal lifeJournal) {
        this.lifeJournal = lifeJournal;
        calculateTotal();
    }

    public final void setMandatorySum(double mandatorySum) {
        // Overwritten again by the next calculateTotal, which any item setter or setCurrency
        // triggers.
        this.mandatorySum = mandatorySum;
    }

    public final void setMembershipFee(MembershipFee membershipFee) {
        this.membershipFee = membershipFee;
        calculateTotal();
    }

    public final void setTotalSum(double totalSum) {
        // Like setMandatorySum, this value lasts only until calculateTotal runs again.
        this.totalSum = totalSum;
    }
}
