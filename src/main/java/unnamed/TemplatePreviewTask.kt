/*
 * Packs the renderer, activity, order, page width, formatter, template and callback into a suspend
 * block, so a thumbnail render can be launched on a coroutine scope. Invoking it builds a
 * BuildPagesCoroutine from those same values.
 */
package unnamed

import android.app.Activity
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder
import com.galvenix.purchaseorderapp.data.models.templatedata.Template
import kotlinx.coroutines.CoroutineScope

/** TemplateAdapter's thumbnail job on the screen's scope: BuildPagesCoroutine hands the first page of order with template to callback. */
class TemplatePreviewTask(
    val renderer: OrderShareHelper, val activity: Activity, val order: PurchaseOrder, val pageWidth: Int,
    val formatter: AmountFormatter, val template: Template, val callback: DispatchFunction, completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = BuildPagesCoroutine(renderer, activity, order, pageWidth, formatter, template, callback)
}
