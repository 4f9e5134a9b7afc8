/*
 * Sets fixed chart options once in the constructor. Each update then rebuilds the whole line from
 * the given days, replacing the data and both axis formatters. The days field is cleared and
 * refilled on every update, so it mirrors the last list passed in. Null or empty input clears the
 * data, so the chart shows its no-data text.
 */
package unnamed;

import android.content.Context;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter;
import com.galvenix.purchaseorderapp.data.models.report.PurchasesByDay;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the purchases trend of a report on a line chart: one point per day (x = day index, y =
 * amount purchased that day), the x axis labelled with the day's short date and the y axis with
 * amounts in the business currency.
 */
public final class LineChartHelper {
    public final Context context;
    public final LineChart chart;
    public final ArrayList<PurchasesByDay> days = new ArrayList<>();

    public LineChartHelper(Context context, LineChart chart) {
        this.context = context;
        this.chart = chart;
        chart.setNoDataText(context.getString(R.string.report_no_data));
        // Only the left axis carries amounts; the right one is hidden so the scale is not drawn
        // twice.
        chart.getAxisRight().setEnabled(false);
        // Granularity 1 keeps x labels on whole day indices, so no label falls between two days.
        chart.getXAxis().setGranularity(1f);
        chart.getXAxis().setDrawGridLines(false);
    }

    public void update(List<PurchasesByDay> newDays, ReportFilter filter, AmountFormatter amountFormatter, Business business) {
        days.clear();
        if (newDays != null) {
            days.addAll(newDays);
        }
        if (days.isEmpty()) {
            chart.setData(null);
            chart.invalidate();
            return;
        }
        List<Entry> entries = new ArrayList<>(days.size());
        for (int i = 0; i < days.size(); i++) {
            PurchasesByDay day = days.get(i);
            // x is the day's position in the list, not a date, so the first day is 0 and the
            // points sit one unit apart. The day object rides along as the entry's data.
            entries.add(new Entry(i, day.getTotalPurchasesAmount().floatValue(), day));
        }
        LineDataSet dataSet = new LineDataSet(entries, context.getString(R.string.text_purchases));
        dataSet.setColor(context.getResources().getColor(R.color.colorPrimary, context.getTheme()));
        dataSet.setLineWidth(2f);
        dataSet.setDrawValues(false);
        // The label formatter gets the same list object this helper keeps in its days field.
        chart.getXAxis().setValueFormatter(new AxisLabelFormatter(days));
        chart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The axis value is a float that is widened to double and given to BigDecimal as
                // it is, so any display rounding is left to the amount formatter.
                return AmountFormatter.formatAmount(amountFormatter, new java.math.BigDecimal(value),
                        business.getCurrencyInfo());
            }
        });
        chart.setData(new LineData(dataSet));
        chart.invalidate();
    }
}
