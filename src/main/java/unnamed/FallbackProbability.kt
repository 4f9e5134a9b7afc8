package unnamed

class FallbackProbability(
    val primary: he2,
    val secondary: he2
) {

    /**
     * Returns primary's value if it lies in 0..1 inclusive, else secondary's if in range, else
     * 1.0. Example: primary 1.5, secondary 0.2 gives 0.2; both null gives 1.0.
     */
    fun resolveProbability(): Double {
        val number = primary.b()
        if (number != null) {
            val d = number.toDouble()
            if (0.0 <= d && d <= 1.0) {
                return d
            }
        }
        val number1 = secondary.b()
        if (number1 != null) {
            val d = number1.toDouble()
            if (0.0 <= d && d <= 1.0) {
                return d
            }
        }
        return 1.0
    }

    /**
     * Awaits primary then secondary in order; secondary starts only after primary completes.
     */
    fun awaitBoth(continuation: ContinuationFrame?): Any? {
        var current = this
        val frame: FallbackProbabilityContinuation
        if (continuation is FallbackProbabilityContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = FallbackProbabilityContinuation(this, continuation)
        }
        val result = frame.result
        when (frame.label) {
            0 -> {
                CoroutineLauncher.checkResult(result)
                // owner is kept in the frame so secondary can be reached after resuming from label
                // 1.
                frame.owner = this
                frame.label = 1
                if (primary.c(frame) === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            1 -> {
                current = frame.owner
                CoroutineLauncher.checkResult(result)
            }
            2 -> {
                CoroutineLauncher.checkResult(result)
                return Unit
            }
            else -> {
                CoroutineErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val b = current.secondary
        // Cleared before the second call so the frame no longer holds this object while suspended.
        frame.owner = null
        frame.label = 2
        if (b.c(frame) === SuspendMarker.COROUTINE_SUSPENDED) {
            return SuspendMarker.COROUTINE_SUSPENDED
        }
        return Unit
    }
}
