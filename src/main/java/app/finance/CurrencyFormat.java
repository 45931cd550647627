/*
 * Builds, once at class load, shared euro and US dollar currency objects and one shared decimal
 * formatter; getFormat returns that same formatter to every caller.
 */
package app.finance;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Currency;

public final class CurrencyFormat {
    public static final CurrencyFormat INSTANCE = null;
    public static final Currency eur;
    public static final Currency usd;
    public static final DecimalFormat format;

    static {
        Currency currency = Currency.getInstance("EUR");
        eur = currency;
        Currency currency2 = Currency.getInstance("USD");
        usd = currency2;
        // "#.00" always prints two fraction digits and drops a lone zero integer part, so 3.14159
        // becomes "3.14" and 0.5 becomes ".50".
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance();
        // Forces '.' as the separator, so a locale that uses ',' still gets "3.14".
        decimalFormatSymbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        format = decimalFormat;
    }

    public static final DecimalFormat getFormat() {
        return format;
    }
}
