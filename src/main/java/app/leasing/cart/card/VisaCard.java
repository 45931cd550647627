/*
 * A card item named Visa, built from given dollar and euro prices.
 */
package app.leasing.cart.card;

public final class VisaCard extends CardItem {

    public VisaCard(double costDollar, double costEuro) {
        super(costDollar, costEuro, "Visa");
    }
}
