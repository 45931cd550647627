/*
 * Base for payment card items that carry a dollar price and a euro price. cost holds the active
 * price: changeCost copies one of the two into it, and it stays 0 until changeCost or setCost is
 * called. Subclasses only supply the two prices and a fixed card name.
 */
package app.leasing.cart.card;

import app.finance.Currency;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public abstract class CardItem implements Serializable {

    private double cost;

    private double costDollar;
    private double costEuro;
    private final String nameCard;

    public CardItem() {
        // Mask 7 sets all three flag bits, so the defaults 0, 0 and "card_name" are used.
        this(0, 0,null, 7, null);
    }

    public CardItem(double costDollar, double costEuro, String nameCard) {
        this.nameCard = nameCard;
        this.costDollar = costDollar;
        this.costEuro = costEuro;
    }

    // Substitutes defaults for the parameters flagged in mask
    public CardItem(double costDollar, double costEuro, String nameCard, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0.0D : costDollar,
                (mask & 2) != 0 ? 0.0D : costEuro,
                (mask & 4) != 0 ? "card_name" : nameCard);
    }

    public void changeCost(Currency currency) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        // The price depends on ordinal: 0 takes costDollar, 1 takes costEuro, and anything else
        // throws. Reordering Currency constants swaps the prices.
        switch(currency.ordinal()) {
            case 0:
                this.cost = this.costDollar;
                break;
            case 1:
                this.cost = this.costEuro;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public final double getCost() {
        return this.cost;
    }

    public final double getCostDollar() {
        return this.costDollar;
    }

    public final double getCostEuro() {
        return this.costEuro;
    }

    public final String getNameCard() {
        return this.nameCard;
    }

    public final void setCost(double cost) {
        this.cost = cost;
    }

    /**
     * Changing a stored price does not update cost until changeCost is called again.
     */
    public final void setCostDollar(double costDollar) {
        this.costDollar = costDollar;
    }

    public final void setCostEuro(double costEuro) {
        this.costEuro = costEuro;
    }
}
