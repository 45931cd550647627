/*
 * Groups nine leasing input rows, each an ItemRowBinding, with the LinearLayout that contains
 * them. Every field takes the same-named constructor argument; the rootView argument is not
 * stored.
 */
package app.bindings;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class RatesBinding {

    @NonNull
    public final LinearLayout leasingContainer;

    /**
     * Each ItemRowBinding field exposes its row's label, input layout and edit text, so a row's
     * value is read through, for example, leasingTerm.itemText.
     */
    @NonNull
    public final ItemRowBinding leasingPrepaidSum;

    @NonNull
    public final ItemRowBinding leasingMonth;

    @NonNull
    public final ItemRowBinding leasingKaskoPercent;

    @NonNull
    public final ItemRowBinding leasingTerm;

    @NonNull
    public final ItemRowBinding leasingAppreciation;

    @NonNull
    public final ItemRowBinding leasingPrepaidPercent;

    @NonNull
    public final ItemRowBinding leasingMonthKasko;

    @NonNull
    public final ItemRowBinding leasingKasko;

    @NonNull
    public final ItemRowBinding leasingAuto;

    /**
     * The arguments after rootView run alphabetically by name, not in the order the fields are
     * declared, and callers must follow this order.
     */
    public RatesBinding(
            @NonNull LinearLayout rootView,
            @NonNull ItemRowBinding leasingAppreciation,
            @NonNull ItemRowBinding leasingAuto,
            @NonNull LinearLayout leasingContainer,
            @NonNull ItemRowBinding leasingKasko,
            @NonNull ItemRowBinding leasingKaskoPercent,
            @NonNull ItemRowBinding leasingMonth,
            @NonNull ItemRowBinding leasingMonthKasko,
            @NonNull ItemRowBinding leasingPrepaidPercent,
            @NonNull ItemRowBinding leasingPrepaidSum,
            @NonNull ItemRowBinding leasingTerm) {
        this.leasingAppreciation = leasingAppreciation;
        this.leasingAuto = leasingAuto;
        this.leasingContainer = leasingContainer;
        this.leasingKasko = leasingKasko;
        this.leasingKaskoPercent = leasingKaskoPercent;
        this.leasingMonth = leasingMonth;
        this.leasingMonthKasko = leasingMonthKasko;
        this.leasingPrepaidPercent = leasingPrepaidPercent;
        this.leasingPrepaidSum = leasingPrepaidSum;
        this.leasingTerm = leasingTerm;
    }

}
