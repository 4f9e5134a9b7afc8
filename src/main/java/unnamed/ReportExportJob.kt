/*
 * Turns a prepared report into page views and exports them for sharing. run first prepares the
 * print data. It then sizes the pages from the display density and the screen, and builds the
 * views. It exports them through PageExporter either as images or as a PDF file. If the export
 * returns null, run ends without doing anything more. Otherwise the share step runs on
 * Dispatchers.Main, so run must be called from a coroutine.
 */
package unnamed

import android.content.Context
import android.view.View
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo
import com.galvenix.purchaseorderapp.data.models.commons.ImageShareMode
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter
import com.galvenix.purchaseorderapp.data.models.report.printdata.ReportPrint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReportExportJob(
    private val generator: ReportPrintBuilder,
    private val print: ReportPrint,
    private val currencyInfo: CurrencyInfo,
    private val amountFormatter: AmountFormatter,
    private val filter: ReportFilter,
    private val context: Context,
    private val shareAction: ShareData,
    private val pageExporter: PageExporter,
    private val imageShareMode: ImageShareMode,
    private val callback: Callback
) {

    suspend fun run() {
        ReportPrintBuilder.prepareReportPrint(generator, print, currencyInfo, amountFormatter, filter)

        // The report layout is drawn for a 595 by 842 dp A4 page; the pages are the screen's width.
        val density = context.resources.displayMetrics.density
        val reportWidth = (595 * density).toInt()
        val reportHeight = (842 * density).toInt()
        val reportHeightOffset: Int = AppCacheFiles.screenSize(context).first
        // Scales the layout's page height to the page width; for example, a layout of 1190 by
        // 1684 px and a page 1080 px wide give 1684*1080/1190 = 1528 px (integer division).
        val reportHeightInPixels = (reportHeight * reportHeightOffset) / reportWidth

        // The cast throws at runtime if createPageViews does not return an ArrayList, and the
        // element type is not checked.
        @Suppress("UNCHECKED_CAST")
        val viewList = generator.createPageViews(context, print, reportHeightOffset, reportHeightInPixels, reportWidth, reportHeight) as ArrayList<View>
        val fileName = ReportPrintBuilder.buildFileName(print)

        // Image sharing is checked before the PDF branch, and imageShareMode is used only here,
        // where COMBINED asks the exporter for combined images.
        if (shareAction == ShareData.SHARE_AS_IMAGE) {
            val imageFiles = pageExporter.renderViewsToImages(
                context = context,
                fileName = fileName,
                reportPages = viewList,
                isSharePdfAsCombinedImages = imageShareMode == ImageShareMode.COMBINED
            ) ?: return
            // Each image file is turned into a Uri before the switch to the main thread.
            val uriList = imageFiles.map { PurchaseOrderHelper.fileUri(context, it) }
            withContext(Dispatchers.Main) {
                shareImages(
                    callback = callback,
                    uriList = uriList
                )
            }
        } else {
            val file = pageExporter.exportViewsToPdf(
                context = context,
                fileName = fileName,
                shareAction = shareAction,
                reportPages = viewList
            ) ?: return
            // SHARE and DOWNLOAD both go through shareFile and differ only in totalFiles, 1 versus
            // 2. SEND uses the callback variant. Any other action still exports the PDF but shares
            // nothing.
            when (shareAction) {
                ShareData.SHARE -> {
                    withContext(Dispatchers.Main) {
                        shareFile(
                            callback = callback,
                            file = file,
                            context = context,
                            totalFiles = 1
                        )
                    }
                }

                ShareData.SEND -> {
                    withContext(Dispatchers.Main) {
                        shareFileWithCallback(
                            context = context,
                            file = file,
                            callback = callback
                        )
                    }
                }

                ShareData.DOWNLOAD -> {
                    withContext(Dispatchers.Main) {
                        shareFile(
                            callback = callback,
                            file = file,
                            context = context,
                            totalFiles = 2
                        )
                    }
                }

                else -> Unit
            }
        }
    }
}
