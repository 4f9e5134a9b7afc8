package unnamed

import kotlin.coroutines.Continuation

/** The continuation a hand-written suspend lambda completes into (Kotlin's Continuation). */
typealias CoroutineContinuation = Continuation<Any?>
