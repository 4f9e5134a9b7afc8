/*
 * Adds nothing to ItemSalesAdapter: the amount formatter and currency go straight to its
 * constructor, which decides how rows are shown.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;

/**
 * The list under the report overview's top-vendors chart: one row per vendor with its chart
 * colour, number of orders, share and amount ({@code setData} replaces the rows).
 */
public final class ChartData extends ItemSalesAdapter {
    public ChartData(AmountFormatter amountFormatter, CurrencyInfo currencyInfo) {
        super(amountFormatter, currencyInfo);
    }
}
