package unnamed

import android.app.Application
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter

/**
 * Coroutine body that loads a report off the main thread and hands the result to resultCallback;
 * label records which suspension point it resumes from.
 */
class ReportExportCoroutine(
    val reportId: Long,
    completion: CoroutineContinuation?,
    val resultCallback: mm1,
    val provider: ReportViewModel,
    val filter: ReportFilter,
    val includeDeleted: Boolean,
    val includeTotals: Boolean
) : SuspendingLambda(2, completion),
    TwoArgLambda {
    var label = 0

    override fun apply(scope: Any?, completion: Any?): Any? =
        (create(completion as CoroutineContinuation, scope) as ReportExportCoroutine).invokeSuspend(Unit)

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation =
        ReportExportCoroutine(
            reportId,
            completion,
            resultCallback,
            provider,
            filter,
            includeDeleted,
            includeTotals
        )

    override fun invokeSuspend(result: Any?): Any? {
        val range: Any?
        when (label) {
            0 -> {
                CoroutineLauncher.checkResult(result)
                val app: Application = provider.application
                val dispatcher = DispatcherProvider.defaultDispatcher
                // The loader gets a null continuation here; switchContext supplies the real one
                // when it runs on the default dispatcher.
                val loader = LoadVendorCoroutine(
                    app,
                    provider,
                    reportId,
                    filter,
                    includeDeleted,
                    includeTotals,
                    null
                )
                // Label must be set before switchContext so a later resume enters branch 1 rather
                // than restarting the load.
                label = 1
                range = CoroutineLauncher.switchContext(dispatcher, loader, this)
                if (range === SuspendMarker.COROUTINE_SUSPENDED) {
                    return range
                }
            }
            1 -> {
                CoroutineLauncher.checkResult(result)
                range = result
            }
            else -> {
                CoroutineErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Reached both after an immediate return and after resumption, so the callback fires
        // exactly once per run.
        resultCallback.g(range)
        return Unit
    }
}
