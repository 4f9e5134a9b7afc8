package unnamed;

import android.content.Context;

import com.galvenix.purchaseorderapp.data.models.report.PurchasesByItemOrVendor;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the report overview's top vendors on a pie chart: one slice per top vendor (its purchases
 * amount, in its row colour). A legend list set with {@link #setData} gets the full vendor list
 * on each update.
 */
public final class PieChartHelper {
    public final Context context;
    public final PieChart chart;
    public ChartData legend;

    public PieChartHelper(Context context, PieChart chart) {
        this.context = context;
        this.chart = chart;
        chart.setNoDataText(context.getString(R.string.report_no_data));
    }

    /** data.first: the top vendors (List of PurchasesByItemOrVendor); data.second: every vendor. */
    public void update(Pair2 data) {
        List<PurchasesByItemOrVendor> top = data == null ? null : (List<PurchasesByItemOrVendor>) data.first;
        if (legend != null && data != null && data.second instanceof List) {
            legend.setData((List<PurchasesByItemOrVendor>) data.second);
        }
        if (top == null || top.isEmpty()) {
            chart.setData(null);
            chart.setCenterText("");
            chart.invalidate();
            return;
        }
        List<PieEntry> entries = new ArrayList<>(top.size());
        List<Integer> colors = new ArrayList<>(top.size());
        for (PurchasesByItemOrVendor vendor : top) {
            entries.add(new PieEntry(vendor.getTotalPurchasesAmount().floatValue(), vendor.getName()));
            colors.add(vendor.getColor());
        }
        PieDataSet dataSet = new PieDataSet(entries, context.getString(R.string.report_top_vendors));
        dataSet.setColors(colors);
        chart.setData(new PieData(dataSet));
        chart.setCenterText(context.getString(R.string.report_top_vendors));
        chart.invalidate();
    }

    /** Attaches the legend list (mode is the caller's variant, unused). */
    public void setData(ChartData legend, int mode) {
        this.legend = legend;
    }
}
