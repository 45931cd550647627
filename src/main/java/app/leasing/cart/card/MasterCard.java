/*
 * A card item named MasterCard, built from given dollar and euro prices.
 */
package app.leasing.cart.card;

public final class MasterCard extends CardItem {

    public MasterCard(double costDollar, double costEuro) {
        super(costDollar, costEuro, "MasterCard");
    }
}
