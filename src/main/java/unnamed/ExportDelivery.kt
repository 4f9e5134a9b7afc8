/*
 * Turns pages PageExporter has written into files and Intents. The two suspend extensions run the
 * export, which reports only success or failure, and then work out again the paths it wrote to.
 * writtenPdf finds a download by its newest timestamped name. The share helpers wrap files as
 * content Uris from PurchaseOrderHelper.fileUri and pass the finished Intent to an ActionFunction,
 * so nothing here starts an activity itself. backgroundTask skips Intents and sends a PDF straight
 * to the system print service.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder
import com.galvenix.purchaseordermaker.pogenerator.R
import java.io.File

/*
 * Handing an exported order or report on (PrintLayoutCoroutine.kt, ReportExportJob.kt): the files
 * PageExporter wrote for a share, and the Intents the caller's callback gets to start (a share, an
 * e-mail, a view of a downloaded PDF), or the print job of a PDF.
 */

/**
 * Writes pages as pictures (all pages in one when [isSharePdfAsCombinedImages], else one per page)
 * through PageExporter and gives the files written, or null when they could not be written.
 */
internal suspend fun PageExporter.renderViewsToImages(
    context: Context,
    fileName: String,
    reportPages: ArrayList<View>,
    isSharePdfAsCombinedImages: Boolean
): List<File>? {
    // A failed render ends here, before any path is worked out, so callers get null rather than
    // paths to files that were never written.
    if (!PageExporter.renderViewsToImages(context, fileName, reportPages, isSharePdfAsCombinedImages)) return null
    // The image output path is computed again from the same context, name and action, so it has to
    // match the one PageExporter wrote to.
    val output = PageExporter.createOutputFile(context, fileName, ShareData.SHARE_AS_IMAGE)
    // Per-page files are numbered from 1: three pages give pageImageFile(output, 1), (output, 2)
    // and (output, 3), while a combined export has the single output file. An empty page list with
    // separate pages gives an empty list.
    return if (isSharePdfAsCombinedImages) listOf(output) else reportPages.indices.map { PageExporter.pageImageFile(output, it + 1) }
}

/**
 * Writes pages as a PDF for [shareAction] through PageExporter and gives the file written (for a
 * download, the newest one of that name in the download folder), or null when it could not be
 * written.
 */
internal suspend fun PageExporter.exportViewsToPdf(
    context: Context,
    fileName: String,
    shareAction: ShareData,
    reportPages: ArrayList<View>
): File? {
    // As with the images, a failure gives null; on success the path comes from writtenPdf.
    if (!PageExporter.exportViewsToPdf(context, fileName, shareAction, reportPages)) return null
    return writtenPdf(context, fileName, shareAction)
}

/**
 * The PDF PageExporter.exportViewsToPdf wrote for [shareAction]: a download's name carries the time
 * it was written, so it is the newest of that name in the download folder.
 */
internal fun writtenPdf(context: Context, fileName: String, shareAction: ShareData): File =
    if (shareAction == ShareData.DOWNLOAD) ExportStorage.newestFile(fileName + "_", ".pdf")
    else PageExporter.createOutputFile(context, fileName, shareAction)

/** Gives callback a chooser Intent sharing the pictures at [uriList]. */
internal fun shareImages(callback: ActionFunction, uriList: List<Uri>) {
    // Copied into an ArrayList because putParcelableArrayListExtra takes that type.
    val uris = ArrayList(uriList)
    // Two or more pictures need ACTION_SEND_MULTIPLE with a list extra. One picture, or none, goes
    // as ACTION_SEND with a single stream, which is null for an empty list.
    val intent = Intent(if (uris.size > 1) Intent.ACTION_SEND_MULTIPLE else Intent.ACTION_SEND)
    intent.type = "image/webp"
    if (uris.size > 1) intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris) else intent.putExtra(Intent.EXTRA_STREAM, uris.firstOrNull())
    // Lets the receiving app read the content Uris it is handed.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    callback.invoke(Intent.createChooser(intent, null))
}

/**
 * Gives callback an Intent for the PDF [file]: [totalFiles] 1 shares it with any app, 2 (a
 * download, already saved in the download folder) opens it in a PDF viewer.
 */
internal fun shareFile(callback: ActionFunction, file: File, context: Context, totalFiles: Int) {
    val uri = PurchaseOrderHelper.fileUri(context, file)
    // Only 2 picks the viewer; any other count, not just 1, falls through to the share chooser.
    val intent = if (totalFiles == 2) {
        Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
    } else {
        // The read grant sits on the inner send Intent, which is what the chosen app receives. The
        // chooser title comes from the app's strings.
        Intent.createChooser(
            Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
            context.getString(R.string.text_share)
        )
    }
    // The grant is added to the outer Intent as well, and for the view case this is the only place
    // it is set.
    callback.invoke(intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
}

/** Gives callback an e-mail Intent with the PDF [file] attached, its name as the subject. */
internal fun shareFileWithCallback(context: Context, file: File, callback: ActionFunction) {
    // There is no recipient and the body is empty. The subject is the file name without its
    // extension, so PO_12.pdf gives PO_12.
    callback.invoke(EmailIntents.create(null, file.nameWithoutExtension, "", arrayListOf(PurchaseOrderHelper.fileUri(context, file))))
}

/** Gives open the e-mail Intent of order to its vendor: subject and body ([texts]), files at [uris]. */
internal fun sendEmail(open: ActionFunction, order: PurchaseOrder, texts: Pair<String, String>, uris: ArrayList<Uri>) {
    // texts.first is the subject and texts.second the body; the recipient is the vendor e-mail
    // stored on the order.
    open.invoke(EmailIntents.create(order.vendorInfo.vendorEmail, texts.first, texts.second, uris))
}

/** Hands the PDF [pdfFile] as it is to the print service, the job named after the file. */
internal fun backgroundTask(context: Context, pdfFile: File) {
    // Without a print service the call returns and does nothing.
    val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager? ?: return
    val name = pdfFile.nameWithoutExtension
    // The print job and the adapter share the file's base name, and A4 is set as the job's media
    // size.
    printManager.print(name, PdfFilePrintAdapter(pdfFile, name), PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build())
}
