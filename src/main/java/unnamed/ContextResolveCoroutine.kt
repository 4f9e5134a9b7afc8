/*
 * Runs as a three-argument suspending lambda that takes a scope and an array of context elements,
 * picks one element and passes it to the scope's k call. invoke builds a fresh instance for each
 * call, stores both arguments in its fields and starts invokeSuspend, whose label field records
 * whether the k call is still pending.
 */
package unnamed

class ContextResolveCoroutine(arity: Int, completion: CoroutineContinuation?) :
    SuspendingLambda(
        arity,
        completion
    ), ThreeArgLambda {
    var label = 0
    var scope: vr0? = null
    var contexts: Array<Any?>? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val vr = p1 as vr0
        val os = p2 as Array<Any?>
        val t = ContextResolveCoroutine(3, p3 as CoroutineContinuation)
        t.scope = vr
        t.contexts = os
        return t.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                CoroutineLauncher.checkResult(result)
                val collector = scope
                // first element that differs from the empty one, else the empty one
                val resolved = (contexts as Array<ContextElement>).firstOrNull { tileName ->
                    tileName != ContextDefaults.empty
                } ?: ContextDefaults.empty
                // label becomes 1 before the call, so a resume after suspension goes to the branch
                // that only checks the result; for contexts [empty, A, B] the value passed on is
                // A.
                label = 1
                val emitted = collector!!.k(resolved, this)
                if (emitted === SuspendMarker.COROUTINE_SUSPENDED) {
                    return emitted
                }
            }
            1 -> CoroutineLauncher.checkResult(result)
            else -> {
                CoroutineErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
