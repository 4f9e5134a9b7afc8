/*
 * Exports a purchase report as a print job or as a shared or saved file. Both task classes follow
 * the same path. prepareReportPrint fills reportPrint, buildFileName names the output, reportPages
 * lays the pages out as views and PageExporter writes them. Only after a successful export does a
 * task print, share or save, and onComplete receives the produced result, or null when the export
 * returned false. reportPages and shareableUri are shared helpers, and PdfFilePrintAdapter streams
 * the finished PDF to the print framework.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo
import com.galvenix.purchaseorderapp.data.models.commons.ImageShareMode
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter
import com.galvenix.purchaseorderapp.data.models.report.printdata.ReportPrint
import com.galvenix.purchaseordermaker.pogenerator.R
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.coroutines.Continuation

/*
 * Exporting a purchase report: the report's print data is filled from the loaded rows, laid out on
 * A4-shaped pages (ReportPrintBuilder.createPageViews) and turned into a PDF (or images) by
 * PageExporter; then it is printed, shared, e-mailed or kept in Downloads. Both tasks run on the
 * builder's main-thread scope (the pages are views) and end by calling onComplete.
 */

/** The report's pages, one view each, sized like the PDF pages PageExporter writes. */
internal fun reportPages(context: Context, builder: ReportPrintBuilder, reportPrint: ReportPrint): ArrayList<View> {
    val metrics = context.resources.displayMetrics
    val pageWidth = metrics.widthPixels
    // Integer math keeps the A4 ratio 297:210. A 1080-pixel-wide display gives 1080 * 297 / 210 =
    // 1527 pixels of page height, with 1527.4 truncated.
    val pageHeight = pageWidth * 297 / 210
    // The page layout is designed for a 595dp-wide A4 page.
    val baseWidth = (595 * metrics.density).toInt()
    val baseHeight = (842 * metrics.density).toInt()
    @Suppress("UNCHECKED_CAST")
    return builder.createPageViews(context, reportPrint, pageWidth, pageHeight, baseWidth, baseHeight) as ArrayList<View>
}

/** A content URI other apps can read for a file of the app. */
internal fun shareableUri(context: Context, file: File): Uri =
    try {
        // FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside
        // the provider's configured paths, and that case falls back to a plain file URI.
        FileProvider.getUriForFile(context, LogoSourceDialog.FILE_PROVIDER_AUTHORITY, file)
    } catch (e: IllegalArgumentException) {
        Uri.fromFile(file)
    }

/** Builds the report as a PDF and hands it to the print service. */
class PrintReportTask(
    val builder: ReportPrintBuilder,
    val reportPrint: ReportPrint,
    val currencyInfo: CurrencyInfo,
    val amountFormatter: AmountFormatter,
    val reportFilter: ReportFilter?,
    val activity: BaseActivity,
    val onComplete: Callback?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // prepareReportPrint must run first, because the file name and the page views are both
        // built from the filled reportPrint.
        ReportPrintBuilder.prepareReportPrint(builder, reportPrint, currencyInfo, amountFormatter, reportFilter)
        // A null name from buildFileName falls back to the fixed name, so the PDF and the print
        // job always get a name.
        val name = ReportPrintBuilder.buildFileName(reportPrint) ?: "Purchases_Report"
        val pages = reportPages(activity, builder, reportPrint)
        var printed: File? = null
        // Printing happens only when the PDF export reports success; on failure onComplete
        // receives null.
        if (PageExporter.exportViewsToPdf(activity, name, ShareData.PRINT, pages)) {
            // The file is requested again with the same name and ShareData.PRINT that the export
            // used, and it is the file the adapter copies to the printer.
            val file = PageExporter.createOutputFile(activity, name, ShareData.PRINT)
            // With no print service, printManager is null and the print call is skipped, but
            // printed is still set to the exported file.
            val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager?
            printManager?.print(name, PdfFilePrintAdapter(file, name), PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4).build())
            printed = file
        }
        onComplete?.invoke(printed)
    }
}

/** Prints an existing PDF file as it is. */
class PdfFilePrintAdapter(val file: File, val name: String) : PrintDocumentAdapter() {
    override fun onLayout(oldAttributes: PrintAttributes?, newAttributes: PrintAttributes?,
                          cancellationSignal: CancellationSignal?, callback: LayoutResultCallback, extras: Bundle?) {
        // A layout cancelled before it starts is reported as cancelled, and no document info is
        // produced.
        if (cancellationSignal?.isCanceled == true) {
            callback.onLayoutCancelled()
            return
        }
        // The true flag reports the content as changed on every layout, and no page count is set.
        callback.onLayoutFinished(PrintDocumentInfo.Builder("$name.pdf")
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true)
    }

    override fun onWrite(pages: Array<out PageRange>?, destination: ParcelFileDescriptor,
                         cancellationSignal: CancellationSignal?, callback: WriteResultCallback) {
        try {
            // The requested page ranges are not consulted: the whole file is copied and ALL_PAGES
            // is reported. use closes both streams even when the copy throws.
            FileInputStream(file).use { input ->
                FileOutputStream(destination.fileDescriptor).use { output -> input.copyTo(output) }
            }
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: Exception) {
            // Any failure while reading or copying ends the write with the exception's message,
            // which may be null.
            callback.onWriteFailed(e.message)
        }
    }
}

/**
 * Builds the report and shares it: as images (SHARE_AS_IMAGE), or as a PDF shared with any app
 * (SHARE), attached to an e-mail (SEND) or saved to Downloads (DOWNLOAD).
 */
class ShareReportTask(
    val builder: ReportPrintBuilder,
    val reportPrint: ReportPrint,
    val currencyInfo: CurrencyInfo,
    val amountFormatter: AmountFormatter,
    val reportFilter: ReportFilter?,
    val activity: BaseActivity,
    val shareData: ShareData,
    val imageShareMode: ImageShareMode,
    val onComplete: Callback?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ReportPrintBuilder.prepareReportPrint(builder, reportPrint, currencyInfo, amountFormatter, reportFilter)
        val name = ReportPrintBuilder.buildFileName(reportPrint) ?: "Purchases_Report"
        val pages = reportPages(activity, builder, reportPrint)
        var result: Any? = null
        // Image mode skips the PDF entirely: result becomes whatever renderViewsToImages returns,
        // and no chooser is started here.
        if (shareData == ShareData.SHARE_AS_IMAGE) {
            result = PageExporter.renderViewsToImages(activity, name, pages, true)
        } else if (PageExporter.exportViewsToPdf(activity, name, shareData, pages)) {
            val file = writtenPdf(activity, name, shareData)
            result = file
            // Any mode besides DOWNLOAD and SEND, including SHARE, reaches the else branch and
            // opens the generic share chooser.
            when (shareData) {
                ShareData.DOWNLOAD ->
                    Toast.makeText(activity, activity.getString(R.string.report_saved_to, file.absolutePath), Toast.LENGTH_LONG).show()
                // SEND adds the report title as the e-mail subject before opening its own chooser.
                ShareData.SEND -> activity.startActivity(Intent.createChooser(pdfIntent(file)
                    .putExtra(Intent.EXTRA_SUBJECT, reportPrint.reportHeader.reportTitle), activity.getString(R.string.report_send_via)))
                else -> activity.startActivity(Intent.createChooser(pdfIntent(file), activity.getString(R.string.report_share_via)))
            }
        }
        onComplete?.invoke(result)
    }

    /**
     * The read-URI flag lets the receiving app open the content URI from shareableUri, which it
     * could not read otherwise.
     */
    private fun pdfIntent(file: File): Intent {
        val uri = shareableUri(activity, file)
        return Intent(Intent.ACTION_SEND)
            .setType("application/pdf")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
