/*
 * Renders a CalcSummary as an HTML report, building the whole page inside the constructor as an
 * ordered list of markup fragments in htmlLines and a matching name in fileName. The constructor
 * writes a fixed head and style sheet and a six-row summary of deposit, credit, card, fee and
 * adviser data. It then adds an optional leasing table and, for each page, a pair of ten-year
 * month-by-month tables made by buildProfitTable. Cells, rows and tables come from the static
 * helpers cell, wrapRow and wrapTable, which end in styledCell; their int masks put defaults in
 * place of arguments. Amounts are formatted with the shared InvestorApp formatter.
 */
package app.finance;

import android.app.Activity;

import com.darkpoint.abauniversal.R;
import com.darkpoint.abauniversal.helpers.InvestorApp;

import app.calc.basic.BasicCalculation;
import app.leasing.cart.MembershipFee;
import app.leasing.cart.card.CardItem;
import app.calculator.model.CalculatedLeasing;
import app.calculator.pro.ProCalculation;
import app.leasing.calculation.CalculationResult;
import app.deposit.schedule.CalcSummary;
import app.deposit.schedule.Credit;
import kotlin.NoWhenBranchMatchedException;
import app.utils.Utils;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * All output is produced during construction; once the constructor returns, htmlLines and fileName
 * are complete and the other methods serve only as helpers it calls.
 */
public final class HtmlReport {
    public final Activity activity;
    public final CalcSummary calculation;
    public final int pageCount;
    /**
     * Fragments in page order: the head and style block come first and the closing html tag last,
     * so joining them in list order gives the full document.
     */
    public final List<String> htmlLines;
    public final NumberFormat formatter;
    /**
     * Starts empty and is only set at the end of the constructor, after every table has been
     * added.
     */
    public String fileName;
    /**
     * Holds the contract sum truncated to an int, used only as part of fileName.
     */
    public String contractSumText;
    /**
     * Chosen from the sign of the monthly deposit; the matching value cell in row 4 shows the
     * absolute amount.
     */
    public String depositLabel;
    public final SimpleDateFormat dateFormat;
    /**
     * Taken at construction and moved forward 14 days, so the printed offer end date is always two
     * weeks after the offer date shown in row 5.
     */
    public final Calendar offerEndCalendar;

    public HtmlReport(Activity context, CalcSummary calculation, int pageCount) {
        this.activity = context;
        this.calculation = calculation;
        this.pageCount = pageCount;

        this.htmlLines = new ArrayList();
        this.formatter = InvestorApp.formatter;

        fileName = "";
        contractSumText = "";
        depositLabel = "";

        dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        offerEndCalendar = Calendar.getInstance();
        offerEndCalendar.add(Calendar.DAY_OF_MONTH, 14);

        calculation.getCurrency();
        // Zero counts as an addition. For example, a monthly deposit of -250 gives the
        // costs_in_month label, and row 4 prints 250.
        depositLabel = calculation.getDepositInMonth() >= 0
                ? context.getString(R.string.add_in_month)
                : context.getString(R.string.costs_in_month);

        htmlLines.add("<html><head><meta content=\"text/html; charset=Unicode\" http-equiv=\"Content-Type\"></head>");
        htmlLines.add("<style>");
        htmlLines.add(".tv { font-family: verdana; text-align: center; padding: 0px 10px; font-weight: 600; }");
        htmlLines.add(".tval { font-family: verdana; text-align: center; padding: 0px 5px; }");
        htmlLines.add(".tnames { font-family: verdana; text-align: center; padding: 0px 5px; color: #FFFFFF; }");
        htmlLines.add(".tcell { font-family: verdana; text-align: center; padding: 0px 3px; }");
        htmlLines.add(".tcell_total { font-family: verdana; text-align: center; padding: 0px 3px; font-weight: 600; }");
        htmlLines.add("</style>");
        htmlLines.add("<body>");

        htmlLines.add("<h1 align=\"center\"><b>" + context.getString(R.string.app_name) + "</b></h1>");
        htmlLines.add("<table width=\"100%\" cellpadding=\"1\" cellspacing=\"1\"><tbody><tr>");
        htmlLines.add("<td>");

        // Each summary row has three left-hand columns, then a right-hand label and value. Row 1
        // also carries a spacer cell spanning all six rows, so rows 2 to 6 leave that slot out.
        StringBuilder header = new StringBuilder();
        header.append("");
        // Mask 12 keeps the given class, sets a white background and, through bit 8, drops the
        // style argument. Mask 4 keeps the colspan attribute, so value cells passed colspan="2"
        // fill two left-hand columns.
        header.append(cell(this, context.getString(R.string.contract_sum), "tv", null, null, 12));
        header.append(cell(this, formatter.format(calculation.getContractSum()), "tval", null, "colspan=\"2\"", 4));
        header.append(cell(this, context.getString(R.string.capitalization), "tv", null, null, 12));
        // rowspan="6" makes this gap column run down the whole summary block, which separates the
        // contract data from the adviser details.
        header.append("<td width=\"50\" rowspan=\"6\"></td>");
        header.append(cell(this, context.getString(R.string.adviser), "tv", null, null, 12));
        header.append(cell(this, RateStore.advisorName, "tval", null, null, 12));
        String row1 = wrapRow(this, header.toString(), null, 2);

        StringBuilder row = new StringBuilder();
        row.append(cell(this, context.getString(R.string.input_factical_sum), "tv", null, null, 12));
        row.append(cell(this, formatter.format(calculation.getDepositSum()), "tval", null, "colspan=\"2\"", 4));
        row.append(cell(this, yesOrNo(calculation.getCapitalization()), "tval", null, null, 12));
        row.append(cell(this, context.getString(R.string.phone), "tv", null, null, 12));
        row.append(cell(this, RateStore.advisorPhone, "tval", null, null, 12));
        String row2 = wrapRow(this, row.toString(), null, 2);

        // A missing card, or a card without a name, is shown as the localized "no" text, and its
        // cost cell then shows "-".
        CardItem cardItem = calculation.getExpenses().getCard();
        String card = cardItem != null ? cardItem.getNameCard() : null;
        if (card == null) {
            card = yesOrNo(false);
        }

        CardItem cardItem1 = calculation.getExpenses().getCard();
        String cardSum = cardItem1 != null ? formatter.format(cardItem1.getCost()) : "-";

        row = new StringBuilder();
        row.append(cell(this, context.getString(R.string.card), "tv", null, null, 12));
        row.append(cell(this, card, "tval", null, null, 12));
        row.append(cell(this, cardSum, "tval", null, null, 12));
        row.append(cell(this, depositLabel, "tv", null, null, 12));
        row.append(cell(this, context.getString(R.string.email), "tv", null, null, 12));
        row.append(cell(this, RateStore.advisorEmail, "tval", null, null, 12));
        String row3 = wrapRow(this, row.toString(), null, 2);

        String ajioSum;
        // The credit amount is shown only for a FixedCredit; any other credit, or none, prints
        // "-". Row 4 pairs it with a yes/no cell that uses the same test.
        if (calculation.getCredit() instanceof Credit.FixedCredit) {
            ajioSum = formatter.format(calculation.getCredit() != null
                    ? calculation.getCredit().getAllSum()
                    : null);
        } else {
            ajioSum = "-";
        }


        String programName;
        // The instanceof checks run in this order, and a summary matching none of the three types
        // gets an empty program name.
        if (calculation instanceof CalculationResult) {
            programName = context.getString(R.string.vip);
        } else if (calculation instanceof BasicCalculation) {
            programName = context.getString(R.string.base_program);
        } else if (calculation instanceof ProCalculation) {
            // Ordinals 0 to 3 of the contribution term map to 12, 24, 36 and 60, each passed as
            // the format argument of label_pro. Any other ordinal throws
            // NoWhenBranchMatchedException and stops the report.
            switch (((ProCalculation) calculation).getContributionTerm().ordinal()) {
                case 0:
                    programName = context.getString(R.string.label_pro, 12);
                    break;
                case 1:
                    programName = context.getString(R.string.label_pro, 24);
                    break;
                case 2:
                    programName = context.getString(R.string.label_pro, 36);
                    break;
                case 3:
                    programName = context.getString(R.string.label_pro, 60);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            programName = "";
        }

        row = new StringBuilder();
        row.append(cell(this, context.getString(R.string.ajio_credit), "tv", null, null, 12));
        row.append(cell(this, yesOrNo(calculation.getCredit() instanceof Credit.FixedCredit), "tval", null, null, 12));
        row.append(cell(this, ajioSum, "tval", null, null, 12));
        // Math.abs keeps the amount positive, because its direction is already given by
        // depositLabel.
        row.append(cell(this, formatter.format(Math.abs(calculation.getDepositInMonth())), "tval", null, null, 12));
        // Colspan 2 lets the program name take both right-hand columns of this row, where the
        // other rows put an adviser label and value.
        row.append(cell(this, programName, "tv", null, "colspan=\"2\"", 4));
        String row4 = wrapRow(this, row.toString(), null, 2);

        String investSum;
        if (calculation.getCredit() instanceof Credit.InvestCredit) {
            investSum = formatter.format(calculation.getCredit() != null
                    ? calculation.getCredit().getAllSum()
                    : null);
        } else {
            investSum = "-";
        }

        row = new StringBuilder();
        row.append(cell(this, context.getString(R.string.credit), "tv", null, null, 12));
        row.append(cell(this, yesOrNo(calculation.getCredit() instanceof Credit.InvestCredit), "tval", null, null, 12));
        row.append(cell(this, investSum, "tval", null, null, 12));
        row.append(cell(this, context.getString(R.string.membership_fee), "tv", null, null, 12));
        row.append(cell(this, context.getString(R.string.offerDate), "tv", null, null, 12));
        // The offer date is read now, separately from offerEndCalendar, so the two dates can
        // differ by a day if construction crosses midnight.
        Calendar calendar = Calendar.getInstance();
        row.append(cell(this, dateFormat.format(calendar.getTime()), "tval", null, null, 12));
        String row5 = wrapRow(this, row.toString(), null, 2);

        row = new StringBuilder();
        row.append(cell(this, context.getString(R.string.percent_for_credit), "tv", null, null, 12));
        row.append(cell(this, String.valueOf(RateStore.creditRate), "tval", null, "colspan=\"2\"", 4));
        MembershipFee fee = calculation.getExpenses().getMembershipFee();
        // With no membership fee the cell shows the formatted 0.0 instead of "-".
        row.append(cell(this, formatter.format(fee != null ? fee.getCost() : 0.0), "tval", null, null, 12));
        row.append(cell(this, context.getString(R.string.offerEndDate), "tv", null, null, 12));
        row.append(cell(this, dateFormat.format(offerEndCalendar.getTime()), "tval", null, null, 12));
        String row6 = wrapRow(this, row.toString(), null, 2);

        // The six rows form one bordered table inside the outer cell opened above.
        htmlLines.add(wrapTable(this, row1 + row2 + row3 + row4 + row5 + row6, null, 2));
        // Closes the outer cell and row opened before the summary and adds a blank spacer cell
        // before the leasing block.
        htmlLines.add("</td></tr><td>&nbsp;</td>");

        // The leasing block is written only when the summary has a leasing; without one the page
        // goes straight to the yearly tables.
        CalculatedLeasing leasing = calculation.getLeasing();
        if (leasing != null) {
            StringBuilder autoBlock = new StringBuilder();
            autoBlock.append("");
            String leasingTitle = context.getString(R.string.leasing_title);
            StringBuilder leasingTable = new StringBuilder();
            // The title row spans all six columns, with white tnames text on a purple background,
            // as in the profit tables.
            leasingTable.append(autoBlock.append(wrapRow(this, styledCell(leasingTitle, "tnames", "5345E2", "colspan=\"6\""), null, 2)).toString());

            row = new StringBuilder();
            row.append(cell(this, context.getString(R.string.cost_auto), "tv", null, "colspan=\"2\"", 4));
            row.append(cell(this, formatter.format(leasing.getContractSum()), "tval", null, null, 12));
            row.append(cell(this, context.getString(R.string.additional_payment), "tv", null, "colspan=\"2\"", 4));
            row.append(cell(this, formatter.format(leasing.getAdditionalPayment()), "tval", null, null, 12));
            leasingTable.append(wrapRow(this, row.toString(), null, 2));

            row = new StringBuilder();
            row.append(cell(this, context.getString(R.string.leasing_term), "tv", null, "colspan=\"2\"", 4));
            row.append(cell(this, String.valueOf(leasing.getCountMonth()), "tval", null, null, 12));
            row.append(cell(this, context.getString(R.string.additional_all), "tv", null, "colspan=\"2\"", 4));
            row.append(cell(this, formatter.format(leasing.getAdditionalPaymentAll()), "tval", null, null, 12));
            leasingTable.append(wrapRow(this, row.toString(), null, 2));

            row = new StringBuilder();
            row.append(cell(this, context.getString(R.string.leasing_appreciation), "tv", null, "colspan=\"2\"", 4));
            row.append(cell(this, leasing.getPercentGrow() + "%", "tval", null, null, 12));
            String str = context.getString(R.string.final_cost);
            // A grey heading across three columns introduces the final-cost figures in the next
            // two rows.
            row.append(styledCell(str, "tv", "AFAFAF", "colspan=\"3\""));
            leasingTable.append(wrapRow(this, row.toString(), null, 2));

            row = new StringBuilder();
            row.append(cell(this, context.getString(R.string.leasing_prepaid), "tv", null, null, 12));
            row.append(cell(this, leasing.getPercentAvans() + "%", "tval", null, null, 12));
            row.append(cell(this, formatter.format(leasing.getAvans()), "tval", null, null, 12));
            row.append(cell(this, context.getString(R.string.final_cost_program), "tv", null, "colspan=\"2\"", 4));
            row.append(cell(this, formatter.format(leasing.getFinalCostCar()), "tval", null, null, 12));
            leasingTable.append(wrapRow(this, row.toString(), null, 2));

            row = new StringBuilder();
            row.append(cell(this, context.getString(R.string.leasing_month_pay), "tv", null, null, 12));
            row.append(cell(this, context.getString(R.string.leasing_insurance), "tv", null, null, 12));
            row.append(cell(this, context.getString(R.string.leasing_month_pay_kasko), "tv", null, null, 12));
            row.append(cell(this, context.getString(R.string.final_cost_not_program), "tv", null, "colspan=\"2\"", 4));
            row.append(cell(this, formatter.format(leasing.getFinalCostCarNotProgram()), "tval", null, null, 12));
            leasingTable.append(wrapRow(this, row.toString(), null, 2));

            row = new StringBuilder();
            row.append(cell(this, formatter.format(leasing.getTotalSumOfMonth()), "tval", null, null, 12));
            row.append(cell(this, formatter.format(leasing.getKaskoSum()), "tval", null, null, 12));
            row.append(cell(this, formatter.format(leasing.getTotalSumOfMonthKasko()), "tval", null, null, 12));
            row.append(cell(this, context.getString(R.string.economy), "tv", null, null, 12));
            // The economy percentage is passed through Utils.round with 2 before the percent sign
            // is added. The absolute economy amount goes in the last cell.
            row.append(cell(this, String.valueOf(Utils.round(leasing.getEconomyPercent(), 2)) + "%", "tval", null, null, 12));
            row.append(cell(this, formatter.format(leasing.getEconomy()), "tval", null, null, 12));
            leasingTable.append(wrapRow(this, row.toString(), null, 2));

            htmlLines.add(wrapTable(this, leasingTable.toString(), null, 2));
        }

        // Closes the outer layout table. The yearly tables that follow stand on their own at page
        // width.
        htmlLines.add("</tbody></table>");
        // Half-open year window [start, end). The first page covers year indexes 0 to 9, printed
        // as years 1 to 10, and each later page moves the window by 10.
        int start = 0;
        int end = 10;

        if (pageCount >= 0) {
            // one block of ten years per page, pages 0..pageCount inclusive
            for (int i = 0; i <= pageCount; i++) {
                StringBuilder border = new StringBuilder();
                border.append("<h2 align=\"center\"><b>");
                border.append(activity.getString(R.string.title_table, start + 1, end));
                border.append("</b></h2>");
                htmlLines.add(border.toString());
                htmlLines.add(buildProfitTable(start, end, true));
                htmlLines.add(buildProfitTable(start, end, false));
                start += 10;
                end += 10;
            }
        }

        htmlLines.add("</html>");
        // The cast drops the fraction, so 150000.75 becomes "150000".
        this.contractSumText = String.valueOf((int) this.calculation.getContractSum());
        if (this.calculation.getLeasing() != null) {
            // fileName is still empty here, so a leasing report name always begins with "Auto_".
            fileName = this.fileName + "Auto_";
        }

        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Calendar now = Calendar.getInstance();
        // The dash date pattern differs from the dotted one shown in the report. An example result
        // is "Auto_150000_" followed by day-month-year with dashes.
        fileName = fileName + this.contractSumText + '_' + inputFormat.format(now.getTime());
    }

    public static String wrapRow(HtmlReport report, String content, String bgColor, int mask) {
        // Only bit 2 of mask is read. Every call in this class passes 2, which gives a white row
        // background.
        String rowColor = (mask & 2) != 0 ? "FFFFFF" : null;
        return "<tr bgcolor=\"" + rowColor + "\">" + content + "</tr>";
    }

    public static String wrapTable(HtmlReport report, String rows, String align, int mask) {
        // Bit 2 of mask adds center alignment. Two blank cells are appended after the closing tag,
        // which spaces consecutive tables.
        String alignAttr = (mask & 2) != 0 ? "align=\"center\"" : null;
        return "<table width=\"100%\" " + alignAttr + " border=\"1\" cellpadding=\"1\" cellspacing=\"1\"><tbody>"
                + rows + "</tbody></table><td>&nbsp;</td><td>&nbsp;</td>";
    }

    // Mask bits replace arguments with defaults: 2 = "tcell" class, 4 = white background, 8 = no extra attributes.
    public static String cell(HtmlReport report, String content, String styleClass, String bgColor, String style, int mask) {
        // Examples: mask 14 (2+4+8) gives class tcell, a white background and no attributes. Mask
        // 10 (2+8) gives tcell but keeps the given bgColor, so year columns can be shaded. Mask 12
        // keeps the given class.
        return report.styledCell(
                content,
                (mask & 2) != 0 ? "tcell" : styleClass,
                (mask & 4) != 0 ? "FFFFFF" : bgColor,
                (mask & 8) != 0 ? "" : style
        );
    }

    public final String styledCell(String content, String styleClass, String bgColor, String style) {
        // Arguments are inserted as given with no escaping, so the text and attributes must
        // already be valid HTML.
        return "<td class=\"" + styleClass + "\" bgcolor=\"" + bgColor
                + "\" " + style + ">" + content + "</td>";
    }

    public final String yesOrNo(boolean condition) {
        // Returns the localized yes or no string; every yes/no cell in the summary goes through
        // here.
        return condition ? activity.getString(R.string.yes) : activity.getString(R.string.no);
    }

    public final String buildProfitTable(int firstYear, int lastYear, boolean isProfit) {
        // One table either way: isProfit true lists monthly dividends with a yearly profit sum,
        // false lists monthly balances (saldo) with an adjusted year-end figure.
        // getCalculatedValues must hold an entry for each year index from firstYear to lastYear -
        // 1, each with twelve months.
        String label = activity.getString(isProfit ? R.string.profit : R.string.balance);

        StringBuilder table = new StringBuilder();
        table.append("");
        // Colspan 11 covers the month column plus ten year columns, which matches the ten-year
        // window the constructor passes.
        table.append(wrapRow(this,
                styledCell("<strong>" + label + "</strong>", "tnames", "5345E2", "colspan=\"11\""),
                null, 2));

        String headerLabel = activity.getString(R.string.tableMonthYear);
        StringBuilder header = new StringBuilder();
        // The corner cell gets the month/year label, then one header per year index, printed
        // one-based.
        header.append(cell(this, headerLabel, null, null, null, 14));

        for (int i = firstYear; i < lastYear; i++) {
            header.append(cell(this, String.valueOf(i + 1), null, null, null, 14));
        }
        table.append(wrapRow(this, header.toString(), null, 2));

        // Months 0 to 11 are printed as rows 1 to 12. Each cell reads the value for that month of
        // the column's year.
        for (int month = 0; month <= 11; month++) {
            StringBuilder rowContent = new StringBuilder();
            rowContent.append(cell(this, String.valueOf(month + 1), null, null, null, 14));

            for (int year = firstYear; year < lastYear; year++) {
                String value;
                String cellContent;
                // Even year indexes get a light grey background through mask 10, which keeps
                // bgColor. Odd ones are white through mask 14, so columns alternate in shade.
                if (year % 2 == 0) {
                    value = isProfit
                            ? formatter.format(calculation.getCalculatedValues().get(year).getMonthDataArrayList().get(month).getDividends())
                            : formatter.format(calculation.getCalculatedValues().get(year).getMonthDataArrayList().get(month).getSaldo());
                    cellContent = cell(this, value, null, "D3D3D3", null, 10);
                } else {
                    value = isProfit
                            ? formatter.format(calculation.getCalculatedValues().get(year).getMonthDataArrayList().get(month).getDividends())
                            : formatter.format(calculation.getCalculatedValues().get(year).getMonthDataArrayList().get(month).getSaldo());
                    cellContent = cell(this, value, null, null, null, 14);
                }
                rowContent.append(cellContent);
            }
            table.append(wrapRow(this, rowContent.toString(), null, 2));
        }

        // The closing row is labelled sum for the profit table and free for the balance table, and
        // its cells use the bold tcell_total class.
        String sumLabel = activity.getString(isProfit ? R.string.sum : R.string.free);
        StringBuilder sumRow = new StringBuilder();
        sumRow.append(cell(this, sumLabel, null, null, null, 14));

        for (int year = firstYear; year < lastYear; year++) {
            String sumValue;
            if (isProfit) {
                sumValue = formatter.format(calculation.getCalculatedValues().get(year).getProfitSum());
            } else {
                if (calculation.getCredit() instanceof Credit.FixedCredit) {
                    // For a FixedCredit, half of the agio sum is subtracted from the December
                    // balance, but only in year index 0. Later years show the plain December
                    // balance.
                    double agioHalf = year == 0 ? (double) (calculation.getAgio().getSum() / 2) : 0.0;
                    sumValue = formatter.format(calculation.getCalculatedValues().get(year)
                            .getMonthDataArrayList().get(11).getSaldo() - agioHalf);
                } else if (calculation.getCredit() instanceof Credit.InvestCredit) {
                    // For an InvestCredit, the full credit sum is subtracted from each year's
                    // December balance, so the figure is what remains after repaying it.
                    double balance = calculation.getCalculatedValues().get(year)
                            .getMonthDataArrayList().get(11).getSaldo();
                    double investSum = calculation.getCredit() != null
                            ? calculation.getCredit().getAllSum()
                            : 0.0;
                    sumValue = formatter.format(balance - investSum);
                } else if (calculation instanceof ProCalculation) {
                    sumValue = "-";
                } else {
                    // All other cases show the December balance, index 11, unchanged.
                    sumValue = formatter.format(calculation.getCalculatedValues().get(year)
                            .getMonthDataArrayList().get(11).getSaldo());
                }
            }
            sumRow.append(cell(this, sumValue, "tcell_total", null, null, 12));
        }

        table.append(wrapRow(this, sumRow.toString(), null, 2));
        // The finished table is wrapped with the same centering and trailing spacer cells as the
        // summary tables.
        return wrapTable(this, table.toString(), null, 2);
    }
}
