package unnamed

import com.galvenix.purchaseorderapp.data.models.vendoritem.ItemUnitListSingleton

/**
 * Reports whether a unit name exists, either in the in-memory list or for the vendor in the
 * database.
 */
class CheckUnitExistsTask(
    @JvmField val unitName: String,
    @JvmField val callback: ObservableValue,
    @JvmField val repository: BusinessViewModel2,
    @JvmField val vendorId: Long,
    completion: CoroutineContinuation?
) : SuspendLambdaBase(2, completion), BinaryFunction {
    lateinit var pendingCallback: ObservableValue

    @JvmField
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScopeHandle
        return (create(p2 as CoroutineContinuation, scope) as CheckUnitExistsTask).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        return CheckUnitExistsTask(unitName, callback, repository, vendorId, completion)
    }

    // Reports true for a unit already cached in memory, otherwise the database lookup result.
    override fun invokeSuspend(result: Any?): Any? {
        val target: ObservableValue
        when (label) {
            0 -> {
                CoroutineUtils.throwOnFailure(result)
                val instance = ItemUnitListSingleton.instance
                val unitName = this.unitName
                val unit =
                    instance.getItemUnit(unitName) != null
                target = callback
                // The in-memory list is checked first, and a hit skips the database query.
                if (unit) {
                    target.setValue(true)
                } else {
                    val itemRepository = repository.itemRepository
                    // The callback is kept in a field so the resume at label 1 can report the
                    // query result.
                    pendingCallback = target
                    label = 1
                    val found = DatabaseUtils.performSuspending(
                        this,
                        itemRepository.unitDao.database,
                        true,
                        false,
                        SqlQueryTask(0, unitName, vendorId)
                    )
                    val suspended = SuspendMarker.COROUTINE_SUSPENDED
                    if (found === suspended) {
                        return suspended
                    }
                    target.setValue(found)
                }
            }
            1 -> {
                target = pendingCallback
                CoroutineUtils.throwOnFailure(result)
                target.setValue(result)
            }
            else -> {
                CoroutineErrorHelper.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return UnitValue.INSTANCE
    }
}
