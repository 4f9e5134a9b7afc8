/*
 * Inflates one report page and fills its header texts, its title row and its total row from a
 * ReportPrint. It then forces the page to the exact page size, so the item container's free space
 * is known before any rows are placed. The returned ReportPageInfo carries the page, that space
 * and the container for the caller's row placement. Column styling is shared through
 * applyColumnStyles, which the caller can also use for the rows it adds.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvenix.purchaseorderapp.data.models.report.printdata.ReportColumns;
import com.galvenix.purchaseorderapp.data.models.report.printdata.ReportHeader;
import com.galvenix.purchaseorderapp.data.models.report.printdata.ReportPageInfo;
import com.galvenix.purchaseorderapp.data.models.report.printdata.ReportPrint;
import com.galvenix.purchaseordermaker.pogenerator.R;

/**
 * Builds the pages of a printed purchase report ({@code layout_report_purchases_page}): the header,
 * the column titles and the totals come from the ReportPrint; the rows are added later into the
 * page's item container. The purchases-by-items report has four columns, the others five.
 */
public final class ReportHelper {

    /**
     * A new page of exactly pageWidth x pageHeight pixels, scaled by scale, measured and laid out.
     * Its measureSpec is (width, height) of the space left for rows.
     */
    public ReportPageInfo createPage(Context context, ReportPrint reportPrint, int pageWidth, int pageHeight, float scale) {
        // The page is inflated without a parent, so the root's XML layout params are dropped and
        // are set by hand below.
        View page = LayoutInflater.from(context).inflate(R.layout.layout_report_purchases_page, null, false);
        ReportHeader header = reportPrint.getReportHeader();
        ((TextView) page.findViewById(R.id.tvReportTitle)).setText(header.getReportTitle());
        ((TextView) page.findViewById(R.id.tvReportBusinessName)).setText(header.getBusinessName());
        ((TextView) page.findViewById(R.id.tvReportPeriod)).setText(
                context.getString(R.string.report_period_value, header.getFromDate(), header.getToDate()));
        ((TextView) page.findViewById(R.id.tvReportCurrency)).setText(
                context.getString(R.string.report_currency_value, header.getCurrency()));
        // Titles and totals go through the same helper, so both rows hide the fifth column
        // together for the items report.
        fillRow(page, R.id.tvTitleColumnFirst, R.id.tvTitleColumnSecond, R.id.tvTitleColumnThird,
                R.id.tvTitleColumnFourth, R.id.tvTitleColumnFifth, reportPrint.getReportColumnsTitles(),
                reportPrint.getReportFor());
        fillRow(page, R.id.tvTotalColumnFirst, R.id.tvTotalColumnSecond, R.id.tvTotalColumnThird,
                R.id.tvTotalColumnFourth, R.id.tvTotalColumnFifth, reportPrint.getReportColumnsTotals(),
                reportPrint.getReportFor());
        // applyWeight runs with the scale before measuring, so whatever it changes is included in
        // the measured sizes.
        LayoutWeightHelper.applyWeight(page, scale);
        page.setLayoutParams(new ViewGroup.LayoutParams(pageWidth, pageHeight));
        // EXACTLY specs fix the page at the page size whatever its content holds, so the
        // container's share is decided by the layout, not by the rows.
        page.measure(View.MeasureSpec.makeMeasureSpec(pageWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pageHeight, View.MeasureSpec.EXACTLY));
        // Layout at the origin gives every child its position; measuring alone leaves positions
        // unset before drawing.
        page.layout(0, 0, pageWidth, pageHeight);
        LinearLayout container = page.findViewById(R.id.reportItemsContainer);
        // The container is read after measuring, so its size is the space left for rows once the
        // header, titles and totals have taken theirs.
        return new ReportPageInfo(page, new Pair2(container.getMeasuredWidth(), container.getMeasuredHeight()), container, 0);
    }

    private static void fillRow(View page, int first, int second, int third, int fourth, int fifth, ReportColumns columns,
            ReportPrint.ReportFor reportFor) {
        // All five views must exist in the page layout, because the styling call and the texts
        // below use each of them.
        TextView c1 = page.findViewById(first);
        TextView c2 = page.findViewById(second);
        TextView c3 = page.findViewById(third);
        TextView c4 = page.findViewById(fourth);
        TextView c5 = page.findViewById(fifth);
        applyColumnStyles(c1, c2, c3, c4, c5, reportFor);
        // The fifth text is set even when that column is hidden for the items report.
        c1.setText(columns.getReportColumnFirst());
        c2.setText(columns.getReportColumnSecond());
        c3.setText(columns.getReportColumnThird());
        c4.setText(columns.getReportColumnFourth());
        c5.setText(columns.getReportColumnFifth());
    }

    /** The first column is the label; the purchases-by-items report has no fifth column. */
    public static void applyColumnStyles(TextView first, TextView second, TextView third, TextView fourth, TextView fifth,
            ReportPrint.ReportFor reportFor) {
        // Only the label column is aligned here; the other columns keep their gravity from the
        // layout.
        first.setGravity(android.view.Gravity.START);
        // Every other report shows the fifth column, so a view hidden earlier is made visible
        // again.
        fifth.setVisibility(reportFor == ReportPrint.ReportFor.PURCHASES_BY_ITEMS ? View.GONE : View.VISIBLE);
    }
}
