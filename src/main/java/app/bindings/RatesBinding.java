package app.bindings;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class RatesBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ItemRowBinding rowEight;

    @NonNull
    public final ItemRowBinding rowFive;

    @NonNull
    public final ItemRowBinding rowFour;

    @NonNull
    public final ItemRowBinding rowNine;

    @NonNull
    public final ItemRowBinding rowOne;

    @NonNull
    public final ItemRowBinding rowSeven;

    @NonNull
    public final ItemRowBinding rowSix;

    @NonNull
    public final ItemRowBinding rowThree;

    @NonNull
    public final ItemRowBinding rowTwo;

    /**
     * The mapping is positional, with unrelated names. rowOne takes firstRow, rowTwo takes the
     * parameter rowOne, and contentLayout takes the LinearLayout named rowTwo.
     */
    public RatesBinding(
            @NonNull LinearLayout rootView,
            @NonNull ItemRowBinding firstRow,
            @NonNull ItemRowBinding rowOne,
            @NonNull LinearLayout rowTwo,
            @NonNull ItemRowBinding rowThree,
            @NonNull ItemRowBinding fifthRow,
            @NonNull ItemRowBinding rowFive,
            @NonNull ItemRowBinding endGuideline,
            @NonNull ItemRowBinding sixthRow,
            @NonNull ItemRowBinding rowSix,
            @NonNull ItemRowBinding middleSpace) {
        this.rowOne = firstRow;
        this.rowTwo = rowOne;
        this.contentLayout = rowTwo;
        this.rowThree = rowThree;
        // rowFour takes fifthRow. rowSix through rowNine come from endGuideline, sixthRow, rowSix
        // and middleSpace, in that order.
        this.rowFour = fifthRow;
        this.rowFive = rowFive;
        this.rowSix = endGuideline;
        this.rowSeven = sixthRow;
        this.rowEight = rowSix;
        this.rowNine = middleSpace;
    }

}
