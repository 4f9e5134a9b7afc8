/*
 * Runs a TemplateLoadBlock built from the refresh, loading and callback settings on the given
 * coroutine context, returning whatever that block returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class TemplateLoadCoroutine(val scope: CoroutineContext, val dataSource: TaskExecutor, val forceRefresh: Boolean, val showLoading: Boolean, val callback: (Any?) -> Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? =
        withContext(scope, TemplateLoadBlock(dataSource, forceRefresh, showLoading, callback, null))
}
