/*
 * Handles the layout step of printing a purchase order as a PDF. Unless the cancellation signal is
 * already set, it builds print attributes with a fallback for each missing value and stores a new
 * PrintedPdfDocument in the shared holder. It also refills the holder's page list and reports the
 * file name and page count to the layout callback. Pages are created on the default dispatcher,
 * and the holder keeps the document and pages after the call returns.
 */
package unnamed

import android.content.Context
import android.os.CancellationSignal
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.pdf.PrintedPdfDocument

import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder
import com.galvenix.purchaseorderapp.data.models.templatedata.Template

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OrderShareHelper.onLayoutPdf(
    pdfDocumentHolder: PdfDocumentHolder,
    signal: CancellationSignal?,
    layoutResultCallback: PrintDocumentAdapter.LayoutResultCallback?,
    context: Context,
    purchaseOrder: PurchaseOrder,
    printAttributes: PrintAttributes?,
    pageComposer: AmountFormatter,
    template: Template
) {
    val pdfPages = pdfDocumentHolder.pages
    // A cancelled layout reports back right away and leaves the holder's document and pages
    // untouched.
    if (signal?.isCanceled == true) {
        layoutResultCallback?.onLayoutCancelled()
    } else {
        val printAttributes2 = PrintAttributes.Builder().apply {
            setMediaSize(
                printAttributes?.mediaSize ?: PrintAttributes.MediaSize.ISO_A4
            )
            setResolution(
                printAttributes?.resolution ?: PrintAttributes.Resolution("0", "", 1, 1)
            )
            setMinMargins(
                printAttributes?.minMargins ?: PrintAttributes.Margins(0, 0, 0, 0)
            )
            // A mode of 0 is left unset, the builder does not accept it
            if (printAttributes == null || printAttributes.colorMode != 0) {
                setColorMode(printAttributes?.colorMode ?: 2)
            }
            if (printAttributes == null || printAttributes.duplexMode != 0) {
                setDuplexMode(printAttributes?.duplexMode ?: 1)
            }
        }.build()
        pdfDocumentHolder.document = PrintedPdfDocument(context, printAttributes2)
        // Pages from an earlier layout are dropped so that the count reported below covers only
        // this run.
        pdfPages.clear()
        pdfPages.addAll(
            withContext(Dispatchers.Default) {
                createPdfPages(context, purchaseOrder, pageComposer, template, OrderShareHelper.defaultPageWidth(context))
            }
        )
        if (!pdfPages.isEmpty()) {
            val build: PrintDocumentInfo = PrintDocumentInfo.Builder(
                FileNameHelper.withSuffix(
                    purchaseOrder.purchaseOrderInfo.getTitleOrDefault(context),
                    ".pdf"
                )
            ).setContentType(0).setPageCount(pdfPages.size).build()
            // Reporting the content as changed on every layout tells the print framework that the
            // pages must be written again.
            val contentChanged = true
            layoutResultCallback?.onLayoutFinished(build, contentChanged)
        } else {
            // An empty page list is reported as a layout failure rather than as a document with
            // zero pages.
            layoutResultCallback?.onLayoutFailed("page error")
        }
    }
}
