package unnamed;

import android.text.Editable;
import android.widget.EditText;

import androidx.lifecycle.ViewModel;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.commons.DiscountType;
import com.galvenix.purchaseorderapp.data.models.commons.Discount;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Formats and parses money amounts with a business's currency settings (its number format picks
 * the grouping and decimal separators, its decimal digits the precision), and computes discounts.
 * A screen gets one as a view model; the static methods take it only to mark the call.
 */
public class AmountFormatter extends ViewModel {

    public AmountFormatter() {
    }

    // ---- formatting ----

    /** The plain number in the currency's format, e.g. 1,234.50 (no symbol). */
    public static String formatNumber(BigDecimal amount, CurrencyInfo currencyInfo) {
        BigDecimal value = amount == null ? BigDecimal.ZERO : amount;
        return GroupedDecimalFormat.format(numberFormat(currencyInfo), value);
    }

    /** The amount in the currency's number format, e.g. 1,234.50 (fields, report columns). */
    public static String formatAmount(AmountFormatter formatter, BigDecimal amount, CurrencyInfo currencyInfo) {
        return formatNumber(amount, currencyInfo);
    }

    /** Same as {@link #formatAmount(AmountFormatter, BigDecimal, CurrencyInfo)} for a plain number string. */
    public static String formatAmount(AmountFormatter formatter, String amount, CurrencyInfo currencyInfo) {
        return formatNumber(toDecimal(amount), currencyInfo);
    }

    /** The amount with the currency symbol, e.g. $1,234.50 (order pages and order lists). */
    public static String format(AmountFormatter formatter, BigDecimal amount, CurrencyInfo currencyInfo) {
        return currencyInfo.getCurrencySymbol() + formatNumber(amount, currencyInfo);
    }

    /** A share in percent with two decimals, e.g. 12.50%. */
    public static String formatPercent(double percent) {
        return String.format(Locale.US, "%.2f%%", percent);
    }

    /** A rate given as a plain number string, shown as a percentage without trailing zeros (5%). */
    public static String formatRate(String rate) {
        return plain(toDecimal(rate)) + "%";
    }

    /** A percentage value without trailing zeros, e.g. 10%. */
    public static String formatValue(BigDecimal value) {
        return plain(value == null ? BigDecimal.ZERO : value) + "%";
    }

    /** The discount taken off subtotal: a percentage of it, or the flat amount. */
    public static BigDecimal computeDiscount(Discount discount, BigDecimal subtotal) {
        if (discount == null || subtotal == null) {
            return BigDecimal.ZERO;
        }
        BigDecimal value = discount.getDiscountValue() == null ? BigDecimal.ZERO : discount.getDiscountValue();
        if (discount.getDiscountType() == DiscountType.PERCENTAGE) {
            return subtotal.multiply(value).divide(BigDecimal.valueOf(100), 10, RoundingMode.HALF_UP).stripTrailingZeros();
        }
        return value;
    }

    // ---- members the item editor calls ----

    /** The discount taken off subtotal (see {@link #computeDiscount}). */
    public final BigDecimal discountAmount(Discount discount, BigDecimal subtotal) {
        return computeDiscount(discount, subtotal);
    }

    /** A flat discount may be at most the gross amount it is taken from. */
    public final BigDecimal maxFlatDiscount(BigDecimal gross) {
        return gross == null ? BigDecimal.ZERO : gross.max(BigDecimal.ZERO);
    }

    /** The amount as a plain number in the currency's format (for text fields). */
    public final String getValue(BigDecimal amount, CurrencyInfo currencyInfo) {
        return formatNumber(amount, currencyInfo);
    }

    /** A number string shown as a percentage: "10" gives "10%". */
    public final String percentage(String value) {
        return value.endsWith("%") ? value : value + "%";
    }

    /** A plain number string ("1234.5") in the currency's format ("1,234.50"). */
    public final String formatCurrency(String value, CurrencyInfo currencyInfo) {
        return formatNumber(toDecimal(value), currencyInfo);
    }

    /** Back from the currency's format to a plain number string: "1.234,50" gives "1234.50". */
    public final String unformatCurrency(String value, CurrencyInfo currencyInfo) {
        DecimalFormat format = numberFormat(currencyInfo);
        char grouping = format.getDecimalFormatSymbols().getGroupingSeparator();
        char decimal = format.getDecimalFormatSymbols().getDecimalSeparator();
        // An amount formatted with decimals holds the decimal separator; without it, a point in
        // text is the decimal point of a plain number ("1234.50"), not a grouping mark.
        if (grouping == '.' && currencyInfo.getDecimalDigits() > 0 && value.indexOf(decimal) < 0) {
            return value.trim();
        }
        StringBuilder plain = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == grouping || c == ' ' || c == '\u00a0') {
                continue;
            }
            plain.append(c == decimal ? '.' : c);
        }
        return plain.toString();
    }

    /**
     * The amount typed in a field, in the currency's format or plain; empty or unreadable text
     * gives zero. With currencyDigits the value is rounded to the currency's decimal digits.
     */
    public final BigDecimal parseAmount(String text, CurrencyInfo currencyInfo, boolean currencyDigits) {
        BigDecimal value = toDecimal(unformatCurrency(text, currencyInfo));
        if (currencyDigits) {
            value = value.setScale(currencyInfo.getDecimalDigits(), RoundingMode.HALF_UP);
        }
        return value;
    }

    /**
     * Reads the number typed in field (keeping at most decimals digits after the point) and
     * hands it to onValue as (value, amount); amount is null while the field is empty.
     */
    public final void formatAsYouType(EditText field, int decimals, Function2<? super BigDecimal, ? super BigDecimal, Unit> onValue) {
        Editable editable = field.getText();
        String text = editable == null ? "" : editable.toString().trim();
        BigDecimal value = toDecimal(text);
        if (value.scale() > decimals) {
            value = value.setScale(decimals, RoundingMode.DOWN);
        }
        onValue.invoke(value, text.isEmpty() ? null : value);
    }

    /** Same as {@link #formatAsYouType(EditText, int, Function2)} for a callback without arguments. */
    public final void formatAsYouType(EditText field, int decimals, Function0<Unit> onChange) {
        onChange.invoke();
    }

    // ---- helpers ----

    /** The currency's number format: its pattern and the separators its number format index picks. */
    public static DecimalFormat numberFormat(CurrencyInfo currencyInfo) {
        String pattern = currencyInfo.getCurrencyFormatPattern();
        int index = currencyInfo.getCurrencyFormat();
        if (pattern == null || pattern.isEmpty()) {
            pattern = FormatPatterns.NUMBER_FORMATS[index >= 0 && index < FormatPatterns.NUMBER_FORMATS.length ? index : 0];
        }
        DecimalFormat format = PurchaseOrderHelper.createDecimalFormat(index, pattern);
        format.setMinimumFractionDigits(currencyInfo.getDecimalDigits());
        format.setMaximumFractionDigits(currencyInfo.getDecimalDigits());
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format;
    }

    /** A plain number string as a BigDecimal; empty or unreadable gives zero. */
    public static BigDecimal toDecimal(String text) {
        if (text == null) {
            return BigDecimal.ZERO;
        }
        String trimmed = text.trim().replace("%", "");
        if (trimmed.isEmpty() || trimmed.equals(".") || trimmed.equals("-")) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(trimmed);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String plain(BigDecimal value) {
        BigDecimal stripped = value.stripTrailingZeros();
        if (stripped.scale() < 0) {
            stripped = stripped.setScale(0);
        }
        return stripped.toPlainString();
    }
}
