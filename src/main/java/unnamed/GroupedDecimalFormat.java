/*
 * Creates DecimalFormats for number patterns whose groups differ in size, and fixes up their
 * output. of inspects the pattern and returns the subclass only when the second-to-last group
 * differs from the primary size. The static format rewrites the integer grouping of the formatted
 * string when given that subclass. DecimalFormat's own format methods are not overridden, so
 * callers must go through the static format to get the regrouping.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * A DecimalFormat for the number patterns whose groups differ in size, such as the Indian
 * "##,##,##0" (10,00,000.00): the last group keeps the pattern's size and the groups before it take
 * the size of the group before it. Android's DecimalFormat (ICU) reads that secondary grouping from
 * the pattern; the JDK's uses one size throughout, so this class regroups what {@link #format} formats.
 */
public final class GroupedDecimalFormat extends DecimalFormat {
    private final int secondaryGrouping;

    private GroupedDecimalFormat(String pattern, DecimalFormatSymbols symbols, int secondaryGrouping) {
        super(pattern, symbols);
        this.secondaryGrouping = secondaryGrouping;
    }

    /** A format of the pattern: this class when the pattern has a secondary grouping, else a plain one. */
    public static DecimalFormat of(String pattern, DecimalFormatSymbols symbols) {
        DecimalFormat format = new DecimalFormat(pattern, symbols);
        int secondary = secondaryGrouping(pattern);
        // For "##,##,##0.00" the last comma is at 5 and the previous one at 2, so secondary is 2
        // while getGroupingSize is 3, and the sizes differ, giving the subclass. "#,##0" gives 0,
        // so a plain format comes back.
        if (secondary > 0 && secondary != format.getGroupingSize()) {
            return new GroupedDecimalFormat(pattern, symbols, secondary);
        }
        return format;
    }

    /** The size of the group before the last one in the pattern's integer part, 0 when there is none. */
    static int secondaryGrouping(String pattern) {
        // Only the positive subpattern (before ';') is used, and the fraction part is dropped so
        // commas after the decimal point are not counted.
        String integer = pattern.split(";", -1)[0];
        int decimal = integer.indexOf('.');
        if (decimal >= 0) {
            integer = integer.substring(0, decimal);
        }
        int last = integer.lastIndexOf(',');
        // The last > 0 test keeps last - 1 valid. With no comma at all, last is -1 and previous is
        // -1, so the result is 0.
        int previous = last > 0 ? integer.lastIndexOf(',', last - 1) : -1;
        return previous >= 0 ? last - previous - 1 : 0;
    }

    /**
     * The number formatted by the format, with the secondary groups when it is this class. The
     * JDK's DecimalFormat formats a BigDecimal in a final method, so callers format through here.
     */
    public static String format(DecimalFormat format, Object number) {
        String formatted = format.format(number);
        return format instanceof GroupedDecimalFormat ? ((GroupedDecimalFormat) format).regroup(new StringBuffer(formatted)) : formatted;
    }

    /** Puts the grouping separators of the integer digits back: the last group, then secondary groups. */
    private String regroup(StringBuffer formatted) {
        // With grouping switched off or a grouping size of zero, the JDK's output is kept as it
        // is.
        if (!isGroupingUsed() || getGroupingSize() <= 0) {
            return formatted.toString();
        }
        DecimalFormatSymbols symbols = getDecimalFormatSymbols();
        char grouping = symbols.getGroupingSeparator();
        String text = formatted.toString();
        int start = 0;
        // Skips prefix characters such as a minus sign or currency symbol to reach the first
        // digit; the prefix is copied back unchanged.
        while (start < text.length() && !Character.isDigit(text.charAt(start))) {
            start++;
        }
        int end = start;
        StringBuilder digits = new StringBuilder();
        // Collects the integer digits and drops the separators the JDK inserted. It stops at the
        // first character that is neither, such as the decimal separator or a suffix.
        while (end < text.length() && (Character.isDigit(text.charAt(end)) || text.charAt(end) == grouping)) {
            if (text.charAt(end) != grouping) {
                digits.append(text.charAt(end));
            }
            end++;
        }
        StringBuilder grouped = new StringBuilder();
        int primary = getGroupingSize();
        int count = 0;
        int size = primary;
        // Walks the digits from the right. The first separator comes after primary digits and
        // every later one after secondaryGrouping digits. For 1000000 with sizes 3 and 2: three
        // digits, a separator, two, a separator, then two more, giving 10,00,000.
        for (int i = digits.length() - 1; i >= 0; i--) {
            if (count == size) {
                grouped.append(grouping);
                count = 0;
                size = secondaryGrouping;
            }
            grouped.append(digits.charAt(i));
            count++;
        }
        // Reassembles the prefix, the regrouped digits (reversed back into reading order) and the
        // untouched rest, which holds the fraction and suffix.
        return text.substring(0, start) + grouped.reverse() + text.substring(end);
    }
}
