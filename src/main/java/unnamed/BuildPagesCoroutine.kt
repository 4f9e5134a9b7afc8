package unnamed

import android.content.Context

import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder
import com.galvenix.purchaseorderapp.data.models.templatedata.Template
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.withContext

suspend fun BuildPagesCoroutine(
    host: OrderShareHelper,
    context: Context,
    order: PurchaseOrder,
    pageIndex: Int,
    settings: AmountFormatter,
    template: Template,
    callback: DispatchFunction
) {
    // All pages are built first; the callback then gets the first of them.
    val list = host.renderPages(context, order, settings, template, pageIndex, 0)
    val dispatcher = DispatcherProvider.defaultDispatcher
    val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main
    // The first built page (null when none) is handed to the callback on the main dispatcher
    withContext(mainDispatcher) { callback.invoke(list.firstOrNull()) }
}
