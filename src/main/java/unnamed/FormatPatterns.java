/*
 * Patterns are indexed directly by the stored setting, so an index outside 0 to 5 throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

/**
 * The date and number patterns a business can choose in Settings. The index of a pattern is what
 * the business stores ({@code CurrencyInfo.dateFormat} / {@code currencyFormat}), so the order is
 * fixed. Number formats 0-2 and 5 group by thousands, 3 and 4 use the Indian lakh grouping; the
 * index also picks the separators (see {@code PurchaseOrderHelper.createDecimalFormat}).
 */
public final class FormatPatterns {
    /**
     * MMM gives a month abbreviation in the formatter's locale, and the other patterns are all
     * digits. For example, the fifth day of the third month shows as 05/03 under index 0 and 03/05
     * under index 1.
     */
    public static final String[] DATE_FORMATS = {
            "dd/MM/yyyy",
            "MM/dd/yyyy",
            "yyyy/MM/dd",
            "dd-MM-yyyy",
            "dd.MM.yyyy",
            "dd MMM yyyy"
    };

    /**
     * Every entry ends in ##0, so an amount of zero still shows a single 0 digit rather than
     * nothing.
     */
    public static final String[] NUMBER_FORMATS = {
            "###,###,###,###,###,###,###,###,##0",
            "###,###,###,###,###,###,###,###,##0",
            "###,###,###,###,###,###,###,###,##0",
            "##,##,##,##,##,##,##,##,##0",
            "##,##,##,##,##,##,##,##,##0",
            "###,###,###,###,###,###,###,###,##0"
    };

    private FormatPatterns() {
    }
}
