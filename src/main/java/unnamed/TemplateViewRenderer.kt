/*
 * Renders a template's first view and caches it when the cache has no entry for the template's
 * cache id. Rendering runs under the shared mutex, so jobs holding the same mutex render one at a
 * time. An empty view list leaves the cache unchanged, and exceptions from loading, rendering or
 * saving end the job without reaching the caller.
 */
package unnamed

import android.content.Context
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder
import com.galvenix.purchaseorderapp.data.models.templatedata.Template
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TemplateViewRenderer(
    val template: Template,
    val attachmentConverter: AttachmentConverter,
    val appContext: Context,
    val mutex: Mutex,
    val fetcher: OrderShareHelper,
    val order: PurchaseOrder,
    val pageIndex: Int,
    val settings: AmountFormatter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        try {
            if (attachmentConverter.loadTemplateFromCache(appContext, template.getCustomizedOrTemplateIdForCache()) == null) {
                val viewList = mutex.withLock {
                    fetcher.renderPages(appContext, order, settings, template, pageIndex, 0)
                }
                // takeUnless turns an empty list into null, so only a view that was actually
                // rendered is saved.
                val templateView = viewList.takeUnless { it.isEmpty() }?.get(0)
                if (templateView != null) {
                    AttachmentConverter.saveTemplateToCache(appContext, templateView, template)
                } else {
                    template.templateId
                }
            }
        } catch (e: Exception) {
            e.message
        }
    }
}
