/*
 * Renders a purchase order into page views and shows them inside a container. Page creation runs
 * on the calling dispatcher, and only the replacement of the container's children switches to the
 * main dispatcher.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder
import com.galvenix.purchaseorderapp.data.models.templatedata.Template
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OrderShareHelper.pdfPageFactory(
    context: Context,
    purchaseOrder: PurchaseOrder,
    pageComposer: AmountFormatter,
    template: Template,
    pageContainer: ViewGroup,
    includePageFooter: Boolean
) {
    val pageWidth = pageContainer.width
    // With the footer the pages are laid out for the screen width, otherwise for the container width
    val pages = if (includePageFooter) {
        createPdfPages(
            context,
            purchaseOrder,
            pageComposer,
            template,
            ScreenMetrics.getScreenSize(context).first as Int
        )
    } else {
        createPdfPages(
            context,
            purchaseOrder,
            pageComposer,
            template,
            pageWidth,
            0
        )
    }
    // View changes must happen on the main thread, and removing all views first keeps pages from
    // an earlier call from piling up.
    withContext(Dispatchers.Main) {
        pageContainer.removeAllViews()
        pages.forEach { pageContainer.addView(it) }
    }
}
