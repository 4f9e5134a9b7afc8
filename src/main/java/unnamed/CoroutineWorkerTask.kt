/*
 * Wraps a CoroutineWorker in a two-argument suspend lambda whose behaviour depends on mode. In any
 * nonzero mode, state 0 calls doWork and returns its result when it does not suspend. State 1
 * returns the resumed result when it does. Copies made by create keep the worker and the mode.
 */
package unnamed

import androidx.work.CoroutineWorker

class CoroutineWorkerTask(
    @JvmField val worker: CoroutineWorker,
    completion: CoroutineContinuation?,
    @JvmField val mode: Int
) : SuspendLambdaBase(2, completion), BinaryFunction {
    @JvmField
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val mode = this.mode
        val unit = UnitValue.INSTANCE
        val scope = p1 as CoroutineScopeHandle
        val completion = p2 as CoroutineContinuation
        // In mode 0 the caller always receives Unit, whatever the body returned. Other modes pass
        // the body's result through, including the suspension marker.
        return when (mode) {
            0 -> {
                (create(completion, scope) as CoroutineWorkerTask).invokeSuspend(unit)
                unit
            }
            else -> (create(completion, scope) as CoroutineWorkerTask).invokeSuspend(unit)
        }
    }

    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        val mode = this.mode
        val worker = this.worker
        return when (mode) {
            0 -> CoroutineWorkerTask(worker, completion, 0)
            else -> CoroutineWorkerTask(worker, completion, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (mode) {
            0 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        label = 1
                        CoroutineErrorHelper.fail("Not implemented")
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        return result
                    }
                    else -> CoroutineErrorHelper.fail("call to 'resume' before 'invoke' with coroutine")
                }
                return null
            }
            else -> {
                return when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // The label moves to 1 before doWork runs. If doWork suspends, the resume
                        // then lands in state 1 and returns the worker's result.
                        label = 1
                        worker.doWork(this)
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        result
                    }
                    else -> {
                        CoroutineErrorHelper.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
        }
    }
}
