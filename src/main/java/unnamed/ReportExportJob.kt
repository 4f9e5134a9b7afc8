package unnamed

import android.content.Context
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo
import com.galvenix.purchaseorderapp.data.models.commons.ImageShareMode
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter
import com.galvenix.purchaseorderapp.data.models.report.printdata.ReportPrint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReportExportJob(
    private val generator: ReportGenerator,
    private val print: ReportPrint,
    private val currencyInfo: CurrencyInfo,
    private val amountFormatter: AmountFormatter,
    private val filter: ReportFilter,
    private val context: Context,
    private val shareAction: ShareAction,
    private val pageExporter: PageExporter,
    private val imageShareMode: ImageShareMode,
    private val callback: Callback
) {

    /**
     * Populates the print data before building page views, because the views read from it.
     */
    suspend fun run() {
        ReportGenerator.populateReportPrint(
            generator = generator,
            reportPrint = print,
            currencyInfo = currencyInfo,
            amountFormatter = amountFormatter,
            filter = filter
        )

        val (reportWidth, reportHeight) = AppCacheFiles.pageSize(context)
        val reportHeightOffset = AppCacheFiles.density(context).first
        // Scales the page height by the first density value relative to the page width; for
        // example, a height of 842, width 595 and density 2 give 842*2/595 = 2, since the division
        // is integer.
        val reportHeightInPixels = (reportHeight * reportHeightOffset) / reportWidth

        val viewList = generator.createPageViews(
            context = context,
            reportPrint = print,
            calculatedHeight = reportHeightOffset,
            calculatedHeightForReport = reportHeightInPixels,
            reportWidth = reportWidth,
            reportHeight = reportHeight
        )
        val fileName = ReportGenerator.buildFileName(print)

        // The image path bypasses the PDF export and the action switch below; every other action
        // first produces one PDF file.
        if (shareAction == ShareAction.SHARE_AS_IMAGE) {
            val imageFiles = pageExporter.renderViewsToImages(
                context = context,
                fileName = fileName,
                reportPages = viewList,
                isSharePdfAsCombinedImages = imageShareMode == ImageShareMode.COMBINED
            ) ?: return
            val uriList = imageFiles.map { it.getUri(context) }
            // Share intents are started on the main thread; the rendering above stays on the
            // caller's dispatcher.
            withContext(Dispatchers.Main) {
                shareImages(
                    callback = callback,
                    uriList = uriList,
                    totalFiles = 0
                )
            }
        } else {
            val file = pageExporter.exportViewsToPdf(
                context = context,
                fileName = fileName,
                shareAction = shareAction,
                reportPages = viewList
            ) ?: return
            // The values 1 and 2 for totalFiles are the only things that tell shareFile whether
            // this is a share or a download.
            when (shareAction) {
                ShareAction.SHARE -> {
                    withContext(Dispatchers.Main) {
                        shareFile(
                            callback = callback,
                            file = file,
                            context = context,
                            totalFiles = 1
                        )
                    }
                }

                ShareAction.EMAIL -> {
                    withContext(Dispatchers.Main) {
                        shareFileWithCallback(
                            context = context,
                            file = file,
                            callback = callback
                        )
                    }
                }

                ShareAction.DOWNLOAD -> {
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
