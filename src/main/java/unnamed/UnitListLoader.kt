/*
 * Publishes a vendor's unit list on an observable. Built-in units are read once from a bundled
 * JSON asset into ItemUnitListSingleton. Then the vendor's own units are queried from the
 * database, appended, and the combined list is sorted with IndexedComparator(5). Label 0 starts
 * the work, label 1 resumes after the singleton is initialised and label 2 resumes after the
 * query. The fields units and pending carry the list, and the singleton or the list, across
 * suspension.
 */
package unnamed

import android.app.Application
import com.galvenix.purchaseorderapp.data.datasources.`ItemUnitDataSource$getUnitList$type$1`
import com.galvenix.purchaseorderapp.data.models.vendoritem.ItemUnitListSingleton
import com.google.gson.Gson

import java.lang.reflect.Type
import java.util.ArrayList
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class UnitListLoader(
    @JvmField val repository: BusinessViewModel2,
    @JvmField val vendorId: Long,
    @JvmField val callback: ObservableValue<Any?>,
    completion: CoroutineContinuation?
) : BaseContinuation(2, completion) {
    lateinit var units: ArrayList<Any?>

    @JvmField
    var pending: Any? = null

    @JvmField
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        return (create(p2 as CoroutineContinuation, scope) as UnitListLoader).invokeSuspend(Result.success(UnitValue.INSTANCE))
    }

    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        return UnitListLoader(repository, vendorId, callback, completion)
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        val result = outcome.getOrThrow()
        val itemRepository = DebugStrings.getDatabase(repository.getApplication<Application>())
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var value = result
        val list: ArrayList<Any?>
        var sortSource: ArrayList<Any?>? = null
        var needsQuery = true
        when (label) {
            0 -> {
                CoroutineLauncher.throwOnFailure(value)
                list = ArrayList()
                // The asset is parsed only while the singleton is uninitialised; later runs reuse
                // its cached list.
                if (!ItemUnitListSingleton.getInstance().isInitialized) {
                    val singleton = ItemUnitListSingleton.getInstance()
                    units = list
                    pending = singleton
                    label = 1
                    val source = repository.getApplication<Application>()
                    // Falls back to an empty list when the bundled unit list cannot be read or parsed.
                    val loaded: Any? = try {
                        val json = AssetReader.readAsset(source, "list/unit_list")
                        // Supplies the generic Type passed to Gson.fromJson.
                        val type: Type = `ItemUnitDataSource$getUnitList$type$1`().type
                        val parsed: Any? = Gson().fromJson(json, type)
                        // A null or non-list result fails this cast and, like a read error, yields
                        // an empty list.
                        parsed as List<*>
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ArrayList<Any?>()
                    }
                    if (loaded === suspended) {
                        return suspended
                    }
                    singleton.init(loaded as List<Nothing>)
                }
            }
            1 -> {
                val singleton = pending as ItemUnitListSingleton
                list = units
                CoroutineLauncher.throwOnFailure(value)
                singleton.init(value as List<Nothing>)
            }
            2 -> {
                list = pending as ArrayList<Any?>
                sortSource = units
                CoroutineLauncher.throwOnFailure(value)
                needsQuery = false
            }
            else -> {
                CoroutineErrorHelper.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (needsQuery) {
            // The built-in units go in first, and the vendor's units from getForBusiness are
            // appended after them before sorting.
            list.addAll(ItemUnitListSingleton.getInstance().itemUnitList)
            units = list
            pending = list
            label = 2
            // Label 2, with the list stored in units and pending, lets the resumed call append the
            // query result to the same list.
            value = suspend { itemRepository.unitDao().getForBusiness(vendorId) }.startCoroutineUninterceptedOrReturn(this)
            if (value === suspended) {
                return suspended
            }
            sortSource = list
        }
        list.addAll(value as Collection<Any?>)
        // The published order is the one IndexedComparator(5) defines, not the order in which
        // units were added.
        val sorted = CollectionUtils.sortedWith(sortSource, IndexedComparator(5))
        callback.setValue(sorted)
        return UnitValue.INSTANCE
    }
}
