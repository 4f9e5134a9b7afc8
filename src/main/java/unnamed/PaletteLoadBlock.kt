/*
 * Runs getColors within the calling coroutine's context and hands its value to result.i. No
 * dispatcher switch is made here.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the colour palette's colours (kind 4) and posts them to result.
 */
class PaletteLoadBlock(
    val result: ObservableValue<Any?>,
    val viewModel: ColorPalletViewModel,
    completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        result.i(viewModel.getColors())
    }
}
