/*
 * Turns an order into laid-out page views, then into previews and exports. createPdfPages is the
 * core: it works out the page size and a page context, asks pageBuilder for each section, fills
 * the item rows (bindItemRow), spreads them over pages by measured height (paginate) and wraps
 * each page with createPageContainer. render, renderPages, buildAllPages, the exports and the
 * print adapter all build their pages through it. export and shareAsImage build pages and write
 * files in a coroutine on the context's lifecycle scope, or a MainScope when none is found, both
 * of which run on the main thread, and always hand the outcome or null to the callback through
 * ObserverAdapter.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import android.print.pdf.PrintedPdfDocument
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.galvenix.purchaseorderapp.data.models.commons.DiscountType
import com.galvenix.purchaseorderapp.data.models.commons.ImageShareMode
import com.galvenix.purchaseorderapp.data.models.commons.ItemTaxDiscountMode
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder
import com.galvenix.purchaseorderapp.data.models.others.ViewInfo
import com.galvenix.purchaseorderapp.data.models.templatedata.Template
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item
import com.galvenix.purchaseordermaker.pogenerator.R
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import java.util.Locale

/**
 * Renders a purchase order as A4 pages and sends them where the user asked.
 *
 * The page sections come from [pageBuilder] (header, addresses, item headings, one row per item,
 * totals with notes, terms with the signature, page numbers); this class fills the item rows,
 * splits the sections over as many pages as they need and lays each page out with
 * [TemplatePageBuilder.createPageContainer]. Pages are built at a given pixel width in the
 * order's language: the template layouts are drawn in millimetre-like dp units for a 210 dp wide
 * page, so the pages are inflated with a display density that makes 210 dp the wanted width.
 *
 * Exports: send by e-mail, share, download (PDF through [PageExporter]), share as image (one
 * picture per page or all pages in one), print (through the print service).
 */
class OrderShareHelper(@JvmField val pageBuilder: TemplatePageBuilder, @JvmField val context: Context) {

    /** The scope page rendering for a list of templates runs in: the screen's lifecycle scope. */
    @JvmField
    val scope: CoroutineScope = scopeOf(context)

    /** All pages of order, [widthPx] wide and A4 high. */
    fun buildAllPages(context: Context, order: PurchaseOrder, amountFn: AmountFormatter, template: Template, widthPx: Int): ArrayList<View> =
        createPdfPages(context, order, amountFn, template, widthPx)

    /**
     * All pages of order at width [width] (screen width when 0 or less). [footer] 0 leaves the
     * page numbers off even when there are several pages.
     */
    @JvmOverloads
    fun createPdfPages(context: Context, order: PurchaseOrder, composer: AmountFormatter, template: Template, width: Int, footer: Int = 1): ArrayList<View> {
        // A width of 0 or less means the screen width in pixels, which is what renderPages gets
        // when it is passed 0.
        val pageWidth = if (width > 0) width else defaultPageWidth(context)
        // The height keeps the A4 ratio for this width; see pageHeightFor.
        val pageHeight = pageHeightFor(context, pageWidth)
        // Every section is inflated through pageContext, so dp sizes scale to pageWidth and
        // strings come in the order's language; the caller's context only supplies the screen
        // width and the page ratio.
        val pageContext = pageContext(context, order, pageWidth)
        val itemList = order.items
        // The discount and tax columns appear only when some item has a positive value; with no
        // items both are false.
        val allowDiscount = itemList.any { it.itemDiscountAmount.signum() > 0 || it.discount.discountValue.signum() > 0 }
        val allowTax = itemList.any { it.itemTaxRate.signum() > 0 || it.itemTaxAmount.signum() > 0 }

        val header = pageBuilder.createHeaderView(pageContext, order, pageWidth, template)
        val address = pageBuilder.createAddressView(pageContext, order, pageWidth, template)
        val fields = pageBuilder.createItemFieldsView(pageContext, order, pageWidth, template, allowDiscount, allowTax)
        // Rows follow the item order; index gives the number printed on the row and decides the
        // alternating highlight.
        val rows = itemList.mapIndexed { index, item ->
            bindItemRow(pageContext, pageBuilder.createItemRow(pageContext, pageWidth, template, allowDiscount, allowTax), item, index, order, composer, template, allowDiscount, allowTax, pageWidth)
        }
        val totals = pageBuilder.createTotalView(pageContext, order, pageWidth, template, allowDiscount, allowTax, composer)
        val terms = pageBuilder.createTermsView(pageContext, order, pageWidth, template)
        val pageCount = pageBuilder.createPageCountView(pageContext, pageWidth, template)

        // Everything on one page when it fits, else pages with room kept for the page number; the
        // page's top margin is no room for sections.
        val contentHeight = pageHeight - pageContext.resources.getDimensionPixelOffset(R.dimen.tpl_page_top_margin)
        val all = listOf(header, address, fields) + rows + listOf(totals, terms)
        // The fit test adds up the measured sections without the spacer. Example: a 1500 high page
        // with a 60 top margin leaves 1440; sections summing to 1400 make one page, which never
        // gets a page number.
        val pagesContent = if (all.sumOf { it.measureHeight } <= contentHeight) {
            listOf(ArrayList(listOf(header, address, fields) + rows + listOf(totals, TemplatePageBuilder.createSpacer(pageContext), terms)))
        } else {
            // Only the multi-page path keeps room for the page number, and only when footer is on:
            // 1440 less a 40 high counter leaves 1400 per page.
            paginate(pageContext, contentHeight - (if (footer != 0) pageCount.measureHeight else 0), header, address, fields, rows, totals, terms)
        }
        val pages = ArrayList<View>()
        // The page-number section is added last to each page's content and its text set on the
        // built page, so the second of three pages reads index 1 plus 1 of 3.
        pagesContent.forEachIndexed { index, content ->
            if (pagesContent.size > 1 && footer != 0) {
                content.add(pageCount)
            }
            // Every page gets the full height, scale 1, and the same discount and tax column
            // choice.
            val page = pageBuilder.createPageContainer(pageContext, order, pageWidth, pageHeight, 1.0f, content, allowDiscount, allowTax, composer, template)
            if (pagesContent.size > 1 && footer != 0) {
                page.findViewById<TextView>(R.id.tvPageCount)?.text =
                    pageContext.getString(R.string.text_page_count, index + 1, pagesContent.size)
            }
            pages.add(page)
        }
        return pages
    }

    /**
     * Spreads the sections over pages of [available] height: the first page starts with header,
     * addresses and item headings, later ones with header and item headings; the totals and terms
     * end the last page, which is a new page when they do not fit under the last rows.
     */
    private fun paginate(
        pageContext: Context, available: Int, header: ViewInfo, address: ViewInfo, fields: ViewInfo,
        rows: List<ViewInfo>, totals: ViewInfo, terms: ViewInfo,
    ): List<ArrayList<ViewInfo>> {
        val pages = ArrayList<ArrayList<ViewInfo>>()
        var current = arrayListOf(header, address, fields)
        var used = header.measureHeight + address.measureHeight + fields.measureHeight
        for (row in rows) {
            // A break happens only when the page already holds an item row (type 3, as bindItemRow
            // tags rows), so a row taller than a page still goes on a page instead of forcing
            // empty ones. Example: available 1000 and header 200, address 150, fields 50 start at
            // 400; rows of 300 reach 700, then 1000, which still fits; the third would make 1300,
            // so it opens page two at 250 and ends at 550.
            if (used + row.measureHeight > available && current.any { it.viewType == 3 }) {
                // Each full page is closed with a spacer, as before the terms.
                current.add(TemplatePageBuilder.createSpacer(pageContext))
                pages.add(current)
                current = arrayListOf(header, fields)
                used = header.measureHeight + fields.measureHeight
            }
            current.add(row)
            used += row.measureHeight
        }
        // Continuing the example: 550 plus totals 300 and terms 200 is 1050, over 1000, so the
        // rows' page is closed and totals and terms go together on a page starting with the header
        // only; the two are never split apart. With no items the same test applies to the first
        // page.
        if (used + totals.measureHeight + terms.measureHeight > available) {
            current.add(TemplatePageBuilder.createSpacer(pageContext))
            pages.add(current)
            current = arrayListOf(header)
        }
        current.add(totals)
        // Totals and terms are always parted by a spacer, as in the one-page layout.
        current.add(TemplatePageBuilder.createSpacer(pageContext))
        current.add(terms)
        pages.add(current)
        return pages
    }

    /**
     * Fills an item row: number, name with package info, description, quantity, price, discount
     * and tax (as rate, amount or both per the item tax/discount setting) and amount; every other
     * row gets the template's highlight colour. The row is measured again afterwards and its
     * column dividers stretched to its new height.
     */
    private fun bindItemRow(
        pageContext: Context, row: ViewInfo, item: Item, index: Int, order: PurchaseOrder, composer: AmountFormatter,
        template: Template, allowDiscount: Boolean, allowTax: Boolean, pageWidth: Int,
    ): ViewInfo {
        val view = row.view
        // Amounts use the business's currency, whatever the locale of the page.
        val currency = order.businessInfo.currencyInfo
        val textColor = ColorParser.parseColor(template.itemTextColor)
        // Fields the template's row layout lacks are skipped by the null check; every field set
        // gets the template's item text colour.
        fun text(id: Int, value: String) {
            view.findViewById<TextView>(id)?.apply {
                text = value
                setTextColor(textColor)
            }
        }
        text(R.id.tvTplItemIndex, (index + 1).toString())
        text(R.id.tvTplItemName, item.getItemNameWithPkgInfo(pageContext))
        text(R.id.tvTplItemDescription, item.itemDescription)
        // An empty description collapses so the row keeps no blank line.
        view.findViewById<View>(R.id.tvTplItemDescription)?.visibility = if (item.itemDescription.isEmpty()) View.GONE else View.VISIBLE
        text(R.id.tvTplItemQty, item.getQuantity())
        text(R.id.tvTplItemPrice, AmountFormatter.format(composer, item.itemPrice, currency))
        val mode = pageBuilder.taxDiscountMode
        // Only a percentage discount has a rate; a fixed one gives an empty rate, so in the rate
        // mode its amount is shown instead.
        val discountRate = if (item.discount.discountType == DiscountType.PERCENTAGE) percent(item.discount.discountValue) else ""
        text(R.id.tvTplItemDiscount, rateAndAmount(mode, discountRate, AmountFormatter.format(composer, item.itemDiscountAmount, currency), item.itemDiscountAmount))
        text(R.id.tvTplItemTax, rateAndAmount(mode, percent(item.itemTaxRate), AmountFormatter.format(composer, item.itemTaxAmount, currency), item.itemTaxAmount))
        text(R.id.tvTplItemAmount, AmountFormatter.format(composer, item.itemAmount, currency))
        // Indexes 1, 3, 5 and so on (the second, fourth, sixth rows) get the highlight background;
        // the others keep the layout's.
        if (index % 2 == 1) {
            view.findViewById<View>(R.id.llTplItem)?.setBackgroundColor(ColorParser.parseColor(template.itemBgColorHighlight))
        }
        // The dividers still span the empty shell's height: they are flattened first so the row
        // takes the height of its texts.
        for (id in ROW_DIVIDERS) {
            view.findViewById<View>(id)?.layoutParams?.height = 0
        }
        // Example: texts needing 120 px give 120, and every divider is then set to 120 so the
        // column lines run the full row.
        val height = pageBuilder.measureHeight(view, pageWidth)
        for (id in ROW_DIVIDERS) {
            view.findViewById<View>(id)?.layoutParams?.height = height
        }
        // Measured again with the dividers at full height; type 3 is what paginate uses to
        // recognise item rows.
        return ViewInfo(view, 3, pageBuilder.measureHeight(view, pageWidth))
    }

    /**
     * Zero gives an empty string; otherwise trailing zeros are dropped in plain notation, so 12.50
     * gives "12.5%" and 10.00 gives "10%" where stripTrailingZeros alone would print 1E+1.
     */
    private fun percent(value: BigDecimal): String =
        if (value.signum() == 0) "" else value.stripTrailingZeros().toPlainString() + "%"

    private fun rateAndAmount(mode: ItemTaxDiscountMode, rate: String, amount: String, amountValue: BigDecimal): String {
        // A zero amount is shown as nothing rather than a formatted zero.
        val shownAmount = if (amountValue.signum() == 0) "" else amount
        // Examples: AMOUNT shows only the amount; BOTH with "5%" and a zero amount gives "5%",
        // with both present two lines; any other mode shows the rate, or the amount when the rate
        // is empty.
        return when (mode) {
            ItemTaxDiscountMode.AMOUNT -> shownAmount
            ItemTaxDiscountMode.BOTH -> listOf(rate, shownAmount).filter { it.isNotEmpty() }.joinToString("\n")
            else -> rate.ifEmpty { shownAmount }
        }
    }

    /**
     * The pages of order [pageWidth] wide (the screen width when it is 0); used to draw previews
     * (a template list takes the first page). [flags] only tells the callers' uses apart.
     */
    fun renderPages(context: Context, order: PurchaseOrder, settings: AmountFormatter, template: Template, pageWidth: Int, flags: Int): ArrayList<View> =
        createPdfPages(context, order, settings, template, pageWidth, 0)

    /**
     * Draws the first page of order, as wide as [card], into [card] (replacing what it showed);
     * with [allPages] every page is stacked in it.
     */
    fun render(activity: Activity, order: PurchaseOrder, card: MaterialCardView, settings: AmountFormatter, template: Template, allPages: Boolean) {
        // The card's inner width once laid out; before layout its width is 0 and four fifths of
        // the screen is used. A 1000 wide card padded 16 on each side gives 968.
        val width = if (card.width > 0) card.width - card.paddingLeft - card.paddingRight else defaultPageWidth(activity) * 4 / 5
        // Page numbers appear only when every page is stacked.
        val pages = createPdfPages(activity, order, settings, template, width, if (allPages) 1 else 0)
        // The old content is removed even when there is nothing new to show.
        card.removeAllViews()
        if (pages.isEmpty()) return
        if (allPages) {
            val column = android.widget.LinearLayout(activity)
            column.orientation = android.widget.LinearLayout.VERTICAL
            pages.forEach { column.addView(it) }
            // Pages are stacked top to bottom in a column that wraps their sizes.
            card.addView(column, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        } else {
            val page = pages[0]
            // The single page keeps the size createPageContainer gave it in its layout params.
            card.addView(page, FrameLayout.LayoutParams(page.layoutParams.width, page.layoutParams.height))
        }
    }

    /**
     * Shares the pages of order as pictures: one picture per page, or with [mode] COMBINED all
     * pages stacked in one. [callback] gets the share intent (null when the pictures could not be
     * written).
     */
    fun shareAsImage(context: Context, order: PurchaseOrder, settings: AmountFormatter, template: Template, action: ShareData, mode: ImageShareMode?, callback: Any?) {
        scopeOf(context).launch {
            val intent = try {
                // Exports are always built at the screen width, independent of any preview's
                // width.
                val pages = createPdfPages(context, order, settings, template, defaultPageWidth(context))
                val name = fileName(order)
                val combined = mode == ImageShareMode.COMBINED
                // False from renderViewsToImages means nothing is shared and null is delivered.
                if (PageExporter.renderViewsToImages(context, name, pages, combined)) {
                    val output = PageExporter.createOutputFile(context, name, ShareData.SHARE_AS_IMAGE)
                    // Combined mode shares the one output file; separate mode shares the per-page
                    // files numbered from 1, so three pages give numbers 1 to 3.
                    val files = if (combined) listOf(output) else pages.indices.map { PageExporter.pageImageFile(output, it + 1) }
                    imageShareIntent(context, files)
                } else null
            } catch (e: Exception) {
                // Any failure while building or writing is logged and turned into a null result
                // rather than thrown.
                Log.e(TAG, "sharing order pictures failed", e)
                null
            }
            // Runs on every path, so the callback always hears back, with an intent or null.
            ObserverAdapter.deliver(callback, intent)
        }
    }

    /** Makes the PDF of order and does [action] with it (see the companion's exportOrder). */
    fun export(context: Context, order: PurchaseOrder, settings: AmountFormatter, template: Template, action: ShareData, callback: Any?) {
        if (action == ShareData.SHARE_AS_IMAGE) {
            // The mode is read from the share_as_image_option preference; a missing value or a
            // stored key matching no mode both end as SEPARATE.
            val mode = EncryptedSettings.provider.get(context).prefs.getString("share_as_image_option", ImageShareMode.SEPARATE.key)
            shareAsImage(context, order, settings, template, action, ImageShareMode.values().firstOrNull { it.key == mode } ?: ImageShareMode.SEPARATE, callback)
            return
        }
        if (action == ShareData.PRINT) {
            // Printing returns at once after handing off; the callback is never called for it.
            print(context, order, settings, template)
            return
        }
        scopeOf(context).launch {
            val result: Any? = try {
                val pages = createPdfPages(context, order, settings, template, defaultPageWidth(context))
                val name = fileName(order)
                // False from exportViewsToPdf delivers null.
                if (!PageExporter.exportViewsToPdf(context, name, action, pages)) {
                    null
                } else {
                    val pdf = writtenPdf(context, name, action)
                    // DOWNLOAD delivers the File itself, SEND an e-mail chooser, and any other
                    // action a share chooser.
                    when (action) {
                        ShareData.DOWNLOAD -> pdf
                        ShareData.SEND -> sendIntent(context, order, pdf)
                        else -> pdfShareIntent(context, order, pdf)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "exporting order failed", e)
                null
            }
            ObserverAdapter.deliver(callback, result)
        }
    }

    /** Hands the pages of order to the print service (jobs named after the order). */
    fun print(context: Context, order: PurchaseOrder, settings: AmountFormatter, template: Template) {
        // A device without the print service only logs and returns.
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager?
        if (printManager == null) {
            Log.w(TAG, "no print service")
            return
        }
        // A4 is only the starting paper; another choice reaches onLayout as new attributes.
        printManager.print(fileName(order), OrderPrintAdapter(this, context, order, settings, template), PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build())
    }

    /**
     * Writes the order's pages for the print service: a layout pass builds them for the chosen
     * paper, the write pass draws each into the printed PDF.
     */
    class OrderPrintAdapter(
        val helper: OrderShareHelper,
        val context: Context,
        val order: PurchaseOrder,
        val settings: AmountFormatter,
        val template: Template,
    ) : PrintDocumentAdapter() {
        /**
         * Stored by onLayout for onWrite, which falls back to A4 when no layout pass stored any.
         */
        var attributes: PrintAttributes? = null
        var pages: List<View> = emptyList()

        override fun onLayout(oldAttributes: PrintAttributes?, newAttributes: PrintAttributes, cancellationSignal: CancellationSignal?, callback: LayoutResultCallback, extras: Bundle?) {
            // A cancelled request is reported before any page is built.
            if (cancellationSignal?.isCanceled == true) {
                callback.onLayoutCancelled()
                return
            }
            attributes = newAttributes
            // Pages are rebuilt on every layout pass at the screen width whatever paper is chosen;
            // the paper only changes the scale in onWrite.
            pages = helper.createPdfPages(context, order, settings, template, defaultPageWidth(context))
            if (pages.isEmpty()) {
                // No pages means the layout fails with the print_failed message.
                callback.onLayoutFailed(context.getString(R.string.text_print_failed))
                return
            }
            val info = PrintDocumentInfo.Builder(fileName(order) + ".pdf")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(pages.size)
                .build()
            // True tells the print framework the content changed, so it asks for a fresh write.
            callback.onLayoutFinished(info, true)
        }

        override fun onWrite(pageRanges: Array<out PageRange>, destination: ParcelFileDescriptor, cancellationSignal: CancellationSignal?, callback: WriteResultCallback) {
            val document = PrintedPdfDocument(context, attributes ?: PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build())
            try {
                // The return inside this inline lambda leaves onWrite at once; the finally block
                // still closes the document.
                pages.forEachIndexed { index, view ->
                    if (cancellationSignal?.isCanceled == true) {
                        callback.onWriteCancelled()
                        return
                    }
                    // Printed pages are numbered from 0, matching the view list.
                    val page = document.startPage(index)
                    val canvas = page.canvas
                    val width = view.layoutParams.width
                    val height = view.layoutParams.height
                    // Each page is measured and laid out at exactly its layout-param size, so it
                    // has a size to draw at.
                    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
                    view.layout(0, 0, width, height)
                    // The page is scaled to the paper's printable width.
                    val scale = canvas.width.toFloat() / width
                    canvas.scale(scale, scale)
                    view.draw(canvas)
                    document.finishPage(page)
                }
                FileOutputStream(destination.fileDescriptor).use { document.writeTo(it) }
                // Every page is written and ALL_PAGES reported, whatever ranges were asked for.
                callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            } catch (e: Exception) {
                // Any failure reaches the print framework with its message.
                callback.onWriteFailed(e.message)
            } finally {
                document.close()
            }
        }
    }

    companion object {
        const val TAG = "OrderShareHelper"
        /**
         * The row layout's vertical lines that bindItemRow flattens and then stretches; ids a
         * template's row lacks are skipped by its null checks.
         */
        private val ROW_DIVIDERS = intArrayOf(
            R.id.leftDivider, R.id.rightDivider, R.id.viewItemIndexDivider, R.id.viewItemQtyDivider,
            R.id.viewItemPriceDivider, R.id.viewItemDiscountDivider, R.id.viewItemTaxDivider, R.id.viewItemAmountDivider,
        )

        /**
         * Exports the order: SEND and SHARE give callback an e-mail or share intent for the PDF,
         * DOWNLOAD gives the saved file, SHARE_AS_IMAGE a share intent for the pictures (image
         * mode from the settings); PRINT opens the print dialog and calls nothing back. callback
         * gets null when the export failed. mask is the callers' default-argument mask.
         */
        @JvmStatic
        fun exportOrder(helper: OrderShareHelper, context: Context, order: PurchaseOrder, settings: AmountFormatter, template: Template, action: ShareData, callback: Any?, mask: Int) {
            helper.export(context, order, settings, template, action, callback)
        }

        /** The locale the order's texts are written in. */
        @JvmStatic
        fun localeFor(order: PurchaseOrder): Locale = TemplatePageBuilder.getOrderLocale(order)

        /** Makes locale the default one, for texts built outside a page context. */
        @JvmStatic
        fun applyLocale(context: Context, locale: Locale) {
            // setDefault changes the default locale for the whole process, not just this context.
            Locale.setDefault(locale)
            // A copy is changed and then applied, so the live configuration object is never edited
            // directly.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            @Suppress("DEPRECATION")
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        }

        /** The page width exports use: the screen width. */
        @JvmStatic
        fun defaultPageWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

        /** The A4 page height for a page [width] wide. */
        @JvmStatic
        fun pageHeightFor(context: Context, width: Int): Int {
            val pageWidth = context.resources.getDimensionPixelOffset(R.dimen.page_width_210_dp)
            val pageHeight = context.resources.getDimensionPixelOffset(R.dimen.page_height_297dp)
            // Multiplying before dividing keeps integer precision: with the dimens at 210 and 297,
            // a 1080 width gives 1080 × 297 / 210 = 1527, truncated.
            return pageHeight * width / pageWidth
        }

        /**
         * A context for building pages [width] wide in the order's language: its display density
         * makes the 210 dp page width come out at width pixels.
         */
        @JvmStatic
        fun pageContext(context: Context, order: PurchaseOrder, width: Int): Context {
            val resources = context.resources
            val configuration = Configuration(resources.configuration)
            // Dividing by the current density turns the dimension back into dp, so the result does
            // not depend on the screen's density.
            val pageWidthDp = resources.getDimension(R.dimen.page_width_210_dp) / resources.displayMetrics.density
            // Example: 1080 px over 210 dp gives 1080 × 160 / 210 ≈ 822.9, rounded to 823 dpi, at
            // which 210 dp is about 1080 px; maxOf keeps a 0 width from giving density 0.
            configuration.densityDpi = maxOf(1, Math.round(width * 160f / pageWidthDp))
            configuration.setLocale(localeFor(order))
            // Wrapped in AppTheme so theme attributes resolve in the new configuration context.
            return ContextThemeWrapper(context.createConfigurationContext(configuration), R.style.AppTheme)
        }

        /** The base name of the order's files: its number, without characters a file name cannot hold. */
        @JvmStatic
        fun fileName(order: PurchaseOrder): String {
            // Example: "PO/12:A " becomes "PO_12_A"; a number that is blank after trimming gives
            // "purchase_order".
            val number = order.purchaseOrderInfo.number.replace(Regex("[\\\\/:*?\"<>|]"), "_").trim()
            return number.ifEmpty { "purchase_order" }
        }

        private fun scopeOf(context: Context): CoroutineScope {
            var current: Context? = context
            // Walks down the wrapper chain to the first LifecycleOwner, so an activity wrapped in
            // other contexts is still found.
            while (current != null) {
                if (current is LifecycleOwner) return current.lifecycleScope
                current = (current as? ContextWrapper)?.baseContext
            }
            // A MainScope is tied to no lifecycle, so work launched on it goes on after the screen
            // has gone.
            return MainScope()
        }

        private fun uri(context: Context, file: File): Uri = PurchaseOrderHelper.fileUri(context, file)

        /** An e-mail to the vendor with the PDF (and the order's attachments when the setting says so). */
        @JvmStatic
        fun sendIntent(context: Context, order: PurchaseOrder, pdf: File): Intent {
            val uris = arrayListOf(uri(context, pdf))
            val include = EncryptedSettings.provider.get(context).prefs.getBoolean("include_attachments_in_pdf", false)
            // Attachments are added only when the setting is on, each parsed from its stored
            // uriPath.
            if (include) order.attachments?.forEach { uris.add(Uri.parse(it.uriPath)) }
            // The body says attachments are included, left out because the setting is off, or
            // absent; the setting alone never picks the included text.
            val bodyId = when {
                include && order.hasAttachments() -> R.string.text_include_attachment
                order.hasAttachments() -> R.string.text_exclude_attachment
                else -> R.string.text_no_attachment
            }
            // Subject and body come in the order's language through pageContext; the chooser title
            // uses the caller's context.
            val texts = pageContext(context, order, defaultPageWidth(context))
            val subject = texts.getString(R.string.text_subject_po, order.purchaseOrderInfo.number, order.businessInfo.businessName)
            val body = texts.getString(bodyId, order.vendorInfo.vendorName, order.purchaseOrderInfo.number, order.businessInfo.businessName)
            // More than one uri, meaning the PDF plus attachments, needs SEND_MULTIPLE and a list
            // extra.
            val intent = Intent(if (uris.size > 1) Intent.ACTION_SEND_MULTIPLE else Intent.ACTION_SEND)
            intent.type = "application/pdf"
            // A recipient is filled in only when the vendor has an e-mail address.
            if (order.vendorInfo.vendorEmail.isNotEmpty()) intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(order.vendorInfo.vendorEmail))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, body)
            if (uris.size > 1) intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris) else intent.putExtra(Intent.EXTRA_STREAM, uris[0])
            // Receiving apps get read access to the content uris.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return Intent.createChooser(intent, context.getString(R.string.text_send))
        }

        /** A share of the PDF with any app. */
        @JvmStatic
        fun pdfShareIntent(context: Context, order: PurchaseOrder, pdf: File): Intent {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "application/pdf"
            intent.putExtra(Intent.EXTRA_STREAM, uri(context, pdf))
            // The subject is the order number, in contrast to the full sentence sendIntent writes.
            intent.putExtra(Intent.EXTRA_SUBJECT, order.purchaseOrderInfo.number)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return Intent.createChooser(intent, context.getString(R.string.text_share))
        }

        /** A share of the page pictures. */
        @JvmStatic
        fun imageShareIntent(context: Context, files: List<File>): Intent {
            val uris = ArrayList(files.map { uri(context, it) })
            val intent = Intent(if (uris.size > 1) Intent.ACTION_SEND_MULTIPLE else Intent.ACTION_SEND)
            // Pictures are shared as WebP, one uri or a list as with sendIntent.
            intent.type = "image/webp"
            if (uris.size > 1) intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris) else intent.putExtra(Intent.EXTRA_STREAM, uris[0])
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return Intent.createChooser(intent, context.getString(R.string.text_share))
        }
    }
}
