package unnamed

// Runs [action] on the scope's connection; when [lazy] is set it runs inside a transaction, and
// [atomic] picks a deferred transaction and skips the tracker sync and refresh around it.
fun dispatchedTaskLambda(
    mode: Int,
    lazy: Boolean,
    atomic: Boolean,
    controller: TaskExecutor,
    action: ActionFunction,
): suspend (CoroutineScope2) -> Any? = { _scope ->
    if (!lazy) {
        action.invoke((_scope as StateSource).connection())
    } else {
        val builder: DispatchMode = if (atomic) DispatchMode.DEFERRED else DispatchMode.IMMEDIATE
        // Sync runs only for non-atomic calls that open the outermost transaction. Nested calls
        // skip it.
        if (!atomic && !_scope.inTransaction()) {
            val resume = controller.tracker()
            resume.core.sync()
        }
        val other = ScopeAction(null, action, mode)
        val mode0 = _scope.withTransaction(builder, other)
        // The refresh is likewise scheduled only after the outermost non-atomic transaction
        // returns.
        if (!atomic && !_scope.inTransaction()) {
            val resume = controller.tracker()
            resume.core.refreshAsync(resume.onRefreshScheduled, resume.onRefreshCompleted)
        }
        mode0
    }
}
