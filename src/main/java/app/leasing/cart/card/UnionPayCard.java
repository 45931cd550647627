/*
 * A card item named UnionPay, built from given dollar and euro prices.
 */
package app.leasing.cart.card;

public final class UnionPayCard extends CardItem {

    public UnionPayCard(double costDollar, double costEuro) {
        super(costDollar, costEuro, "UnionPay");
    }
}
