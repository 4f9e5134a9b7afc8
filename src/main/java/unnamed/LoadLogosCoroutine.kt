/*
 * Runs as a coroutine body. The logo loader works on the IO dispatcher, and the list it returns
 * goes to result once withContext has switched back to the launching context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Loads the logos the app bundles (LogoLoaderContinuation case 1, off the main thread) and posts
 * them to result.
 */
class LoadLogosCoroutine(
    val result: ObservableValue<Any?>,
    val viewModel: BusinessLogoViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val logos = withContext(Dispatchers.IO) { LogoLoaderContinuation(ThumbnailSource(viewModel.getApplication(), 2), null, 1).apply(this, null) }
        result.i(logos)
    }
}
