/*
 * Coroutine body that reads the background choices for kind from the view model and then publishes
 * them.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Loads the header (kind 0) or page (kind 1) background choices off the main thread and posts
 * them to result.
 */
class DesignOptionsLoadBlock(
    val result: ObservableValue<Any?>,
    val viewModel: DesignOptionsViewModel,
    completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The asset listing runs on the IO dispatcher; result.i is then called back on the
        // coroutine's own context.
        val options = withContext(Dispatchers.IO) { viewModel.options(kind) }
        result.i(options)
    }
}
