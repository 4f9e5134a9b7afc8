/*
 * Two suspend helpers produce a report or order document for printing or sharing. layoutReport
 * serves a PrintDocumentAdapter layout pass: it honours cancellation, builds print attributes with
 * fallbacks, resets the shared PdfDocumentHolder, fills its page list off the main thread and
 * reports the page count or a failure through the callback. shareOrder builds an order's page
 * views, exports them as images or a PDF, and hands the files to a share, email, print or download
 * action on the main dispatcher. layoutReport leaves the holder's document and pages set for
 * whatever reads them after layout.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.CancellationSignal
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.pdf.PrintedPdfDocument
import com.galvenix.purchaseorderapp.data.models.commons.ImageShareMode
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder
import com.galvenix.purchaseorderapp.data.models.report.printdata.ReportPrint
import com.galvenix.purchaseorderapp.data.models.templatedata.Template
import com.galvenix.purchaseordermaker.pogenerator.R
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun layoutReport(
    cancelToken: CancellationSignal?,
    callback: PrintDocumentAdapter.LayoutResultCallback?,
    resultHandler: ActionFunction,
    pageHolder: PdfDocumentHolder,
    context: Context,
    reportBuilder: ReportPrintBuilder,
    report: ReportPrint,
    attributes: PrintAttributes?,
) {
    // On cancellation the callback is told and resultHandler receives an empty Intent before any
    // holder state is touched.
    if (cancelToken?.isCanceled == true) {
        callback?.onLayoutCancelled()
        resultHandler.invoke(Intent())
        return
    }

    val pb = PrintAttributes.Builder()
    // Each missing attribute falls back to a default: A4 media here, then a fixed resolution and
    // zero margins.
    pb.setMediaSize(attributes?.mediaSize ?: PrintAttributes.MediaSize.ISO_A4)
    pb.setResolution(attributes?.resolution ?: PrintAttributes.Resolution("0", "", 1, 1))
    pb.setMinMargins(attributes?.minMargins ?: PrintAttributes.Margins(0, 0, 0, 0))
    // A mode of 0 means it was left unset in the requested attributes
    if (attributes == null || attributes.colorMode != 0) {
        // With null attributes the color mode becomes color; otherwise the requested nonzero mode
        // is kept.
        pb.setColorMode(attributes?.colorMode ?: PrintAttributes.COLOR_MODE_COLOR)
    }
    if (attributes == null || attributes.duplexMode != 0) {
        pb.setDuplexMode(attributes?.duplexMode ?: PrintAttributes.DUPLEX_MODE_NONE)
    }
    val attrs = pb.build()

    // A new document replaces the holder's previous one and old pages are cleared, so repeated
    // layout passes do not pile up pages.
    pageHolder.document = PrintedPdfDocument(context, attrs)
    pageHolder.pages.clear()

    // Pages are built on the Default dispatcher, at the screen's width and the A4 height for it
    // (not from the media size chosen above). The list is filled once the caller resumes.
    pageHolder.pages.addAll(
        withContext(Dispatchers.Default) {
            reportPages(context, reportBuilder, report)
        }
    )

    // An empty page list reports a layout failure instead of a zero-page document.
    if (pageHolder.pages.isNotEmpty()) {
        // The output name is the report's built file name plus ".pdf", and true marks the layout
        // as changed.
        val info = PrintDocumentInfo.Builder("${ReportPrintBuilder.buildFileName(report)}.pdf")
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .setPageCount(pageHolder.pages.size)
            .build()
        callback?.onLayoutFinished(info, true)
    } else {
        callback?.onLayoutFailed("page error")
    }
}

private suspend fun shareOrder(
    orderShareHelper: OrderShareHelper,
    context: Context,
    order: PurchaseOrder,
    amountFn: AmountFormatter,
    templ: Template,
    shareAction: ShareData,
    pageExporter: PageExporter,
    typ: ImageShareMode,
    open: ActionFunction,
) {
    // Build layout pages
    val widthPx = OrderShareHelper.defaultPageWidth(context)
    val pages = orderShareHelper.buildAllPages(
        context = context,
        order = order,
        amountFn = amountFn,
        template = templ,
        widthPx = widthPx,
    )

    if (shareAction == ShareData.SHARE_AS_IMAGE) {
        // A null result from the export ends the function without sharing; the last argument
        // requests combined output when typ is COMBINED.
        val files = pageExporter.renderViewsToImages(context, order.purchaseOrderInfo.number, pages, typ == ImageShareMode.COMBINED) ?: return
        val uris = files.map { PurchaseOrderHelper.fileUri(context, it) }
        // Share intents are started on the main dispatcher.
        withContext(Dispatchers.Main) { shareImages(open, uris) }
    } else {
        // A failed PDF export also returns silently.
        val pdfFile = pageExporter.exportViewsToPdf(context, order.purchaseOrderInfo.number, shareAction, pages) ?: return
        with(orderShareHelper.pageBuilder) {
            when (shareAction) {
                ShareData.SEND -> {
                    val uris = arrayListOf<Uri>(PurchaseOrderHelper.fileUri(context, pdfFile))
                    // Attachment URIs are added beside the PDF only when they are not merged into
                    // it; a null attachments list adds nothing.
                    if (!includeAttachmentsInPdf || !order.hasAttachments()) {
                        order.attachments?.forEach { uris.add(Uri.parse(it.uriPath)) }
                    }
                    // The default locale is saved and the order's locale applied so the subject
                    // and body resolve in the order's language, then restored before switching
                    // threads.
                    val savedLocale = Locale.getDefault()
                    OrderShareHelper.applyLocale(context, OrderShareHelper.localeFor(order))
                    // The body says attachments are included, excluded, or absent, depending on
                    // the flag and whether the order has any.
                    val attachStringId = when {
                        includeAttachmentsInPdf && order.hasAttachments() -> R.string.text_include_attachment
                        order.hasAttachments() -> R.string.text_exclude_attachment
                        else -> R.string.text_no_attachment
                    }
                    // The subject is formatted with the order number and business name; the body
                    // takes client name, number and business name.
                    val subject = context.getString(R.string.text_subject_po).format(order.purchaseOrderInfo.number, order.businessInfo.businessName)
                    val body = context.getString(attachStringId).format(order.clientInfo.clientName, order.purchaseOrderInfo.number, order.businessInfo.businessName)
                    OrderShareHelper.applyLocale(context, savedLocale)
                    withContext(Dispatchers.Main) { sendEmail(open, order, Pair(subject, body), uris) }
                }
                // Any other share action does nothing after the PDF has been exported.
                ShareData.PRINT -> withContext(Dispatchers.Main) { backgroundTask(context, pdfFile) }
                ShareData.DOWNLOAD -> withContext(Dispatchers.Main) { shareFile(open, pdfFile, context, 2) }
                else -> {}
            }
        }
    }
}
