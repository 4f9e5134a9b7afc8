/*
 * Answers on an observable value whether a unit name already exists. It checks the in-memory unit
 * list first and queries the database for the vendor only when the unit is not cached. State 0
 * does the cache check and starts the Room query. State 1 resumes with the query result, which is
 * read through the pendingCallback field.
 */
package unnamed

import android.app.Application
import com.galvenix.purchaseorderapp.data.models.vendoritem.ItemUnitListSingleton
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CheckUnitExistsTask(
    @JvmField val unitName: String,
    @JvmField val callback: ObservableValue<Any?>,
    @JvmField val repository: BusinessViewModel2,
    @JvmField val vendorId: Long,
    completion: Continuation<*>?
) : BaseContinuation(2, completion), BinaryFunction {
    /**
     * Written just before the query can suspend and read only in state 1. It always holds the same
     * object as callback.
     */
    lateinit var pendingCallback: ObservableValue<Any?>

    @JvmField
    var label = 0

    /**
     * Builds a fresh copy bound to the given continuation and runs it from state 0.
     */
    override fun apply(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        return (create(p2 as CoroutineContinuation, scope) as CheckUnitExistsTask).invokeSuspend(Result.success(Unit))
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        return CheckUnitExistsTask(unitName, callback, repository, vendorId, completion)
    }

    // Reports true for a unit already cached in memory, otherwise the database lookup result.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val target: ObservableValue<Any?>
        when (label) {
            0 -> {
                result.getOrThrow()
                val instance = ItemUnitListSingleton.getInstance()
                val unitName = this.unitName
                val unit =
                    instance.getItemUnit(unitName) != null
                target = callback
                if (unit) {
                    target.setValue(true)
                } else {
                    val itemRepository = DebugStrings.getDatabase(repository.getApplication<Application>())
                    // Has to be stored before the label changes and the call may suspend, because
                    // the local target does not survive the return.
                    pendingCallback = target
                    label = 1
                    val found = RoomCalls.performSuspending(
                        itemRepository,
                        true,
                        false,
                        SqlQueryTask(0, unitName, vendorId),
                        this
                    )
                    val suspended = SuspendMarker.COROUTINE_SUSPENDED
                    if (found === suspended) {
                        return suspended
                    }
                    // The query finished without suspending, so its result is delivered here
                    // instead of in state 1.
                    target.setValue(found)
                }
            }
            1 -> {
                target = pendingCallback
                target.setValue(result.getOrThrow())
            }
            else -> {
                CoroutineErrorHelper.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return UnitValue.INSTANCE
    }
}
