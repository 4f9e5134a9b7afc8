package unnamed

import android.content.Context

import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder
import com.galvenix.purchaseorderapp.data.models.templatedata.Template

suspend fun BuildPagesCoroutine(
    host: OrderShareHelper,
    context: Context,
    order: PurchaseOrder,
    pageIndex: Int,
    settings: AmountFormatter,
    template: Template,
    callback: DispatchFunction
) {
    // Pages are built first and then passed on by the task below, so the callback receives the
    // complete list.
    val list = host.buildPages(context, order, settings, template, pageIndex, 0)
    val dispatcher = DispatcherProvider.defaultDispatcher
    val ioDispatcher: CoroutineContextHandle = IoDispatcherHandle.dispatcher
    // The built pages are handed to the callback on the other dispatcher
    CoroutineLauncher.withContext(ioDispatcher, BackgroundTask(list, callback, null, 13))
}
